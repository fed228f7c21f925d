package com.valbetra.accounting.shared.model;

import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.accounting.shared.util.AccountCalculatorUtil;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/***
 * Report holding information about profit and loss.
 */
public class ProfitLossReport implements Serializable {

    /**
     * Unlike the other reports here, this one is not a background task result content.
     */
    private static final long serialVersionUID = -2720444607398745593L;

    private List<GenericAccountingReportItem> incomeBalances = new ArrayList<GenericAccountingReportItem>();
    private List<GenericAccountingReportItem> expensesBalances = new ArrayList<GenericAccountingReportItem>();

    /**
     * Constructor
     */
    public ProfitLossReport() {
    }

    /**
     * Constructor
     * 
     * @param incomeBalances the income balances to set
     * @param expensesBalances the expenses balances to set
     */
    public ProfitLossReport(final List<GenericAccountingReportItem> incomeBalances,
            final List<GenericAccountingReportItem> expensesBalances) {
        super();
        // Stores the given lists as they are; passing null replaces the empty defaults, and the
        // totals then receive null.
        this.incomeBalances = incomeBalances;
        this.expensesBalances = expensesBalances;
    }

    /**
     * @return the income balances
     */
    public List<GenericAccountingReportItem> getIncomeBalances() {
        return incomeBalances;
    }

    /**
     * @param incomeBalances the income balances to set
     */
    public void setIncomeBalances(final List<GenericAccountingReportItem> incomeBalances) {
        this.incomeBalances = incomeBalances;
    }

    /**
     * @return the expenses balances
     */
    public List<GenericAccountingReportItem> getExpensesBalances() {
        return expensesBalances;
    }

    /**
     * @param expensesBalances the expenses balances to set
     */
    public void setExpensesBalances(final List<GenericAccountingReportItem> expensesBalances) {
        this.expensesBalances = expensesBalances;
    }

    /**
     * @return the total income
     */
    public Money getTotalIncome() {
        return AccountCalculatorUtil.getDetailAccountsTotal(incomeBalances);
    }

    /**
     * @return the total expenses
     */
    public Money getTotalExpenses() {
        return AccountCalculatorUtil.getDetailAccountsTotal(expensesBalances);
    }

    /**
     * @return the net income for this profit and loss report
     */
    public Money getNetIncome() {
        final Money totalIncome = getTotalIncome();
        final Money totalExpenses = getTotalExpenses();
        // Net income is income minus expenses, negative for a loss; for example income 1,200 and
        // expenses 1,500 give -300.
        return totalIncome.subtract(totalExpenses);
    }
}

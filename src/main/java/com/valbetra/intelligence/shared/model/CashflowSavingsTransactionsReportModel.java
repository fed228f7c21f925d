package com.valbetra.intelligence.shared.model;

import com.valbetra.core.shared.model.Money;

/**
 * Model entity for binding the values of the Savings transactions of the calculating interval
 */
public class CashflowSavingsTransactionsReportModel {
    /**
     * interest deposit amount, aka interest posting IF the amount is positive
     */
    private Money interestDepositAmountIncome;

    /**
     * interest deposit amount, aka interest posting IF the amount is negative
     */
    private Money interestDepositAmountExpense;

    /**
     * fees amount
     */
    private Money feesAmount;

    /**
     * changes deposit amount made in savings account
     */
    private Money changesDepositAmount;

    /**
     * default constructor
     */
    public CashflowSavingsTransactionsReportModel() {
        // All four amounts start at zero, so an interval with no savings transactions reports zero
        // instead of null.
        interestDepositAmountIncome = Money.zero();
        interestDepositAmountExpense = Money.zero();
        feesAmount = Money.zero();
        changesDepositAmount = Money.zero();
    }

    /**
     * @return the interestDepositAmountIncome
     */
    public Money getInterestDepositAmountIncome() {
        return interestDepositAmountIncome;
    }

    /**
     * @param interestDepositAmountIncome the interestDepositAmountIncome to set
     */
    public void setInterestDepositAmountIncome(Money interestDepositAmountIncome) {
        // Setters store the given value as is; passing null replaces the zero default and the
        // getter then returns null.
        this.interestDepositAmountIncome = interestDepositAmountIncome;
    }

    /**
     * @return the interestDepositAmountExpense
     */
    public Money getInterestDepositAmountExpense() {
        return interestDepositAmountExpense;
    }

    /**
     * @param interestDepositAmountExpense the interestDepositAmountExpense to set
     */
    public void setInterestDepositAmountExpense(Money interestDepositAmountExpense) {
        // No sign check is made here; putting positive interest in the income field and negative
        // interest in this one is up to the caller.
        this.interestDepositAmountExpense = interestDepositAmountExpense;
    }

    /**
     * @return the feesAmount
     */
    public Money getFeesAmount() {
        return feesAmount;
    }

    /**
     * @param feesAmount the feesAmount to set
     */
    public void setFeesAmount(Money feesAmount) {
        this.feesAmount = feesAmount;
    }

    /**
     * @return the changesDepositAmount
     */
    public Money getChangesDepositAmount() {
        return changesDepositAmount;
    }

    /**
     * @param changesDepositAmount the changesDepositAmount to set
     */
    public void setChangesDepositAmount(Money changesDepositAmount) {
        this.changesDepositAmount = changesDepositAmount;
    }
}

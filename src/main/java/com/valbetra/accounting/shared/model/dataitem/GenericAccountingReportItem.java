package com.valbetra.accounting.shared.model.dataitem;

import com.valbetra.core.shared.model.Money;

/**
 * Accounting report item holding the balance of a GL account, used by the balance sheet and the profit and loss reports
 */
public class GenericAccountingReportItem extends BaseAccountingReportItem {

    private static final long serialVersionUID = -5203761954468417321L;

    /**
     * The balance of the account
     */
    private Money balance;

    public Money getBalance() {
        return balance;
    }

    public void setBalance(Money balance) {
        this.balance = balance;
    }
}

package com.valbetra.accounting.shared.util;

import com.valbetra.accounting.shared.model.dataitem.GenericAccountingReportItem;
import com.valbetra.core.shared.model.Money;

import java.util.List;

/**
 * Totals of accounting report items
 */
public class AccountCalculatorUtil {

    private AccountCalculatorUtil() {
    }

    /**
     * Adds up the balances of the detail accounts among the given items. Header accounts are left out, since their
     * balances already hold those of their detail accounts; missing balances count as zero.
     *
     * @param accounts
     *            the report items, may be null
     * @return the total of the detail accounts
     */
    public static Money getDetailAccountsTotal(List<GenericAccountingReportItem> accounts) {
        Money total = Money.zero();
        if (accounts == null) {
            return total;
        }
        for (GenericAccountingReportItem account : accounts) {
            if (account.getAccountUsage() != null && account.getAccountUsage().isDetail() && account.getBalance() != null) {
                total = total.add(account.getBalance());
            }
        }
        return total;
    }
}

package com.valbetra.accounting.client.presenter;

import com.valbetra.accounting.shared.model.ZeroAmountFilterableDataField;

/**
 * The view of the trial balance report
 */
public interface TrialBalanceReportView {

    /**
     * The amount columns of the trial balance report, each of which can be filtered by its amount being zero or not
     */
    enum TrialBalanceReportColumns implements ZeroAmountFilterableDataField {
        OPENING_BALANCE, DEBIT_AMOUNT, CREDIT_AMOUNT, NET_CHANGE, CLOSING_BALANCE
    }
}

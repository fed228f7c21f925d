package com.valbetra.loans.shared.model;

/* For each loan account define if prepayment is acceptable at any time or not. This can either
 * prevent the loan account to be partially paid with the amounts exceeding the given loan amount
 * (excess amounts are ignored) or total payments on the loan outside the settlement process
 * (repayment transaction amount exceeds the loan amount). */

public enum PrepaymentAcceptance {
    ACCEPT_PREPAYMENTS,
    NO_PREPAYMENTS;

    /**
     * True only for ACCEPT_PREPAYMENTS. False means the account is set to NO_PREPAYMENTS.
     */
    public boolean acceptPrepayments() {
        return this == ACCEPT_PREPAYMENTS;
    }
}

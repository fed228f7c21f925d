package com.valbetra.loans.shared.model;

/**
 * Describes when the interest is applied to a loan account.
 */
public enum InterestApplicationMethod {
    /**
     * When the account is disbursed, the interest is applied.
     */
    ON_DISBURSEMENT,

    /**
     * When a repayment is taken in, the interest is applied.
     */
    ON_REPAYMENT;

    /**
     * Both checks compare identity; exactly one of them is true for any constant.
     */
    public boolean isOnDisbursement() {
        return this == ON_DISBURSEMENT;
    }

    public boolean isOnRepayment() {
        return this == ON_REPAYMENT;
    }

}

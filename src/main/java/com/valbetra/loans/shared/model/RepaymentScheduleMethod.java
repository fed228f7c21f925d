package com.valbetra.loans.shared.model;

/**
 * How the repayment schedule of a loan account is kept.
 */
public enum RepaymentScheduleMethod {
    /**
     * No schedule is generated.
     */
    NONE,

    /**
     * The schedule is computed once and stays as it is.
     */
    FIXED,

    /**
     * The schedule is recomputed when the balances change.
     */
    DYNAMIC;

    public boolean isNone() {
        return this == NONE;
    }

    public boolean isDynamic() {
        return this == DYNAMIC;
    }
}

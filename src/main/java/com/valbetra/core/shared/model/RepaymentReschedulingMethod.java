package com.valbetra.core.shared.model;

/**
 * How repayments falling on non-working days are rescheduled.
 */
public enum RepaymentReschedulingMethod {
    NEXT_WORKING_DAY;
}

package com.valbetra.core.shared.model;

/**
 * Where the rounding remainder of the repayment schedule goes.
 */
public enum RoundingRepaymentScheduleMethod {
    ROUND_REMAINDER_INTO_LAST_REPAYMENT;
}

package com.valbetra.loans.shared.model;

/**
 * How the days of an installment are counted when its interest is computed.
 */
public enum RepaymentInteresDaysCountMethod {
    /**
     * Every installment counts the days of the repayment period.
     */
    REPAYMENT_PERIODICITY,

    /**
     * Every installment counts the actual days between its due dates.
     */
    ACTUAL_DAYS_COUNT
}

package com.valbetra.loans.shared.model;

/**
 * How the due dates of the repayment schedule are computed.
 */
public enum ScheduleDueDatesMethod {
    /**
     * Due dates separated by the repayment period count and unit.
     */
    INTERVAL,

    /**
     * Due dates on fixed days of the month.
     */
    FIXED_DAYS_OF_MONTH
}

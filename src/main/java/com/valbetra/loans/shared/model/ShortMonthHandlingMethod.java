package com.valbetra.loans.shared.model;

/**
 * What happens with a fixed day of month that a month does not have (e.g. the 31st in April).
 */
public enum ShortMonthHandlingMethod {
    /**
     * The due date moves to the last day of that month.
     */
    LAST_DAY_IN_MONTH,

    /**
     * The due date moves to the first day of the next month.
     */
    FIRST_DAY_OF_NEXT_MONTH
}

package com.valbetra.savings.shared.model;

/**
 * The balance the interest of a savings account is calculated on.
 */
public enum InterestCalculationBalance {
    /** The minimum balance of the period */
    MINIMUM,
    /** The average daily balance of the period */
    AVERAGE,
    /** The balance at the end of each day */
    END_OF_DAY
}

package com.valbetra.savings.shared.model;

/**
 * When the interest of a savings account is paid into the account.
 */
public enum InterestPaymentPoint {
    /**
     * Declaration order fixes each constant's ordinal value.
     */
    FIRST_DAY_OF_MONTH,
    EVERY_WEEK,
    EVERY_OTHER_WEEK,
    EVERY_MONTH,
    EVERY_THREE_MONTHS,
    ON_FIXED_DATES,
    ON_ACCOUNT_MATURITY
}

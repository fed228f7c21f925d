package com.valbetra.accounts.shared.model;

/**
 * Represents possible time units that interest rates may be reviewed in
 */
public enum InterestRateReviewUnit {
    /**
     * Units are declared from shortest to longest.
     */
    DAYS, WEEKS, MONTHS
}

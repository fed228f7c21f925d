package com.valbetra.accounting.shared.model;

/**
 * Reporting date type filters.
 */
public enum ReportingDateFilterType {

    /**
     * Months, a single end date, or a start-to-end date range.
     */
    MONTHS, UNTIL_DATE, DATE_RANGE;
}

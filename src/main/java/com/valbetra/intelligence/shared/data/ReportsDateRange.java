package com.valbetra.intelligence.shared.data;

/**
 * The date range levels of from-to dates
 *
 */
public enum ReportsDateRange {
    /** The from-to dates of days */
    DAYS, 
    /** The from-to dates of weeks */
    WEEKS, 
    /** The from-to dates of months */
    MONTHS;
}

package com.valbetra.accounts.shared.model;

/**
 * A unit of time periods.
 */
public interface IsPeriodUnit {

    boolean isDays();

    boolean isWeeks();

    boolean isMonths();

    boolean isYears();
}

package com.valbetra.loans.shared.model;

/**
 * What happens with a fixed day of month that a month does not have (e.g. the 31st in April).
 */
public enum ShortMonthHandlingMethod {
}

package com.valbetra.loans.shared.model;

/**
 * The parts of an installment that were set by hand instead of being computed.
 */
public enum CustomRepaymentSettingsType {
    CUSTOM_DUE_DATE,
    CUSTOM_PRINCIPAL
}

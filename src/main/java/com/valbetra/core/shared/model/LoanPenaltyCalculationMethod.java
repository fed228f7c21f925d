package com.valbetra.core.shared.model;

/**
 * How the penalty of a loan account is calculated.
 */
public enum LoanPenaltyCalculationMethod {
    NONE,
    OUTSTANDING_PRINCIPAL;
}

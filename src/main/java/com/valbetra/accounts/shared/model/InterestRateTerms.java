package com.valbetra.accounts.shared.model;

/**
 * How the interest rate of a product or account is given: one fixed rate, or rates per balance tier.
 */
public enum InterestRateTerms {
    FIXED,
    TIERED;
}

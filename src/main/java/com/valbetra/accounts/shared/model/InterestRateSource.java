package com.valbetra.accounts.shared.model;

/**
 * The source of an interest rate: fixed, or an index rate plus a spread.
 */
public enum InterestRateSource {
    FIXED_INTEREST_RATE,
    INDEX_INTEREST_RATE;

    public boolean isFixed() {
        return this == FIXED_INTEREST_RATE;
    }

    public boolean isIndex() {
        return this == INDEX_INTEREST_RATE;
    }
}

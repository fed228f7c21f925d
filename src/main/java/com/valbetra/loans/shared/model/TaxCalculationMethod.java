package com.valbetra.loans.shared.model;

/**
 * Whether the taxes come on top of the amounts they are computed on, or are part of them.
 */
public enum TaxCalculationMethod {
    /**
     * The tax is part of the amount.
     */
    INCLUSIVE,

    /**
     * The tax is added to the amount.
     */
    EXCLUSIVE;

    public boolean isExclusive() {
        return this == EXCLUSIVE;
    }
}

package com.valbetra.core.shared.model;

/**
 * What the rates of an {@link IndexRateSource} are used for.
 */
public enum IndexType {
    INTEREST_RATE,
    TAX_RATE;
}

package com.valbetra.core.shared.model;

/**
 * How the elements of the repayments are rounded.
 */
public enum RepaymentElementsRoundingMethod {
    NO_ROUNDING;
}

package com.valbetra.core.shared.model;

/**
 * How the repayment amounts are rounded to the currency.
 */
public enum RepaymentCurrencyRounding {
    NO_ROUNDING,
    ROUND_UP_TO_NEAREST_WHOLE_UNIT;
}

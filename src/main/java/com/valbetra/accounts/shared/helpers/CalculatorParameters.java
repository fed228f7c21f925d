package com.valbetra.accounts.shared.helpers;

import java.math.MathContext;
import java.math.RoundingMode;

/**
 * The precision and rounding used by the account calculations.
 */
public final class CalculatorParameters {

    /** The rounding of calculated amounts */
    public static final RoundingMode CALC_ROUNDING = RoundingMode.HALF_EVEN;

    /** The precision of intermediate results */
    public static final MathContext MATH_CONTEXT = new MathContext(34, CALC_ROUNDING);

    /**
     * Only the static constants are used; the private constructor stops instances from being
     * created.
     */
    private CalculatorParameters() {
        // constants only
    }
}

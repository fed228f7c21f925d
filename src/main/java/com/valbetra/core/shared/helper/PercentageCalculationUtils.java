package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.helpers.CalculatorParameters;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.MathContext;

/**
 * Utility methods for percentage calculations
 * 
 */
public class PercentageCalculationUtils {

    /**
     * Calculates the amount from a percentage given and a whole amount - the amount that the
     * specified percentage is representing out of the given whole amount
     * 
     * @param amount Whole amount
     * @param percentageRate Percentage rate
     * @return Specified percentage amount out of given whole amount
     */
    public static Money getPercentageAmount(Money amount, BigDecimal percentageRate){
        // Rounding of the division uses CalculatorParameters.MATH_CONTEXT.
        return getPercentageAmount(amount, percentageRate, CalculatorParameters.MATH_CONTEXT);

    }

    /**
     * Calculates the amount from a percentage given and a whole amount - the amount that the
     * specified percentage is representing out of the given whole amount
     * 
     * @param amount Whole amount
     * @param percentageRate Percentage rate
     * @param mathContext The math context to use for this calculation.
     * @return Specified percentage amount out of given whole amount
     */
    public static Money getPercentageAmount(Money amount, BigDecimal percentageRate,
            MathContext mathContext){

        // A null rate gives zero without reading amount. When a rate is set, amount must not be
        // null.
        if (percentageRate != null) {

            // calculate the amount
            Money percentageAmount = amount.multiply(Money.from(percentageRate));
            // Multiplying before dividing keeps precision. For example, 200 at a rate of 15 gives
            // 3000, then 3000 / 100 = 30. The division is rounded with mathContext.
            percentageAmount = percentageAmount.divide(BigDecimalUtils.ONE_HUNDRED, mathContext);

            return percentageAmount;
        }

        // no percentage rate - return zero amount
        return Money.zero();
    }

    /**
     * Calculate the percentage an amount represents from the whole amount.
     * 
     * @param valueToDeterminePercentageFor Amount for which to determine the percentage
     * @param valueToDeterminePercentageFrom Amount for which to determine the percentage from
     * @param mathContext The MathContext to use during calculation
     * @return The percentage of valueToDeterminePercentageFor to
     *         valueToDeterminePercentageFrom
     */
    public static BigDecimal determinePercentageFromValue(Money valueToDeterminePercentageFor,
            Money valueToDeterminePercentageFrom, MathContext mathContext) {

        // Both Money values must be non-null; only their amounts take part in the calculation.
        return determinePercentageFromValue(valueToDeterminePercentageFor.getAmount(),
                valueToDeterminePercentageFrom.getAmount(), mathContext);
    }

    /**
     * Calculate the percentage an amount represents from the whole amount.
     * 
     * @param valueToDeterminePercentageFor Amount for which to determine the percentage
     * @param valueToDeterminePercentageFrom Amount for which to determine the percentage from
     * @param mathContext The MathContext to use during calculation
     * @return The percentage of valueToDeterminePercentageFor to
     *         valueToDeterminePercentageFrom
     */
    public static BigDecimal determinePercentageFromValue(BigDecimal valueToDeterminePercentageFor,
            BigDecimal valueToDeterminePercentageFrom, MathContext mathContext) {

        // Scaling by 100 comes before the division. For example, 30 of 200 gives 3000 / 200 = 15.
        // Division by zero is handled inside BigDecimalUtils.divide.
        return BigDecimalUtils.divide(
                valueToDeterminePercentageFor.multiply(BigDecimalUtils.ONE_HUNDRED),
                valueToDeterminePercentageFrom, mathContext);
    }

    /**
     * Both bounds are included: 0 and 100 are valid, while 100.01 and -0.01 are not.
     */
    public static boolean isValidPercentage(BigDecimal value) {
        // a valid percentage is between 0 and 100, both inclusive.
        if (BigDecimalUtils.isMoreThan(value, BigDecimalUtils.ONE_HUNDRED)
                || BigDecimalUtils.isNegative(value)) {
            return false;
        }
        return true;
    }
}

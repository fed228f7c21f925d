package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * Utility class for BigDecimal
 */
public class BigDecimalUtils {

    /**
     * The scale of 2 carries into getPercent. With integral inputs, results have two decimals:
     * getPercent(25, 200) is 12.50, and getPercent(1, 3) is 33.33.
     */
    public static final BigDecimal ONE_HUNDRED = new BigDecimal("100.00");

    /**
     * Returns true if the value is greater than 0
     * 
     * @param value
     * @return true if the value is greater than 0
     */
    public static boolean isPositive(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return (value.compareTo(BigDecimal.ZERO) > 0);
    }

    /**
     * Returns true if the value is less than 0
     * 
     * @param value
     * @return true if the value is less than 0
     */
    public static boolean isNegative(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return (value.compareTo(BigDecimal.ZERO) < 0);
    }

    /**
     * @param value
     * @return true if the value is less than 0 or equal to 0
     */
    public static boolean isNegativeOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return (value.compareTo(BigDecimal.ZERO) < 0) || isZero(value);
    }

    /**
     * Returns true if the value is 0
     * 
     * @param value
     * @return true if the value is 0
     */
    public static boolean isZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero, where equals would not.
        return value.compareTo(BigDecimal.ZERO) == 0;
    }

    /**
     * Returns true if the value is null or 0
     * 
     * @param value
     * @return true is the value is zero or null
     */
    public static boolean isZeroOrNull(BigDecimal value) {
        return value == null || BigDecimalUtils.isZero(value);
    }

    /**
     * Returns true if left and right are equal
     * 
     * @param leftValue
     * @param rightValue
     * @return true if left and right are equal
     */
    public static boolean isEqual(BigDecimal leftValue, BigDecimal rightValue) {
        // The reference check also makes two nulls equal.
        if (leftValue == rightValue) {
            return true;
        } else if (leftValue == null || rightValue == null) {
            return false;
        }
        return leftValue.compareTo(rightValue) == 0;
    }

    /**
     * Returns true if leftValue < rightValue otherwise false
     * 
     * @param leftValue
     * @param rightValue
     * @return result of leftValue < rightValue
     */
    public static boolean isLessThan(BigDecimal leftValue, BigDecimal rightValue) {
        // There is no null handling, so a null on either side throws NullPointerException. This
        // reaches isLessOrEqual, isMoreOrEqual, isNonPositive and isNonNegative, since the strict
        // comparison runs before the null-aware isEqual.
        return leftValue.compareTo(rightValue) < 0;
    }

    /**
     * Returns true if leftValue <= rightValue otherwise false
     * 
     * @param leftValue
     * @param rightValue
     * @return result of leftValue <= rightValue
     */
    public static boolean isLessOrEqual(BigDecimal leftValue, BigDecimal rightValue) {
        return isLessThan(leftValue, rightValue) || isEqual(leftValue, rightValue);
    }

    /**
     * Returns true if leftValue > rightValue otherwise false
     * 
     * @param leftValue
     * @param rightValue
     * @return result of leftValue > rightValue
     */
    public static boolean isMoreThan(BigDecimal leftValue, BigDecimal rightValue) {
        return leftValue.compareTo(rightValue) > 0;
    }

    /**
     * Returns true if leftValue >= rightValue otherwise false
     * 
     * @param leftValue
     * @param rightValue
     * @return result of leftValue >= rightValue
     */
    public static boolean isMoreOrEqual(BigDecimal leftValue, BigDecimal rightValue) {
        return isMoreThan(leftValue, rightValue) || isEqual(leftValue, rightValue);
    }

    /**
     * Get the percentage from num1 out of num2 result 0 if num2 is not positive or either is null
     * 
     * @param num1
     * @param num2
     * @return percentage from num1 out of num2
     */
    public static BigDecimal getPercent(Number num1, Number num2) {
        BigDecimal percent = BigDecimal.ZERO;

        // A num2 of zero or less yields ZERO instead of dividing. Values pass through double
        // first, so a non-integral num1 such as 0.1 becomes its exact binary expansion, and the
        // result carries that long scale.
        if (num1 != null && num2 != null && num2.doubleValue() > 0) {
            percent = new BigDecimal(num1.doubleValue()).multiply(ONE_HUNDRED).divide(new BigDecimal(
                    num2.doubleValue()), RoundingMode.HALF_UP);
        }

        return percent;
    }

    /**
     * Helper method to validate min, max and default values
     * 
     * @param min the minimum value
     * @param max the maximum value
     * @param def the default value
     * @return true if min <= default <= max
     */
    public static boolean isValidMinMaxDefaultPair(BigDecimal def, BigDecimal min, BigDecimal max) {
        // Arguments come in the order def, min, max. Each pairwise check runs only when both sides
        // are present, so a null bound imposes no limit, and three nulls are valid.
        boolean isValid = true;

        if (min != null && def != null) {
            isValid &= min.compareTo(def) <= 0;
        }
        if (def != null && max != null) {
            isValid &= def.compareTo(max) <= 0;
        }
        if (min != null && max != null) {
            isValid &= min.compareTo(max) <= 0;
        }

        return isValid;
    }

    /**
     * Helper method to validate min, max and default values
     * 
     * @param min the minimum value
     * @param max the maximum value
     * @param def the default value
     * @return true if min <= default <= max
     */
    public static boolean isValidMinMaxDefaultPair(Money def, Money min, Money max) {
        // A null Money is treated the same as a missing amount.
        BigDecimal defAmount = def == null ? null : def.getAmount();
        BigDecimal minAmount = min == null ? null : min.getAmount();
        BigDecimal maxAmount = max == null ? null : max.getAmount();

        return isValidMinMaxDefaultPair(defAmount, minAmount, maxAmount);
    }

    /**
     * Helper method to validate min, max and default values
     * 
     * @param min the minimum value
     * @param max the maximum value
     * @param def the default value
     * @return true if min <= default <= max
     */
    public static boolean isValidMinMaxDefaultPair(Integer def, Integer min, Integer max) {
        BigDecimal defAmount = def == null ? null : new BigDecimal(def);
        BigDecimal minAmount = min == null ? null : new BigDecimal(min);
        BigDecimal maxAmount = max == null ? null : new BigDecimal(max);

        return isValidMinMaxDefaultPair(defAmount, minAmount, maxAmount);
    }

    /**
     * Null safe method for BigDecimal comparison. true if both are null or both same value
     * 
     * @param leftValue
     * @param rightValue
     * @return true if both are null or both same value
     */
    public static boolean equalsOrNull(BigDecimal leftValue, BigDecimal rightValue) {
        // both null
        if (leftValue == null && rightValue == null) {
            return true;
        }

        // one is null other is not
        if (leftValue == null || rightValue == null) {
            return false;
        }

        // both values are the same
        if (leftValue.compareTo(rightValue) == 0) {
            return true;
        }

        return false;
    }

    /**
     * Null safe method for BigDecimal comparison. true if both are the same value and false if one of the is null
     * 
     * @param leftValue
     * @param rightValue
     * @return true if both are the same value and false if one of the is null
     */
    public static boolean equalsNonNull(BigDecimal leftValue, BigDecimal rightValue) {

        // one is null
        if (leftValue == null) {
            return false;
        }
        if (rightValue == null) {
            return false;
        }

        // both values are the same
        return leftValue.compareTo(rightValue) == 0;
    }

    /**
     * Returns true if the value is greater than or equal (>=) 0
     * 
     * @param value
     * @return true if the value is greater than or equal (>=) 0
     */
    public static boolean isPositiveOrZero(BigDecimal value) {
        if (value == null) {
            return false;
        }
        return value.compareTo(BigDecimal.ZERO) >= 0;
    }

    /**
     * Get the number of decimal digits after the decimal point for the given value
     * 
     * In SQL, this value is reresented by the <code>SCALE</code> attribute for decimal or numeric types.
     * 
     * @param value
     * @return the scale value
     */
    public static int getNumberOfDecimalDigits(BigDecimal value) {
        if (value == null) {
            return 0;
        }
        // Zero and whole values such as 2.00 or 1E+3 return 0, never a negative scale. Otherwise
        // trailing zeros are ignored, so 1.500 gives 1.
        if (isIntegerValue(value)) {
            return 0;
        } else {
            return value.stripTrailingZeros().scale();
        }
    }

    /**
     * A number is integer if its signum is zero or scale <= 0 or has no fractional part.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        return bd.signum() == 0 || bd.scale() <= 0 || bd.stripTrailingZeros().scale() <= 0;
    }

    /**
     * Get the integer value of the decimal number
     * 
     * @param numericValue the decimal value
     * @return the integer part of the decimal value without the fractional part
     */
    public static BigDecimal getIntegerValue(BigDecimal numericValue) {
        // toBigInteger truncates toward zero, so -23.45 gives -23. A null argument throws
        // NullPointerException.
        return new BigDecimal(numericValue.toBigInteger());
    }

    /**
     * Get the fractional value of the decimal number
     * 
     * @param numericValue the decimal number
     * @return the fractional value without the integer part.For example, if the numericValue is 23.45, the fractional
     *         value is 0.45
     */
    public static BigDecimal getFractionalValue(BigDecimal numericValue) {
        // The remainder keeps the sign and scale of the input: -23.45 gives -0.45, and 23.40 gives
        // 0.40.
        return numericValue.remainder(BigDecimal.ONE);
    }

    /**
     * Get the {@link BigDecimal} value of the money value
     * 
     * @param amount
     * @return the BigDecimal amount, or null if the money value is null
     */
    public static BigDecimal getAmount(Money amount) {
        if (amount == null) {
            return null;
        }
        return amount.getAmount();
    }

    /**
     * Get the percentage of the amount in the total amount
     * 
     * @param numberOfDigits the number of digits after the comma
     * @param totalAmount the amount that represents the entire value
     * @param amount
     * @param roundingMode the rounding mode used
     * @return the percentage of the amount
     */
    public static BigDecimal getPercentage(int numberOfDigits, Money totalAmount, Money amount, RoundingMode roundingMode) {
        // Both Money arguments must be non-null, though a null amount inside them yields zero. The
        // value is already rounded to the scale from getPercent, so extra digits only pad: 1 of 3
        // with 4 digits gives 33.3300.
        BigDecimal percentage = getPercent(amount.getAmount(), totalAmount.getAmount());
        return percentage.setScale(numberOfDigits, roundingMode);
    }

    /**
     * Checks if the given string value corresponds to a decimal that is zero
     * 
     * <p>
     * Returns <b>false</b> if the value is null or the parsing fails
     * <p>
     * Returns <b>false</b> if the value is not zero
     * 
     * @param value the string value
     * @return true if the number is zero
     */
    public static boolean isZero(String value) {
        if (value == null) {
            return false;
        }
        BigDecimal decimalValue = null;
        // Any parse failure counts as not zero. "0.000" and "-0" count as zero.
        try {
            decimalValue = new BigDecimal(value);
        } catch (Exception e) {
            // return if the parsing fails
            return false;
        }
        return isZero(decimalValue);
    }

    /**
     * Converts a valid string representation of a number to a {@link BigDecimal} object
     * 
     * <p>
     * <b>Take care:</b> If the string is not valid then it throws {@link NumberFormatException}
     * </p>
     * <p>
     * If the value is blank then returns {@code null}
     * </p>
     * 
     * @param value the string value
     * @return a BigDecimal corresponsing to the string
     */
    public static BigDecimal stringToBigDecimal(String value) {
        if (StringUtils.isBlank(value)) {
            return null;
        }
        return new BigDecimal(value);
    }

    /**
     * Checks if the minAmount is equal with maxAmount with the amount passed as String converted into BigDecimal one.
     * Generally an amount is fixed if the minAmount = maxAmount (the client cannot change the amount) If maxAmount or
     * minAmount are null then the specified amount cannot be considered as fixed.
     * 
     * @param minAmount
     * @param maxAmount
     * @return false if one or both maxAmount and minAmount are null otherwise result of (minAmount == maxAmount)
     */
    public static boolean amountIsFixed(Integer minAmount, Integer maxAmount) {
        if (minAmount == null || maxAmount == null) {
            return false;
        }

        String minAmountString = String.valueOf(minAmount);
        String maxAmountString = String.valueOf(maxAmount);
        // Integers are compared through BigDecimal, so equal minimum and maximum give true.
        return amountIsFixed(new BigDecimal(minAmountString), new BigDecimal(maxAmountString));
    }

    public static boolean amountIsFixed(BigDecimal minAmount, BigDecimal maxAmount) {
        if (minAmount == null || maxAmount == null) {
            return false;
        }

        // compareTo semantics apply, so 5 and 5.00 count as a fixed amount.
        return BigDecimalUtils.isEqual(minAmount, maxAmount);
    }

    /**
     * @return true if the operand is less than or equal to 0.
     */
    public static boolean isNonPositive(BigDecimal operand) {
        return isLessOrEqual(operand, BigDecimal.ZERO);
    }

    /**
     * @return true if the operand is greater than or equal to 0.
     */
    public static boolean isNonNegative(final BigDecimal operand) {
        return isMoreOrEqual(operand, BigDecimal.ZERO);
    }

    /**
     * Gets the {@link Float} value of a big decimal without throwing a null pointer exception
     * 
     * @param value
     * @return the float value, or null if the value is null
     */
    public static Float getFloatOrNull(BigDecimal value) {
        Float floatValue = (value != null ? value.floatValue() : null);
        return floatValue;
    }

    /**
     * Verify if the value is within minimum and maximum constraints.
     */
    public static boolean isValueWithinConstraints(BigDecimal value, BigDecimal minValue, BigDecimal maxValue) {
        // Both bounds are inclusive, and a null bound is skipped. A null value with a non-null
        // bound throws NullPointerException.
        if (minValue != null && isLessThan(value, minValue)) {
            return false;
        }
        if (maxValue != null && isMoreThan(value, maxValue)) {
            return false;
        }
        return true;
    }

    /**
     * Divide dividend by divisor and round result to {@code mathContext.getPrecision()} decimal places according to
     * {@code mathContext.getRoundingMode()}.
     * 
     * @param dividend
     * @param divisor
     * @param mathContext
     * @return Result of division rounded with {@code mathContext.getRoundingMode()} to the scale
     *         {@code mathContext.getPrecision()}
     * @throws NullPointerException if any of the params are null.
     */
    public static BigDecimal divide(BigDecimal dividend, BigDecimal divisor, MathContext mathContext) {
        Objects.requireNonNull(dividend);
        Objects.requireNonNull(divisor);
        Objects.requireNonNull(mathContext);
        // The precision of mathContext is used as the number of decimal places, not significant
        // digits. With precision 2 and HALF_UP, 10 divided by 3 gives 3.33, not 3.3.
        return dividend.divide(divisor, mathContext.getPrecision(), mathContext.getRoundingMode());
    }

    public static String joinDueAndPaid(BigDecimal due, BigDecimal paid) {
        // Example: 10 and 4 give "10 (4) " with a trailing space. A null side prints as "null".
        return due + " (" + paid + ") ";
    }

    public static BigDecimal scaleIfNotNull(BigDecimal value, int scale) {
        // setScale without a rounding mode throws ArithmeticException when digits would be lost.
        // 1.20 to scale 1 gives 1.2, but 1.25 throws.
        return value != null ? value.setScale(scale) : null;
    }
}

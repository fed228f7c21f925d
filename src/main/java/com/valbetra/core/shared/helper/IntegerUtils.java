package com.valbetra.core.shared.helper;

/**
 * Utility class for {@link Integer}s.
 *
 */
public class IntegerUtils {

	/**
	 * Zero as integer.
	 */
	public static final Integer ZERO = 0;

	/**
	 * One as integer.
	 */
	public static final Integer ONE = 1;

	/**
	 * Validates default value among min and max values
	 * 
	 * @param def, min, max values
	 * @return true if default value is set correctly among min and max values or non passed at all and the validations are not necessary,
	 *         otherwise false
	 */
	public static boolean isValidMinMaxDefaultPair(Integer def, Integer min, Integer max) {

		// Each bound check applies only when both of its values are non-null, so all nulls give
		// true. For example, def 5 with min 1 and max 3 gives false.
		boolean isValid = true;
		if (min != null && def != null) {
			isValid = isValid && min.compareTo(def) <= 0;
		}
		if (def != null && max != null) {
			isValid = isValid && def.compareTo(max) <= 0;
		}
		if (min != null && max != null) {
			isValid = isValid && min.compareTo(max) <= 0;
		}
		return isValid;
	}

	/**
	 * @param value, @link Integer value
	 *
	 * @return true if the given value is positive or zero or false otherwise.
	 */
	public static boolean isPositiveOrZero(Integer value) {

		if (value == null) {
			return false;
		}
		// A null value gives false here, while isZeroOrNull treats null as true.
		return value.compareTo(ZERO) >= 0;
	}

	/**
	 * @param value, @link Integer value
	 *
	 * @return true if the given value is negative. Anything that is zero or bigger will return false. Will also return false if null is passed in.
	 */
	public static final boolean isNegative(final Integer value) {
		if (value == null) {
			return false;
		}

		return (value.compareTo(ZERO) < 0);
	}

	/**
	 * @param value, @link Integer value
	 *
	 * @return True if the given amount is null or zero otherwise it will return false.
	 */
	public static final boolean isZeroOrNull(final Integer value) {

		if (value == null) {
			return true;
		}

		return value.compareTo(ZERO) == 0;
	}

	/**
	 * Verify if the amount is null and convert it to zero.
	 *
	 * @param value amount to be verified and/or converted.
	 *
	 * @return Zero if the amount is null. Otherwise it will return the input value
	 */
	public static final Integer toZeroIfNull(final Integer value) {

		if (value == null) {
			return ZERO;
		}

		return value;
	}

	/**
	 * Ensures that an integer value is within a range.
	 *
	 * @param value integer to be in range
	 * @param min minimum value to have for the range
	 * @param max maximum value to accept
	 *
	 * @return the closest value in the range for the valued provides
	 */
	public static final Integer ensureRange(Integer value, Integer min, Integer max) {
		// Null arguments throw on unboxing. Value 15 in 0..10 gives 10. When min exceeds max, max
		// wins: value 5 with min 8 and max 3 gives 3.
		return Math.min(max, Math.max(min, value));
	}
}

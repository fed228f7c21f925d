package com.valbetra.core.shared.helper;

import java.math.BigDecimal;

/**
 * Provide default values
 */
public class DefaultValueProvider {

	private DefaultValueProvider() {

	}

	/**
	 * Provide populated value, default value or if min == max the min value
	 */
	public static BigDecimal giveDefaultValue(BigDecimal populatedValue, BigDecimal defaultValue, BigDecimal minValue, BigDecimal maxValue) {

		BigDecimal finalValue = null;

		// Order of precedence is populated, then default, then min when min equals max. Otherwise
		// the result is null.
		if (populatedValue != null) {
			finalValue = populatedValue;
		} else if (defaultValue != null) {
			finalValue = defaultValue;
		} else if (BigDecimalUtils.equalsNonNull(minValue, maxValue)) {
			finalValue = minValue;
		}

		return finalValue;
	}
}

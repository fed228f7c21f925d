/*
 * Null-aware Float equality where a null left value never matches, not even a null right value.
 */
package com.valbetra.core.shared.helper;

/**
 * Utility class for {@link Float}s.
 */
public class FloatUtils {

	private FloatUtils() {}

	public static boolean equalsNonNull(Float leftValue, Float rightValue) {

		if (leftValue == null) {
			return false;
		}
		return leftValue.equals(rightValue);
	}
}

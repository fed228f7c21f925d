/*
 * Parses request strings into Integer, BigDecimal or Money, returning the caller's default instead
 * of throwing when parsing fails.
 */
package com.valbetra.api.server.helper.validator;

import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

public class ConvertToNumberApiUtil {

    /**
     * Private constructor, since the class only offers static helpers.
     */
    private ConvertToNumberApiUtil() {
    }

    /**
     * Any exception is caught, so null or malformed input such as "12a" yields
     * defaultValueForFailure; Integer.valueOf also fails on values outside the int range, for
     * example "3000000000".
     */
    public static Integer convertToInteger(String stringInteger, Integer defaultValueForFailure) {

        Integer result;

        try {
            result = Integer.valueOf(stringInteger);
        } catch (Exception e) {
            result = defaultValueForFailure;
        }

        return result;
    }

    public static BigDecimal convertToBigDecimal(String stringDecimal, BigDecimal defaultValueForFailure) {

        BigDecimal result;

        try {
            result = new BigDecimal(stringDecimal);
        } catch (Exception e) {
            result = defaultValueForFailure;
        }

        return result;
    }

    public static Money convertToMoney(String stringDecimal, Money defaultValueForFailure) {

        Money result;

        try {
            result = Money.from(stringDecimal);
        } catch (Exception e) {
            result = defaultValueForFailure;
        }

        return result;
    }
}

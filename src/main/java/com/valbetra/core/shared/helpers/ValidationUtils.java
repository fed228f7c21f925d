package com.valbetra.core.shared.helpers;

import com.valbetra.core.shared.exception.MessageException;
import com.valbetra.core.shared.helper.StringUtils;

/**
 * This class represents common utility methods used for validation.
 */
public class ValidationUtils {

    /**
     * Suffix used for the name of the validator which validates the length of the input.
     */
    public final static String LENGTH_SUFFIX_FOR_VALIDATOR_NAMES = "_lenght";

    /**
     * Suffix used for the name of the validator which validates money's integer part and digits in decimal part (scale).
     */
    public final static String MONEY_VALUE_SUFFIX_FOR_VALIDATOR_NAMES = "_moneyValue";

    /**
     * Suffix used for the name of the validator which validates input on Money fields
     */
    public final static String AMOUNT_SUFFIX_FOR_VALIDATOR_NAMES = "_amount";

    /**
     * Checks if the given {@link String} is blank
     * 
     * @param name
     *            input data to verify
     * 
     * @return true when the input {@link String} is null or blank, false otherwise.
     */
    public static boolean stringIsEmpty(String name) {
        // Null and whitespace-only strings both count as empty.
        return StringUtils.isBlank(name);
    }

    /**
     * Checks if the String value is in the min and max boundary.
     * 
     * @param value
     *            the value to be checked
     * @param minValue
     *            the min value, negative number if blank values should not be rejected
     * @param maxValue
     *            the max value
     * @return true/false if the value is in min & max boundary.
     */
    public static boolean stringLenghtInConstraints(String value, int minValue, int maxValue) {
        /*
         * A negative value for minValue means that blank values are not rejected upfront.
         */
        if (minValue >= 0 && stringIsEmpty(value)) {
            // Blank here uses stringIsEmpty, so with minValue 0 a value of three spaces is
            // rejected even though its length is 3.
            return false;
        }
        
        // Null counts as length 0, so it passes only when minValue is negative. For example, with
        // minValue -1 and maxValue 10, both null and "" pass. With minValue 0, both fail at the
        // check above.
        final int valueLength = value == null ? 0 : value.length();
        if (valueLength >= minValue && valueLength <= maxValue) {
            return true;
        } else {
            return false;
        }
    }

    public static void validateIsNull(final String field, Object nullableValue) throws MessageException {
        if (nullableValue != null) {
            // The field name is placed in the message shown to the user.
            throw new MessageException("The field " + field + " should be null");
        }
    }

    public static void validateIsNotNull(final String field, Object nullableValue) throws MessageException {
        if (nullableValue == null) {
            throw new MessageException("The field " + field + " should not be null");
        }
    }

    /**
     * Checks if the attribute is false, otherwise it throws a {@link MessageException}
     * 
     * @param field
     * @param value
     * @throws MessageException
     */
    public static void validateIsFalse(final String field, final boolean value) throws MessageException {
        if (value) {
            throw new MessageException("The field " + field + " should be false");
        }
    }
}

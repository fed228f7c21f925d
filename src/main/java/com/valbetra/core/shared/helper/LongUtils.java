package com.valbetra.core.shared.helper;

public final class LongUtils {

    public static final Long ZERO = new Long("0");

    private LongUtils() {
        // hide default constructor
    }

    /**
     * Verifies if <code>number</code> is positive (<code>number > 0</code>)
     * 
     * @param number the number to check.
     * @return true if <code>number > 0</code> false otherwise.
     */
    public static boolean isPositive(final Long number) {

        // Null counts as not positive rather than throwing.
        if (number == null) {

            return false;
        }

        // compareTo compares by value, never by boxed reference; 5L gives true, 0L and negatives
        // give false.
        return number.compareTo(ZERO) > 0;
    }

    /**
     * Verifies if two given {@link Long} are equal
     * 
     * @param number1 the first number
     * @param number2 the second number
     */
    public static boolean areEqual(final Long number1, final Long number2) {

        // both null
        if (number1 == null && number2 == null) {
            return true;
        }

        // one of them null
        if (number1 == null || number2 == null) {
            return false;
        }

        // both not null - compare them
        return number1.compareTo(number2) == 0;
    }

}

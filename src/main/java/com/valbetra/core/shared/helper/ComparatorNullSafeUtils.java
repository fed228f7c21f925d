package com.valbetra.core.shared.helper;

/**
 * Null-safe comparison of {@link Comparable} values
 */
public final class ComparatorNullSafeUtils {

    private ComparatorNullSafeUtils() {
        // hide default constructor
    }

    /**
     * Compares two values, any of which may be null. Two null values are equal.
     * 
     * @param value1 the first value
     * @param value2 the second value
     * @param nullGreater if true a null value is greater than a non null one, otherwise it is less
     * @return a negative number, zero or a positive number as <code>value1</code> is less than, equal to or greater
     *         than <code>value2</code>
     */
    public static <T extends Comparable<? super T>> int compare(final T value1, final T value2,
            final boolean nullGreater) {

        if (value1 == value2) {
            return 0;
        }

        if (value1 == null) {
            return nullGreater ? 1 : -1;
        }

        if (value2 == null) {
            return nullGreater ? -1 : 1;
        }

        return value1.compareTo(value2);
    }

}

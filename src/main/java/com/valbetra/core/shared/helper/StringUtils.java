package com.valbetra.core.shared.helper;

import java.util.List;

/**
 * Null-safe helpers for {@link String}s, usable on both client and server side
 */
public final class StringUtils {

    private StringUtils() {
        // hide default constructor
    }

    /**
     * Verifies if the given string is null or has no characters
     * 
     * @param value the string to check
     * @return true if <code>value</code> is null or ""
     */
    public static boolean isEmpty(final String value) {

        return value == null || value.isEmpty();
    }

    /**
     * Verifies if the given string is null, empty or made only of whitespace
     * 
     * @param value the string to check
     * @return true if <code>value</code> is null, "" or whitespace only
     */
    public static boolean isBlank(final String value) {

        return value == null || value.trim().isEmpty();
    }

    /**
     * Verifies if the given string holds at least one non whitespace character
     * 
     * @param value the string to check
     * @return the negation of {@link #isBlank(String)}
     */
    public static boolean isNotBlank(final String value) {

        return !isBlank(value);
    }

    /**
     * Verifies if two given strings are equal. Two null strings are equal.
     * 
     * @param string1 the first string
     * @param string2 the second string
     */
    public static boolean areEqual(final String string1, final String string2) {

        if (string1 == null) {
            return string2 == null;
        }

        return string1.equals(string2);
    }

    /**
     * Verifies if the list holds the given string, ignoring the case
     * 
     * @param values the list to search in
     * @param value the string to search for
     * @return true if one of the <code>values</code> equals <code>value</code> ignoring the case
     */
    public static boolean containsIgnoreCase(final List<String> values, final String value) {

        if (values == null) {
            return false;
        }

        for (String current : values) {
            if (current == null ? value == null : current.equalsIgnoreCase(value)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Encloses the given string in round brackets, e.g. "8" becomes "(8)"
     * 
     * @param value the string to enclose
     * @return the string in brackets
     */
    public static String getStringInBrackets(final String value) {

        return "(" + value + ")";
    }

}

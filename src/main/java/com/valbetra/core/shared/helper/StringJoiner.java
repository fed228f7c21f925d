package com.valbetra.core.shared.helper;

import java.util.Collection;

/**
 * Used to join the elements of a collection using a delimiter and empty elements are not added to the result
 *
 */
public class StringJoiner {

    /**
     * Returns a String consisting of the elements of the given collection, separated by a the provided delimiter
     *
     * WARNING - elements of the given collection should have toString methods overridden
     *
     * @param elements The list of elements to join using the given delimiter
     * @param delimiter The delimiter to join the elements
     * @return The joined list of elements using the delimiter
     */
    public static String joinElements(Collection<? extends Object> elements, String delimiter) {
        String joinString = "";
        Boolean isFirst = true;

        // A null collection throws NullPointerException here. An empty collection, or one with
        // only null or empty elements, yields "".
        for (Object element : elements) {
            // Skipped elements leave no doubled delimiter: ["a", "", null, "b"] joined with ","
            // gives "a,b".
            if (element == null || element.toString().isEmpty()) {
                continue;
            }

            if (isFirst) {
                joinString += element.toString();
                isFirst = false;
            } else {
                joinString += delimiter + element.toString();
            }
        }

        return joinString;
    }

}

package com.valbetra.core.shared.helpers;

/**
 * Null-safe helpers for objects, usable on both client and server side
 */
public final class ObjectUtil {

    private ObjectUtil() {
        // hide default constructor
    }

    /**
     * Verifies if two objects are equal. Two null objects are equal.
     * 
     * @param object1 the first object
     * @param object2 the second object
     */
    public static boolean equals(final Object object1, final Object object2) {

        if (object1 == null) {
            return object2 == null;
        }

        return object1.equals(object2);
    }

}

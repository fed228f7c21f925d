package com.valbetra.core.shared.data;

/**
 * Distinguishes between relative and absolute condition values. Example for absolute value is using a date value
 * 1.1.2012 in a filter condition. A relative value can be using todays date (in a data), this week, - it
 * depends on the time when the value is checked
 */
public enum FilterElementType {
    /**
     * RELATIVE elements such as TODAY resolve against the time of checking, and ABSOLUTE ones
     * compare fixed values.
     */
    ABSOLUTE, RELATIVE;

    public boolean isAbsolute() {
        return this == FilterElementType.ABSOLUTE;
    }
    public boolean isRelative() {
        return this == FilterElementType.RELATIVE;
    }
}

package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * A calendar date (year, month of year from 1, day of month) without time and time zone.
 */
public class DateDTO implements Serializable {

    private static final long serialVersionUID = -1975383525453591016L;

    /**
     * The format of {@link #toISOString()}.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private int year;

    private int month;

    private int day;

    @SuppressWarnings("unused")
    private DateDTO() {
    }

    public DateDTO(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * @return the pattern {@link #toISOString()} is written in
     */
    public String getDateFormat() {
        return DATE_FORMAT;
    }

    /**
     * @return the date as yyyy-MM-dd
     */
    public String toISOString() {
        return pad(year, 4) + "-" + pad(month, 2) + "-" + pad(day, 2);
    }

    private static String pad(int value, int length) {
        StringBuilder text = new StringBuilder(String.valueOf(value));
        while (text.length() < length) {
            text.insert(0, '0');
        }
        return text.toString();
    }

    @Override
    public String toString() {
        return toISOString();
    }
}

package com.valbetra.core.shared.model;

/**
 * A {@link DateDTO} with the time of day (hours, minutes, seconds).
 */
public class DateTimeDTO extends DateDTO {

    private static final long serialVersionUID = 2591924618442212409L;

    private int hour;

    private int minute;

    private int second;

    public DateTimeDTO(int year, int month, int day, int hour, int minute, int second) {
        super(year, month, day);
        this.hour = hour;
        this.minute = minute;
        this.second = second;
    }
}

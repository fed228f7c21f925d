package com.valbetra.admin.client.view.formatter;

import com.valbetra.core.shared.model.DayOfWeek;

/**
 * Display strings of the working days settings
 */
public class WorkingDaysViewFormatter {

    private WorkingDaysViewFormatter() {
    }

    /**
     * @param day
     *            the day of the week, may be null
     * @return the name of the day, or an empty string for null
     */
    public static String getDayOfWeek(DayOfWeek day) {
        if (day == null) {
            return "";
        }
        switch (day) {
        case MONDAY:
            return "Monday";
        case TUESDAY:
            return "Tuesday";
        case WEDNESDAY:
            return "Wednesday";
        case THURSDAY:
            return "Thursday";
        case FRIDAY:
            return "Friday";
        case SATURDAY:
            return "Saturday";
        case SUNDAY:
            return "Sunday";
        default:
            return day.toString();
        }
    }
}

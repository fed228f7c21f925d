package com.valbetra.core.server.helper;

import com.valbetra.core.shared.model.CustomFilterConstraint;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

/**
 * A simple helper class that creates and caches a date format per thread on which it is used
 */
public class PerThreadDateFormat {

    /**
     * SimpleDateFormat keeps mutable state while parsing and formatting, so each thread gets its
     * own instance instead of sharing one.
     */
    private static final ThreadLocal<DateFormat> dateFormatHolder = new ThreadLocal<DateFormat>() {

        @Override
        protected DateFormat initialValue() {
            return new SimpleDateFormat(CustomFilterConstraint.DATE_FORMAT);
        }
    };

    /**
     * Returns a date formatter locally per thread
     */
    public static DateFormat getDateFormatter() {
        // The returned formatter must stay on the calling thread and must not be passed to other
        // threads.
        return dateFormatHolder.get();
    }

    /**
     * Removes all cached thread local values per thread
     */
    public static void removeThreadValues() {
        // On pooled threads, call this when the work ends so the instance does not outlive the
        // task on that thread.
        dateFormatHolder.remove();
    }
}

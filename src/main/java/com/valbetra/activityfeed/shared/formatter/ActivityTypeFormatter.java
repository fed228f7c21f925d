package com.valbetra.activityfeed.shared.formatter;

import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;

/**
 * Display strings of the {@link ActivityType activity types}
 */
public class ActivityTypeFormatter {

    private ActivityTypeFormatter() {
    }

    /**
     * @param type
     *            the activity type, may be null
     * @param objectLabelFormatter
     *            the organization's labels of the entities; the current activity types name none of them
     * @return the display string of the type, or an empty string for null
     */
    public static String getStringForActivityType(ActivityType type, ObjectLabelFormatter objectLabelFormatter) {
        if (type == null) {
            return "";
        }
        switch (type) {
        case ENTITY_CREATED:
            return "Created";
        case ENTITY_EDITED:
            return "Edited";
        case ENTITY_DELETED:
            return "Deleted";
        case USER_DELETED:
            return "User Deleted";
        default:
            return type.toString();
        }
    }
}

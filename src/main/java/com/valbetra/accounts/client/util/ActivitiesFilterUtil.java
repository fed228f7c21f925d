package com.valbetra.accounts.client.util;

import com.valbetra.activityfeed.shared.column.ActivityDataField;
import com.valbetra.core.shared.helper.FilterConstraintParameterFactory;
import com.valbetra.core.shared.model.ListFilter;

/**
 * Filters of the activities lookup.
 */
public final class ActivitiesFilterUtil {

    private ActivitiesFilterUtil() {
        // utility class
    }

    /**
     * Restricts the filter to the top-level activities: the sub-activities, which have a parent activity, are left
     * out.
     * 
     * @param filter the filter of the activities
     */
    public static void filterSubactivities(ListFilter filter) {
        filter.addConstraint(FilterConstraintParameterFactory.createNullConstraint(ActivityDataField.PARENT_ACTIVITY_KEY));
    }
}

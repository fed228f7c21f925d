package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;

import java.util.Date;

/**
 * Provides the means for creating activities for an auditable entity.
 *
 */
public interface ActivityProvider {

    /**
     * Creates an activity of the given type for an auditable entity.
     *
     * @param activityType
     *            the type of activity.
     * @param originalObject
     *            the original object that is being edited, deleted or an empty instance of the auditable object for created
     *            operation.
     * @param changedObject
     *            the changed object that is being edited.
     * @param userKey
     *            the key of the user that made the changes.
     * @param timestamp
     *            the timestamp that a given change on an auditable object was made.
     *
     * @return the created {@link Activity activity}
     */
    Activity createActivity(ActivityType activityType, ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject,
            String userKey, Date timestamp);
}

package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.Activity;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.ActivityType;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.util.Date;

/**
 * Provides the means for creating activities for an auditable entity.
 *
 */
public abstract class BaseActivityProvider implements ActivityProvider {

    /**
     * Creates an {@link ActivityType#ENTITY_CREATED ENTITY_CREATED}, {@link ActivityType#ENTITY_EDITED ENTITY_EDITED} or
     * {@link ActivityType#ENTITY_DELETED ENTITY_DELETED} activity for an auditable entity and then runs
     * {@link #postCreateActivity}. For any other activity type no activity is created.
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
     * @return the created {@link Activity activity}, or null for other activity types
     */
    @Override
    public Activity createActivity(ActivityType activityType, ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject, String userKey, Date timestamp) {
        Activity activity = null;

        // activityType must not be null, since a switch on a null enum throws
        // NullPointerException. Edits and deletes read key, type and name from the original
        // object. Creates read them from the changed object, because the original is an empty
        // instance for creation.
        switch (activityType) {
        case ENTITY_EDITED:
        case ENTITY_DELETED:
            // The entity's name is stored as the activity's notes.
            activity = createActivity(userKey, activityType, timestamp, originalObject.getEntityKey(), originalObject.getEntityType(), originalObject.getEntityName());
            break;
        case ENTITY_CREATED:
            activity = createActivity(userKey, activityType, timestamp, changedObject.getEntityKey(), changedObject.getEntityType(), changedObject.getEntityName());
            break;
        default:
            break;
        }

        // This runs for every activity type. For any type other than the three above,
        // implementations receive a null activity.
        postCreateActivity(activity, originalObject, changedObject);
        return activity;
    }

    /**
     * This will be the implementation of the post create activity task.
     */
    protected abstract void postCreateActivity(Activity activity, ActivityAuditableEntity originalObject, ActivityAuditableEntity changedObject);

    /**
     * A helper method for creating an activity.
     *
     * @param userKey
     *            the user key.
     * @param type
     *            the activity type.
     * @param timestamp
     *            the timestamp.
     * @param entityKey
     *            the entity key.
     * @param entityType
     *            the target type of the entity.
     * @param notes
     *            the corresponding saved notes.
     *
     * @return the created activity.
     */
    private static Activity createActivity(String userKey, ActivityType type, Date timestamp, String entityKey, GenericTransactionTarget.TargetType entityType, String notes) {
        // The three fields are set after construction, so an activity built here always carries
        // entity key, entity type and notes.
        Activity activity = new Activity(userKey, type, timestamp);
        activity.setEntityKey(entityKey);
        activity.setEntityType(entityType);
        activity.setNotes(notes);

        return activity;
    }
}

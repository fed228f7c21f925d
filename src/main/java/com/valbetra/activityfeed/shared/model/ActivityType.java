package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.GenericTransactionTarget.TargetType;

import java.util.Arrays;
import java.util.List;

/**
 * The types of {@link Activity activities} recorded in the activity feed.
 */
public enum ActivityType {

    ENTITY_CREATED(TargetType.AUDITABLE_ENTITY),
    ENTITY_EDITED(TargetType.AUDITABLE_ENTITY),
    ENTITY_DELETED(TargetType.AUDITABLE_ENTITY),
    USER_DELETED(TargetType.USER);

    /**
     * The kind of object the activity is about
     */
    private TargetType affectedObject;

    private ActivityType(TargetType affectedObject) {
        this.affectedObject = affectedObject;
    }

    /**
     * @return the kind of object the activity is about
     */
    public TargetType getAffectedObject() {
        return affectedObject;
    }

    /**
     * @return the activity types that can be selected
     */
    public static List<ActivityType> getActiveValues() {
        return Arrays.asList(values());
    }
}

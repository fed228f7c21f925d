/*
 * Maps an activity type to the builder that handles it, so created, deleted and edited entities
 * each get a fresh builder on every call.
 */
package com.valbetra.activityfeed.server.helper;

import com.valbetra.activityfeed.shared.model.ActivityType;

public final class CreateActivityForChangeFactory {

    /**
     * The private constructor prevents instances, since the class holds only the static factory
     * method.
     */
    private CreateActivityForChangeFactory() {

    }

    public static IsCreateActivityForChange create(ActivityType activityType) {
        IsCreateActivityForChange createActivityForChange;
        switch (activityType) {
            case ENTITY_CREATED:
                createActivityForChange = new CreateActivityForAddChange();
                break;

            case ENTITY_DELETED:
                createActivityForChange = new CreateActivityForDeleteChange();
                break;

            case ENTITY_EDITED:
                createActivityForChange = new CreateActivityForEditChange();
                break;

            // Any other activity type has no builder and fails with an exception naming the type.
            default:
                throw new RuntimeException(String.format("Unknown activity type %s", activityType));
        }

        return createActivityForChange;
    }
}

package com.valbetra.activityfeed.shared.model;

import com.valbetra.core.shared.model.GenericTransactionTarget;

/**
 * An entity whose creation, edit and deletion are recorded as {@link Activity activities} of their own.
 */
public interface ActivityAuditableEntity {

    /**
     * @return the key of the entity
     */
    String getEntityKey();

    /**
     * @return the name of the entity, stored as the notes of its activities
     */
    String getEntityName();

    /**
     * @return the type of the entity
     */
    GenericTransactionTarget.TargetType getEntityType();
}

package com.valbetra.activityfeed.shared.model;

/**
 * An entity that is recorded as the value of a field of its holder, by its name, in a {@link FieldChangeItem}.
 */
public interface FieldAuditableEntity {

    /**
     * @return the key of the entity
     */
    String getEntityKey();

    /**
     * @return the name of the entity, used as the value of the changed field
     */
    String getEntityName();

    /**
     * @return the key of the field detail, for field change names that are dynamic
     */
    String getDynamicFieldKey();

    /**
     * @return the name of the field detail, for field change names that are dynamic
     */
    String getDynamicFieldNameKey();
}

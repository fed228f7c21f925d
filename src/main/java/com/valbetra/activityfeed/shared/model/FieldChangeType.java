package com.valbetra.activityfeed.shared.model;

/**
 * Encapsulates the types of change to be found in the changeType field of a {@link FieldChange}.
 */
public enum FieldChangeType {
    /**
     * Declaration order sets each constant's ordinal, so reordering or inserting constants changes
     * ordinal() and compareTo.
     */
    ENUM, STRING, INTEGER, DECIMAL, DATE, BOOLEAN,
    LIST_ENUM, LIST_INTEGER, LIST_DATE_DTO,
    ACTIVITY_AUDITABLE_ENTITY, LIST_ACTIVITY_AUDITABLE_ENTITY,
    FIELD_AUDITABLE_ENTITY, LIST_FIELD_AUDITABLE_ENTITY,
    ORDERED_LIST_ENUM, MAP_ENUM_STRING, ORDERED_LIST_OBJECTS
    
};

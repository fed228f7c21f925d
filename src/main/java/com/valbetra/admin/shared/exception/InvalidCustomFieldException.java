/*
 * Signals a rejected custom field definition, carrying the Reason for the check that failed and
 * the id of the custom field concerned. Both are set once in the constructor and read back through
 * the getters.
 */
package com.valbetra.admin.shared.exception;

/**
 * Thrown when a custom field definition is invalid
 */
public class InvalidCustomFieldException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason of the failure
     */
    public enum Reason {
        ID_NOT_UNIQUE,
        NAME_NOT_UNIQUE,
        ID_TOO_LONG,
        CUSTOM_FIELD_USAGE_CHANGE_NOT_ALLOWED,
        DATATYPE_OR_TYPE_CHANGED,
        DUPLICATE_CUSTOM_FIELD_SELECTION_VALUE,
        CUSTOM_FIELD_SET_NULL,
        CUSTOM_FIELD_SET_CHANGE_NOT_ALLOWED,
        INVALID_CUSTOM_FIELD_LINKED_ENTITY_KEY,
        INVALID_FORMAT_FOR_ID
    }

    private Reason reason;

    private String customFieldId;

    public InvalidCustomFieldException(Reason reason, String customFieldId) {
        // The exception message is the reason's enum name, so a null reason fails here with a
        // NullPointerException.
        super(reason.toString());
        this.reason = reason;
        this.customFieldId = customFieldId;
    }

    public Reason getReason() {
        return reason;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

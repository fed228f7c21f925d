/*
 * Checked exception naming why a custom field value was rejected and, optionally, which custom
 * field.
 */
package com.valbetra.core.shared.rpc.exception;

/**
 * Thrown when a custom field value is not valid.
 */
public class InvalidCustomFieldValueException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        MAX_LENGHT_EXCEEDED,
        INCONSISTENT_VALUE_WITH_CUSTOM_FIELD_TYPE,
        CUSTOM_FIELD_DEACTIVATED,
        INCONSISTENT_WITH_SET_TYPE,
        GROUP_INDEXES_NOT_CONSECUTIVE,
        TO_MANY_VALUES_FOR_SAME_GROUPED_CUSTOM_FIELD,
        INVALID_LINKED_ENTITY_KEY,
        INVALID_FORMAT,
        CUSTOM_FIELD_REQUIRED,
        DUPLICATE_CUSTOM_FIELD_VALUES,
        DUPLICATE_UNIQUE_VALUE
    }

    private Reason reason;

    private String customFieldId;

    /**
     * Leaves the reason, the field id and the message null.
     */
    public InvalidCustomFieldValueException() {
        super();
    }

    public InvalidCustomFieldValueException(Reason reason) {
        // The message is the enum constant name, for example DUPLICATE_UNIQUE_VALUE; a null reason
        // gives a null message.
        super(reason == null ? null : reason.toString());
        this.reason = reason;
    }

    /**
     * Delegates to the reason constructor, so the message is the reason name alone and does not
     * include the field id.
     */
    public InvalidCustomFieldValueException(Reason reason, String customFieldId) {
        this(reason);
        this.customFieldId = customFieldId;
    }

    public Reason getReason() {
        return reason;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

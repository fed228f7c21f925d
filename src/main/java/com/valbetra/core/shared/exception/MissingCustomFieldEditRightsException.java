package com.valbetra.core.shared.exception;

/**
 * Thrown when a user changes a custom field value the user may not edit.
 */
public class MissingCustomFieldEditRightsException extends Exception {

    private static final long serialVersionUID = 1L;

    private String customFieldId;

    public MissingCustomFieldEditRightsException() {
        super();
    }

    public MissingCustomFieldEditRightsException(String customFieldId) {
        super(customFieldId);
        this.customFieldId = customFieldId;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

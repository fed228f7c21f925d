package com.valbetra.core.shared.exception;

/**
 * Thrown when the value of a required custom field is missing.
 */
public class MissingRequiredCustomFieldValue extends Exception {

    private static final long serialVersionUID = 1L;

    private String customFieldId;

    public MissingRequiredCustomFieldValue() {
        super();
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

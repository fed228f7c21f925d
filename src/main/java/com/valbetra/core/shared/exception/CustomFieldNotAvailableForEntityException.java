package com.valbetra.core.shared.exception;

/**
 * Thrown when a custom field value is given for an entity the custom field is not available for.
 */
public class CustomFieldNotAvailableForEntityException extends Exception {

    private static final long serialVersionUID = 1L;

    private String customFieldId;

    public CustomFieldNotAvailableForEntityException() {
        super();
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

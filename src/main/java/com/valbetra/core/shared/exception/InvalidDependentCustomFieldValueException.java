package com.valbetra.core.shared.exception;

/**
 * Thrown when the value of a dependent custom field does not match the value of the field it depends on.
 */
public class InvalidDependentCustomFieldValueException extends Exception {

    private static final long serialVersionUID = 1L;

    private String customFieldId;

    public InvalidDependentCustomFieldValueException() {
        super();
    }

    public InvalidDependentCustomFieldValueException(String customFieldId) {
        super(customFieldId);
        this.customFieldId = customFieldId;
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

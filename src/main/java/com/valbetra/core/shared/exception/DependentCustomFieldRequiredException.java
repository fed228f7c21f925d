package com.valbetra.core.shared.exception;

/**
 * Thrown when the value of a dependent custom field is missing.
 */
public class DependentCustomFieldRequiredException extends Exception {

    private static final long serialVersionUID = 1L;

    private String customFieldId;

    public DependentCustomFieldRequiredException() {
        super();
    }

    public String getCustomFieldId() {
        return customFieldId;
    }
}

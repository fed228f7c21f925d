package com.valbetra.core.shared.exception;

/**
 * Thrown when an entity cannot be deleted because custom field values refer to it.
 */
public class OwnerInCustomFieldValueException extends Exception {

    private static final long serialVersionUID = 1L;

    public OwnerInCustomFieldValueException() {
        super();
    }
}

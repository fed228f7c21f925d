package com.valbetra.admin.shared.exception;

/**
 * Thrown when a custom field cannot be deleted
 */
public class DeleteCustomFieldException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason of the failure
     */
    public enum Reason {
        CUSTOM_FIELD_REQUIRED
    }

    private Reason reason;

    /**
     * Both constructors call the no-argument super constructor implicitly, so the message is null.
     */
    public DeleteCustomFieldException() {
    }

    public DeleteCustomFieldException(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when a user email address is invalid
 */
public class InvalidEmailAddressException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason of the failure
     */
    public enum Reason {
        EMAIL_ALREADY_REGISTERED_WITH_ANOTHER_USER,
        INVALID_EMAIL_ADDRESS_FORMAT
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public InvalidEmailAddressException() {
    }

    public InvalidEmailAddressException(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.accounts.shared.exception;

/**
 * Thrown when the role of the client does not allow the operation.
 */
public class InvalidClientRoleException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        INVALID_CLIENT_ROLE_PERMISSION_FOR_OPENING_ACCOUNTS
    }

    private Reason reason;

    /**
     * Defaults to the only reason, so getReason returns null only when null is passed to the other
     * constructor.
     */
    public InvalidClientRoleException() {
        this(Reason.INVALID_CLIENT_ROLE_PERMISSION_FOR_OPENING_ACCOUNTS);
    }

    public InvalidClientRoleException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.core.shared.exception;

/**
 * Thrown when an entity cannot be assigned to a centre.
 */
public class CentreAssignmentException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        CENTRE_IS_NOT_ACTIVE
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public CentreAssignmentException() {
        super();
    }

    public CentreAssignmentException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

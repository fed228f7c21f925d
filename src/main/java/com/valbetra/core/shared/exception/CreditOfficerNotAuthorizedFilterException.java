package com.valbetra.core.shared.exception;

/**
 * Thrown when a credit officer filters on entities the officer may not see.
 */
public class CreditOfficerNotAuthorizedFilterException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        MISSGING_OFFICER_KEY
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle a missing
     * reason.
     */
    private Reason reason;

    public CreditOfficerNotAuthorizedFilterException() {
        super();
    }

    public CreditOfficerNotAuthorizedFilterException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

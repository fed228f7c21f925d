package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when a line of credit cannot be stored.
 */
public class InvalidLineOfCreditStoreException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        DUPLICATE_ID,
        EXPIRE_DATE_BEFORE_START_DATE,
        INVALID_CLIENT_ROLE_PERMISSION,
        NOT_POSITIVE_AMOUNT
    }

    private Reason reason;

    /**
     * The reason stays null here, so getReason may return null.
     */
    public InvalidLineOfCreditStoreException() {
        super();
    }

    /**
     * Accepts null, which gives the same result as the no-argument constructor.
     */
    public InvalidLineOfCreditStoreException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

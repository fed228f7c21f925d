package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when an account on a line of credit lacks a required value.
 */
public class LineOfCreditAccountRequiredValueException extends LineOfCreditException {

    /**
     * Changing this value breaks reading exceptions serialized under the old one.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        REQUIRED_OVERDRAFT_EXPIRY_DATE,
        REQUIRED_OVERDRAFT_MAX_LIMIT
    }

    private Reason reason;

    /**
     * The reason stays null; getReason then returns null.
     */
    public LineOfCreditAccountRequiredValueException() {
        super();
    }

    public LineOfCreditAccountRequiredValueException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

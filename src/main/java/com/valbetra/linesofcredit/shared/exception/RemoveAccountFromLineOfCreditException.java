package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when an account cannot be removed from a line of credit.
 */
public class RemoveAccountFromLineOfCreditException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        ACCOUNT_ALREADY_DELETED
    }

    private Reason reason;

    /**
     * The reason stays null, so callers of getReason must handle that even though the enum has one
     * constant.
     */
    public RemoveAccountFromLineOfCreditException() {
        super();
    }

    public RemoveAccountFromLineOfCreditException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

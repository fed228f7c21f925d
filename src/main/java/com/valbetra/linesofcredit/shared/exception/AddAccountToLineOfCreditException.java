package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when an account cannot be added to a line of credit.
 */
public class AddAccountToLineOfCreditException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Constants are serialized by name, so renaming one breaks reading exceptions that carry
         * it.
         */
        ACCOUNT_ALREADY_ON_LINE_OF_CREDIT,
        INCONSISTENT_LINE_OF_CREDIT_CLIENT_WITH_ACCOUNT_OWNER,
        INVALID_ACCOUNT_STATE,
        PRODUCT_RESTRICTS_LINE_OF_CREDIT_AFFILIATION
    }

    private Reason reason;

    /**
     * The reason stays null; callers of getReason must handle that.
     */
    public AddAccountToLineOfCreditException() {
        super();
    }

    public AddAccountToLineOfCreditException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

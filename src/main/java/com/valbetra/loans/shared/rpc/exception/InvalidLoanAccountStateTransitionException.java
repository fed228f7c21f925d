package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a loan account cannot move to the requested state.
 */
public class InvalidLoanAccountStateTransitionException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Constants are serialized by name, so renaming one breaks reading exceptions that carry
         * it.
         */
        ACCOUNT_IS_ALREADY_ACTIVE,
        ACCOUNT_IS_MISSING
    }

    private Reason reason;

    /**
     * The reason stays null here.
     */
    public InvalidLoanAccountStateTransitionException() {
        super();
    }

    public InvalidLoanAccountStateTransitionException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

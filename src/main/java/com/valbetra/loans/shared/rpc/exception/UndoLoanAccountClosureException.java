package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the closure of a loan account cannot be undone.
 */
public class UndoLoanAccountClosureException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Serialized by name, so keep this name exactly as written.
         */
        CLOSURE_DATE_AFTER_MAX_ALLOWED__UNDO_CLOSURE_PERIOD,
        CLOSURE_DATE_BEFORE_GL_ACCOUNT_CLOSURE
    }

    private Reason reason;

    /**
     * The reason stays null; getReason then returns null.
     */
    public UndoLoanAccountClosureException() {
        super();
    }

    public UndoLoanAccountClosureException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

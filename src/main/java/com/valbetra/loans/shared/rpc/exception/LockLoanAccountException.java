package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a loan account cannot be locked or unlocked.
 */
public class LockLoanAccountException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Constants are serialized by name, so renaming one breaks reading exceptions that carry
         * it.
         */
        CANT_EDIT_LOCKED_OPERATIONS_IN_LOCKED_CAPPING_STATE,
        INVALID_ACCOUNT_ID,
        INVALID_ACCOUNT_STATE_FOR_LOCK,
        INVALID_ACCOUNT_STATE_FOR_UNLOCK
    }

    private Reason reason;

    /**
     * The reason stays null here.
     */
    public LockLoanAccountException() {
        super();
    }

    public LockLoanAccountException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.accounts.shared.rpc.exception;

/**
 * Thrown when an amount due of an account cannot be reduced.
 */
public class InvalidReduceAmountForAccountException extends AccountsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        INACTIVE_ACCOUNT,
        INVALID_AMOUNT
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public InvalidReduceAmountForAccountException() {
        super();
    }

    public InvalidReduceAmountForAccountException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a linked transaction cannot be reversed.
 */
public class LinkedTransactionCannotBeReversedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        TRANSACTION_MADE_FROM_A_DISBURSEMENT,
        TRANSACTION_MADE_FROM_A_TRANSFER
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public LinkedTransactionCannotBeReversedException() {
        super();
    }

    public LinkedTransactionCannotBeReversedException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.accounts.shared.exception;

/**
 * Thrown when the transaction channel details are not valid.
 */
public class InvalidTransactionChannelDetailsException extends BaseTransactionChannelException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        INACTIVE_TRANSACTION_CHANNEL
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public InvalidTransactionChannelDetailsException() {
        super();
    }

    public InvalidTransactionChannelDetailsException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

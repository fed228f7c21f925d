package com.valbetra.accounts.shared.exception;

/**
 * Thrown when the transaction channel is not valid.
 */
public class InvalidTransactionChannelException extends BaseTransactionChannelException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        INVALID_TRANSACTION_CHANNEL_ID
    }

    private Reason reason;

    public InvalidTransactionChannelException() {
        super();
    }

    public InvalidTransactionChannelException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

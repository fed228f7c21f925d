package com.valbetra.tellers.shared.exception;

/**
 * Thrown when a transaction cannot be posted on a till.
 */
public class TillTransactionPostingException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        BALANCE_ABOVE_MAX,
        BALANCE_UNDER_MIN,
        CANNOT_POST_TRANSACTION_IN_MULTI_CURRENCY
    }

    /**
     * This is null when the no-argument constructor is used. The other reasons cover till balance
     * limits and multi-currency posting.
     */
    private Reason reason;

    public TillTransactionPostingException() {
        super();
    }

    public TillTransactionPostingException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

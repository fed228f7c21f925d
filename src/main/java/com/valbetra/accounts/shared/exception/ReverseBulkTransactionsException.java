/*
 * Signals a refused bulk reversal; the Reason names the kind of transaction that blocked it, and
 * no message text is set, so getMessage returns null.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when bulk transactions cannot be reversed.
 */
public class ReverseBulkTransactionsException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        BULK_REVERSE_ACTIVATION_TRANSACTION,
        BULK_REVERSE_INTERNAL_TRANSFER_REPAYMENT
    }

    private Reason reason;

    /**
     * Leaves reason null for callers that give no cause.
     */
    public ReverseBulkTransactionsException() {
        super();
    }

    public ReverseBulkTransactionsException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

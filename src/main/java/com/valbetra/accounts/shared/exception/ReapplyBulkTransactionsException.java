/*
 * Signals that bulk transactions could not be reapplied, with a Reason telling which rule stopped
 * it; the message stays null, so callers must inspect getReason.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when bulk transactions cannot be reapplied.
 */
public class ReapplyBulkTransactionsException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        LOCKED_TRANSACTIONS_LOGGED_AFTER_TRANSACTION_TO_REAPPLY,
        POSTDATED_REPAYMENT
    }

    private Reason reason;

    /**
     * Leaves reason null, so getReason returns null.
     */
    public ReapplyBulkTransactionsException() {
        super();
    }

    public ReapplyBulkTransactionsException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

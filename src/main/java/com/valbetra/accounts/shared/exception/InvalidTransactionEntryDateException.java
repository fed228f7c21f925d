package com.valbetra.accounts.shared.exception;

/**
 * Thrown when the entry date of a transaction is not valid.
 */
public class InvalidTransactionEntryDateException extends Exception {

    /**
     * Keep this fixed, because Java serialization rejects streams written with a different value.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        FUTURE_ENTRY_DATE,
        TRANSACTION_LOGGED_AFTER_NOT_DISBURSED_TRANCHE,
        UNREVERSED_TRANSACTION_LOGGED_AFTER_ENTRY_DATE
    }

    /**
     * The no-argument constructor leaves this null, so getReason may return null.
     */
    private Reason reason;

    public InvalidTransactionEntryDateException() {
        super();
    }

    public InvalidTransactionEntryDateException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

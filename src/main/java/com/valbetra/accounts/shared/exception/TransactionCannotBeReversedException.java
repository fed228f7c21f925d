/*
 * Signals that a single transaction could not be reversed; the Reason names the cause, from the
 * transaction being missing or already reversed to the state of its account or later unreversed
 * transactions.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a transaction cannot be reversed.
 */
public class TransactionCannotBeReversedException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        IMPORT_TRANSACTION,
        INACTIVE_ACCOUNT,
        INSUFFICIENT_AMOUNT,
        INTEREST_APPLIED_WITH_NULL_AMOUNT,
        INTEREST_ON_DISBURSEMENT_REVERSAL,
        INVALID_TRANSACTION_TYPE,
        IRREVERSIBLE_TRANSACTION_TYPE,
        LOCKED_ACCOUNT,
        RESCHEDULED_ACCOUNT,
        TRANSACTION_ALREADY_REVERSED,
        TRANSACTION_NOT_FOUND,
        UNREVERSED_TRANSACTION_LOGGED_AFTER_CURRENT_ONE
    }

    private Reason reason;

    public TransactionCannotBeReversedException() {
        super();
    }

    /**
     * Only the reason is stored; no message is passed to Exception, so getMessage returns null and
     * callers switch on getReason.
     */
    public TransactionCannotBeReversedException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

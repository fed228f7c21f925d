/*
 * Signals a refused transfer, optionally carrying a Reason constant that names which check failed;
 * the reason is set only through the constructor and read back with getReason.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a transfer cannot be made.
 */
public class TransferCannotBeMadeException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        CANNOT_MAKE_TRANSFER_AS_FUTURE_PAYMENT,
        CANNOT_MAKE_TRANSFER_TO_FUNDED_ACCOUNTS_WITH_ACCOUNTING_ENABLED,
        CANNOT_MAKE_TRANSFER_TO_SOURCE_ACCOUNT,
        INVALID_TARGET_ACCOUNTING_STATE,
        TRANSFER_AMOUNT_IS_NOT_POSITIVE
    }

    /**
     * Stays null when the no-argument constructor is used, so getReason can return null.
     */
    private Reason reason;

    public TransferCannotBeMadeException() {
        super();
    }

    public TransferCannotBeMadeException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

/*
 * Signals a rejected fee with an optional Reason, readable through getReason and, when given, as
 * the message text.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a fee cannot be applied.
 */
public class InvalidFeeException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        ARBITRARY_FEE_NOT_ALLOWED,
        CANNOT_USE_EFFECTIVE_INTEREST_RATE_FEE_WITHOUT_POSITIVE_INTEREST_RATE_VALUE,
        INVALID_ACCOUNT_STATE,
        INVALID_FIXED_ACCOUNT_REPAYMENT
    }

    private Reason reason;

    public InvalidFeeException() {
        super();
    }

    public InvalidFeeException(Reason reason) {
        // The message is the constant's name, such as "INVALID_ACCOUNT_STATE"; a null reason gives
        // "null".
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

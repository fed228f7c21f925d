package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the details of a savings account are not valid.
 */
public class InvalidSavingsAccountException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Any of these may be absent: the no-argument constructor leaves the reason null. Handlers
         * switching on getReason need a null branch.
         */
        CURRENCY_NOT_AVAILABLE,
        CURRENCY_NOT_EDITABLE,
        INTEREST_RATE_OUTSIDE_CONSTRAINTS,
        INTEREST_RATE_REQUIRED,
        INTEREST_RATE_SHOULD_BE_NULL,
        OVERDRAFT_INTEREST_RATE_SHOULD_BE_NULL,
        OVERDRAFT_INTEREST_SPREAD_SHOULD_BE_NULL
    }

    private Reason reason;

    public InvalidSavingsAccountException() {
        super();
    }

    public InvalidSavingsAccountException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the maturity date of a savings account is not valid.
 */
public class InvalidMaturityDateException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        BACKDATE_BEFORE_ACTIVATION,
        SAVINGS_PRODUCT_MISMATCH
    }

    /**
     * This is null when the no-argument constructor is used, so callers of getReason must handle
     * null.
     */
    private Reason reason;

    public InvalidMaturityDateException() {
        super();
    }

    public InvalidMaturityDateException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the parameters of a savings product are not valid.
 */
public class InvalidSavingsProductParametersException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        NO_DEFAULT_INTEREST_RATE_ON_PRODUCT
    }

    /**
     * This is null when the no-argument constructor is used. The only defined reason is a product
     * lacking a default interest rate.
     */
    private Reason reason;

    public InvalidSavingsProductParametersException() {
        super();
    }

    public InvalidSavingsProductParametersException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the maturity period of a savings account cannot begin.
 */
public class InvalidStateForBeginMaturityDateException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        INSUFFICIENT_ACCOUNT_BALANCE,
        INVALID_ACCOUNT_STATE,
        INVALID_ACCOUNT_TYPE,
        MATURITY_PERIOD_ALREADY_STARTED
    }

    /**
     * This is null when built without a reason. Otherwise it tells balance, state, type and
     * already-started failures apart.
     */
    private Reason reason;

    public InvalidStateForBeginMaturityDateException() {
        super();
    }

    public InvalidStateForBeginMaturityDateException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the backdate of a savings operation is not valid.
 */
public class InvalidSavingsBackdate extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        BACKDATE_BEFORE_ACTIVATION,
        BACKDATE_BEFORE_BALANCE_CHANGED_OPERATION,
        FUTURE_DATE
    }

    /**
     * This is null when built without a reason. FUTURE_DATE covers late dates, and the other two
     * cover dates that are too early.
     */
    private Reason reason;

    public InvalidSavingsBackdate() {
        super();
    }

    public InvalidSavingsBackdate(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

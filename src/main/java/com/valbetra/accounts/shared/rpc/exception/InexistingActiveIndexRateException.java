package com.valbetra.accounts.shared.rpc.exception;

/**
 * Thrown when no index, tax or withholding tax rate is active at the date.
 */
public class InexistingActiveIndexRateException extends AccountsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        DATE_BEFORE_ACTIVE_INDEX_INTEREST_RATE,
        DATE_BEFORE_ACTIVE_TAX_RATE,
        DATE_BEFORE_ACTIVE_WITHHOLDING_TAX_RATE
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public InexistingActiveIndexRateException() {
        super();
    }

    /**
     * The message stays null; which rate is missing is read only through getReason.
     */
    public InexistingActiveIndexRateException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

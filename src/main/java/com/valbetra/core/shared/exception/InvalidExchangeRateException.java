/*
 * Signals that an exchange rate was rejected, with an optional Reason naming the failed check; the
 * no-argument constructor leaves that reason null.
 */
package com.valbetra.core.shared.exception;

/**
 * Thrown when an exchange rate is not valid.
 */
public class InvalidExchangeRateException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        BUY_RATE_GRATER_THAN_SELL_RATE,
        DATE_BEFORE_LAST_RATE_DATE,
        INCONSISTENT_START_DATE_WITH_TRANSACTIONS,
        RATE_NOT_SET,
        TO_CODE_SAME_AS_FROM_CODE
    }

    private Reason reason;

    public InvalidExchangeRateException() {
        super();
    }

    /**
     * No message or cause is set, so the reason is the only detail this exception carries.
     */
    public InvalidExchangeRateException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

/*
 * Signals invalid interest settings on a savings account through a Reason. The message is the
 * reason's name. The two-argument form also keeps the offending value, for example the rate or
 * spread that ChangeOverdraftTermsService found outside the product's minimum or maximum.
 */
package com.valbetra.savings.server.service;

import com.valbetra.savings.shared.rpc.exception.SavingsException;

/**
 * Thrown when the interest settings of a savings account are not valid.
 */
public class InterestSettingsException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES,
        INTEREST_RATE_OUTSIDE_CONSTRAINTS,
        INTEREST_RATE_REVIEW_COUNT,
        INTEREST_RATE_REVIEW_UNIT,
        INTEREST_SETTINGS_MISMATCH,
        INTEREST_SOURCE_TYPE_MISMATCH,
        INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES,
        INTEREST_SPREAD_OUTSIDE_CONSTRAINTS,
        MISSING_INTEREST_RATE,
        MISSING_INTEREST_SPREAD,
        NON_POSITIVE_INTEREST_RATE,
        NON_POSITIVE_INTEREST_SPREAD
    }

    private Reason reason;

    private String errorSource;

    /**
     * Leaves reason null, so getReason returns null for exceptions built this way.
     */
    public InterestSettingsException() {
        super();
    }

    /**
     * String.valueOf turns a null reason into the message "null" instead of failing.
     */
    public InterestSettingsException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public InterestSettingsException(Reason reason, String errorSource) {
        this(reason);
        this.errorSource = errorSource;
    }

    public Reason getReason() {
        return reason;
    }
}

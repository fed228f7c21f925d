/*
 * Signals an invalid savings account parameter with a Reason and, optionally, the value behind it.
 * validateOverdraftLimit throws it and passes the product's maximum limit as errorSource when that
 * limit is exceeded.
 */
package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the parameters of a savings account are not valid.
 */
public class InvalidSavingsParametersException extends FieldEditException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        ACCOUNT_DOES_NOT_ALLOW_OVERDRAFT,
        ACCOUNT_DOES_NOT_ALLOW_RECOMENDED_DEPOSIT_AMOUNT,
        ACCOUNT_DOES_NOT_ALLOW_TARGET_AMOUNT,
        FIELD_CANNOT_BE_NEGATIVE,
        FIELD_CANNOT_BE_NULL,
        INTEREST_RATE_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES,
        INTEREST_RATE_NOT_AVAILABLE_FOR_INDEXED_RATES,
        INTEREST_RATE_OUTSIDE_CONSTRAINTS,
        INTEREST_SPREAD_CANNOT_BE_EDITED_FOR_TIERED_INTEREST_RATES,
        INTEREST_SPREAD_NOT_AVAILABLE_FOR_FIXED_RATES,
        INVALID_ACCOUNT_STATE_FOR_FIELD_CHANGE,
        INVALID_WITHHOLDING_TAX_SOURCE_KEY,
        INVALID_WITHHOLDING_TAX_SOURCE_TYPE,
        MAXIMUM_OVERDRAFT_LIMIT_EXCEEDED,
        MAX_WITHDRAWAL_AMOUNT_OUTSIDE_CONSTRAINTS,
        PRODUCT_DOESNT_ALLOW_WITHHOLDING_TAXES,
        PRODUCT_DOES_NOT_ALLOW_INTEREST_RATE
    }

    private Reason reason;

    private String errorSource;

    /**
     * Both fields stay null here, so callers of getReason or getErrorSource must allow for null.
     */
    public InvalidSavingsParametersException() {
        super();
    }

    /**
     * The message is the reason name, for example "FIELD_CANNOT_BE_NEGATIVE".
     */
    public InvalidSavingsParametersException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    /**
     * errorSource is plain text: a maximum of 500.00 arrives as "500" after stripTrailingZeros in
     * validateOverdraftLimit.
     */
    public InvalidSavingsParametersException(Reason reason, String errorSource) {
        this(reason);
        this.errorSource = errorSource;
    }

    public Reason getReason() {
        return reason;
    }

    public String getErrorSource() {
        return errorSource;
    }
}

/*
 * Checked exception that reports, through an optional Reason code, why a set of guarantees was
 * rejected. It sets no message or cause, so callers learn the problem only from getReason and
 * getErrorSource.
 */
package com.valbetra.accountsecurity.shared.exception;

/**
 * Thrown when the guarantees of a loan account are not valid.
 */
public class InvalidGuaranteesException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        CURRENCY_NOT_MATCHING,
        DUPLICATED_ASSET,
        DUPLICATED_GUARANTOR_WITHOUT_SAVINGS_ACCOUNT,
        DUPLICATED_SAVINGS_ACCOUNT,
        INSUFFICIENT_SAVINGS_ACCOUNT_BALANCE,
        INVALID_AMOUNT,
        INVALID_ASSET_NAME,
        INVALID_CLIENT_ROLE_PERMISSION,
        INVALID_GUARANTEE_TYPE,
        INVALID_GUARANTOR_KEY,
        INVALID_GUARANTOR_STATE,
        INVALID_GUARANTOR_TYPE,
        INVALID_SAVINGS_ACCOUNT_KEY,
        INVALID_SAVINGS_ACCOUNT_STATE,
        NOT_MATCHING_SAVINGS_ACCOUNT_KEY,
        SPECIFIED_ASSET_NAME,
        SPECIFIED_GUARANTOR_KEY,
        SPECIFIED_SAVINGS_ACCOUNT_KEY
    }

    private Reason reason;

    private String errorSource;

    public InvalidGuaranteesException() {
        super();
    }

    /**
     * This is the only constructor that sets reason. With the no-argument constructor, getReason
     * returns null, so callers must handle a null reason.
     */
    public InvalidGuaranteesException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public String getErrorSource() {
        return errorSource;
    }
}

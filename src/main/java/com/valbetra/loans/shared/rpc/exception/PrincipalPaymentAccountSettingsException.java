/*
 * Reports an invalid principal payment setup on a loan account, identified by one Reason constant
 * that is fixed at construction and read through getReason; the exception carries no message.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the principal payment settings of a loan account are not valid.
 */
public class PrincipalPaymentAccountSettingsException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        AMOUNT_ONLY_AVAILABLE_FOR_FLAT_PRINCIPAL_PAYMENT_METHOD,
        AMOUNT_REQUIRED_FOR_FLAT_PRINCIPAL_PAYMENT_METHOD,
        INCONSISTENT_FLAT_AMOUNT_WITH_PRODUCT_CONSTRAINTS,
        INCONSISTENT_PERCENTANGE_WITH_PRODUCT_CONSTRAINTS,
        INVALID_PRINCIPAL_PAYMENT_FLAT_AMOUNT_WITH_DECIMALS,
        INVALID_PRINCIPAL_PAYMENT_PERCENTAGE_VALUE,
        PERCENTAGE_ONLY_AVAILABLE_FOR_OUTSTANDING_PRINCIPAL_PERCENTAGE_METHOD,
        PERCENTAGE_REQUIRED_FOR_PRINCIPAL_PAYMENT_PERCENTAGE_METHOD,
        SETTINGS_ONLY_AVAILABLE_FOR_REVOLVING_CREDIT_ACCOUNTS
    }

    private Reason reason;

    /**
     * Leaves reason null, so code branching on getReason must allow for that case.
     */
    public PrincipalPaymentAccountSettingsException() {
        super();
    }

    public PrincipalPaymentAccountSettingsException(Reason reason) {
        super();
        this.reason = reason;
    }

    /**
     * Returns the constructor's reason, or null for the no-argument form.
     */
    public Reason getReason() {
        return reason;
    }
}

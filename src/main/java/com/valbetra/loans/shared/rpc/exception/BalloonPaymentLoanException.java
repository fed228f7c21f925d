package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the balloon payment settings of a loan account are not valid.
 */
public class BalloonPaymentLoanException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Constants are serialized by name, so renaming one breaks reading exceptions that carry
         * it.
         */
        INVALID_AMOUNT_WITH_DECIMALS,
        MANDATORY_PERIODIC_PAYMENT,
        NOT_ALLOWED_BY_PRODUCT,
        PERIODIC_PAYMENT_GREATER_THAN_LOAN_AMOUNT
    }

    private Reason reason;

    /**
     * The reason stays null; getReason then returns null.
     */
    public BalloonPaymentLoanException() {
        super();
    }

    public BalloonPaymentLoanException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

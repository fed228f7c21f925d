/*
 * Rejects loan account parameters that fall outside their product's constraints, naming the failed
 * check with one Reason constant; unlike the other exceptions here with a Reason, the value is
 * read through getType rather than getReason.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the parameters of a loan account are outside the constraints of its product.
 */
public class InvalidLoanParamatersException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        ARREARS_TOLERANCE_PERIOD_OUTSIDE_CONSTRAINTS,
        FIXED_DAYS_OF_MONTH_MISMATCH,
        GRACE_INSTALLMENTS_IS_OVER_NUM_INSTALLMENT,
        GRACE_PERIOD_LENGTH_OUTSIDE_CONSTRAINTS,
        GRACE_PERIOD_NOT_ALLOWED_BY_PRODUCT,
        INEXISTING_ARREARS_TOLERANCE_PERIOD,
        INEXISTING_REPAYMENT_PERIOD,
        INTEREST_RATE_OUTSIDE_CONSTRAINTS,
        INVALID_FIRST_REPAYMENT_DATE,
        INVALID_PENALTY_RATE,
        INVALID_PRODUCT_WITH_FUNDING_SOURCE_DISABLED,
        INVESTOR_FUNDED_LOAN_ACCOUNT,
        LOAN_AMOUNT_DECIMALS_NOT_ALLOWED_WITH_ROUNDING,
        LOAN_AMOUNT_OUTSIDE_CONSTRAINTS,
        MISSING_FIXED_DAYS_OF_MONTH,
        NON_POSITIVE_ARREARS_TOLERANCE_PERIOD,
        NON_POSITIVE_GRACE_PERIOD,
        NON_POSITIVE_INTEREST_RATE,
        NON_POSITIVE_PENALTY_RATE,
        NUMBER_OF_REPAYMENTS_OUTSIDE_CONSTRAINTS,
        PENALTY_RATE_OUTSIDE_CONSTRAINTS,
        PRINCIPAL_PAYMENT_INTERVAL_MISMATCH,
        REPAYMENT_PERIOD_COUNT_MISMATCH
    }

    /**
     * Null when the no-argument constructor is used; set once by the other constructor, with no
     * setter afterwards.
     */
    private Reason reason;

    public InvalidLoanParamatersException() {
        super();
    }

    /**
     * super() sets no message, so getMessage returns null and the exception's string form shows
     * only the class name unless the reason is read separately.
     */
    public InvalidLoanParamatersException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getType() {
        return reason;
    }
}

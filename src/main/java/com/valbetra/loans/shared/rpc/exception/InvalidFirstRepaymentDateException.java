package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the first repayment date of a loan account is not valid.
 */
public class InvalidFirstRepaymentDateException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * Constants are serialized by name, so renaming one breaks reading exceptions that carry
         * it.
         */
        BEFORE_DISBURSEMENT_DATE,
        INCONSISTENT_WITH_FIXED_DAYS_OF_MONTH,
        INCONSISTENT_WITH_MAX_OFFSET,
        INCONSISTENT_WITH_MIN_MAX_OFFSET,
        INCONSISTENT_WITH_MIN_OFFSET,
        RESCHEDULED_REPAYMENT_BEFORE_DISBURSEMENT_DATE
    }

    private Reason reason;

    /**
     * The reason stays null; getReason then returns null.
     */
    public InvalidFirstRepaymentDateException() {
        super();
    }

    public InvalidFirstRepaymentDateException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

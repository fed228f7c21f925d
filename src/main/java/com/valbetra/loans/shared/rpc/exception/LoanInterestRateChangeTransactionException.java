package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the interest rate of a loan account cannot be changed.
 */
public class LoanInterestRateChangeTransactionException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * The only reason; serialized by name, so keep the name as written.
         */
        ILLEGAL_OPERATION_ON_LOAN_ACCOUNT_TYPE
    }

    private Reason reason;

    /**
     * The reason stays null here.
     */
    public LoanInterestRateChangeTransactionException() {
        super();
    }

    public LoanInterestRateChangeTransactionException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

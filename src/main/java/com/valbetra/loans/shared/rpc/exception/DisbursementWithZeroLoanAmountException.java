package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a disbursement is made with no positive amount.
 */
public class DisbursementWithZeroLoanAmountException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        DISBURSE_WITH_ZERO_AMOUNT_NOT_ALLOWED
    }

    private Reason reason;

    public DisbursementWithZeroLoanAmountException() {
        super();
    }

    public DisbursementWithZeroLoanAmountException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

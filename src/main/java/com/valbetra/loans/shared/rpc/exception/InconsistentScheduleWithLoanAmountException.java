package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the principal of the repayment schedule does not match the loan amount.
 */
public class InconsistentScheduleWithLoanAmountException extends LoanException {

    private static final long serialVersionUID = 1L;

    public InconsistentScheduleWithLoanAmountException() {
        super();
    }
}

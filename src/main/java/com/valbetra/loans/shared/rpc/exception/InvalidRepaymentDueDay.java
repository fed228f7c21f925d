package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the due day of the repayments is not valid.
 */
public class InvalidRepaymentDueDay extends LoanException {

    private static final long serialVersionUID = 1L;

    public InvalidRepaymentDueDay() {
        super();
    }
}

package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a repayment is more than the loan account owes.
 */
public class ExcessPaymentException extends LoanException {

    private static final long serialVersionUID = 1L;

    public ExcessPaymentException() {
        super();
    }
}

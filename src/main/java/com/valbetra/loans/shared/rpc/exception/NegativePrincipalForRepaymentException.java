package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a repayment of the schedule would have a negative principal.
 */
public class NegativePrincipalForRepaymentException extends LoanException {

    private static final long serialVersionUID = 1L;

    public NegativePrincipalForRepaymentException() {
        super();
    }
}

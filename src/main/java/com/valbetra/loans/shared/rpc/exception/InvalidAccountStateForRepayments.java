package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the state of a loan account does not allow repayments.
 */
public class InvalidAccountStateForRepayments extends LoanException {

    private static final long serialVersionUID = 1L;

    public InvalidAccountStateForRepayments() {
        super();
    }
}

package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when interest cannot be applied on a loan account.
 */
public class LoanInterestCannotBeAppliedException extends LoanException {

    private static final long serialVersionUID = 1L;

    public LoanInterestCannotBeAppliedException() {
        super();
    }
}

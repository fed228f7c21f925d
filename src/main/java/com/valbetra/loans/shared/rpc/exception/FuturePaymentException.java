package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a payment is made with a future date on a loan account whose product does not accept it.
 */
public class FuturePaymentException extends LoanException {

    private static final long serialVersionUID = 1L;

    public FuturePaymentException() {
        super();
    }
}

package com.valbetra.loans.shared.rpc.exception;

/**
 * Base exception for the loan operations.
 */
public class LoanException extends Exception {

    private static final long serialVersionUID = 1L;

    public LoanException() {
        super();
    }

    public LoanException(String message) {
        super(message);
    }
}

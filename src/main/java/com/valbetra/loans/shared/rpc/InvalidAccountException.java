package com.valbetra.loans.shared.rpc;

/**
 * Thrown when a loan account is missing or cannot be used for the operation.
 */
public class InvalidAccountException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidAccountException() {
        super();
    }
}

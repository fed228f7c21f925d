package com.valbetra.accountsecurity.shared.exception;

/**
 * Thrown when the guarantees of a loan account do not cover the required amount.
 */
public class InsufficientGuaranteesException extends Exception {

    private static final long serialVersionUID = 1L;

    public InsufficientGuaranteesException() {
        super();
    }
}

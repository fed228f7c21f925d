package com.valbetra.core.shared.exception;

/**
 * Thrown when a transaction identifier is not valid.
 */
public class InvalidTransactionIdentifierException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidTransactionIdentifierException() {
        super();
    }
}

package com.valbetra.core.shared.exception;

/**
 * Thrown when a custom filter is not valid.
 */
public class InvalidCustomFilterException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidCustomFilterException() {
        super();
    }
}

package com.valbetra.core.shared.exception;

/**
 * Thrown when a custom view is not valid.
 */
public class InvalidCustomViewException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidCustomViewException() {
        super();
    }
}

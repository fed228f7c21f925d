package com.valbetra.core.shared.exception;

/**
 * Thrown when the columns of a view are not configured correctly.
 */
public class InvalidColumnConfigurationException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidColumnConfigurationException() {
        super();
    }
}

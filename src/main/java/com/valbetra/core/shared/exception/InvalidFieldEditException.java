package com.valbetra.core.shared.exception;

/**
 * Thrown when a field is edited that may not be edited.
 */
public class InvalidFieldEditException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidFieldEditException() {
        super();
    }
}

package com.valbetra.core.shared.exception;

/**
 * Thrown when an object cannot be found.
 */
public class ObjectNotFoundException extends Exception {

    private static final long serialVersionUID = 1L;

    public ObjectNotFoundException() {
        super();
    }
}

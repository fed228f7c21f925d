package com.valbetra.core.shared.exception;

/**
 * Thrown when an ID is already used by another entity.
 */
public class IDAlreadyInUseException extends Exception {

    private static final long serialVersionUID = 1L;

    public IDAlreadyInUseException() {
        super();
    }
}

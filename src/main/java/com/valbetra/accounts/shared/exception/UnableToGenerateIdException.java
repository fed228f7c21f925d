package com.valbetra.accounts.shared.exception;

/**
 * Thrown when no unique id can be generated for an entity.
 */
public class UnableToGenerateIdException extends Exception {

    private static final long serialVersionUID = 1L;

    public UnableToGenerateIdException() {
        super();
    }
}

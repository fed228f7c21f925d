package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the birth date is required but missing
 */
public class BirthDateMissingException extends Exception {

    private static final long serialVersionUID = 1L;

    public BirthDateMissingException() {
        super();
    }
}

package com.valbetra.core.shared.exception;

/**
 * Thrown when an address is not valid.
 */
public class InvalidAddressException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidAddressException() {
        super();
    }
}

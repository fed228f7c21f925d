/*
 * Checked exception for a missing mandatory parameter. Its second constructor lets the thrower
 * name the parameter in the message.
 */
package com.valbetra.core.shared.exception;

/**
 * Thrown when a mandatory parameter is missing.
 */
public class MandatoryParameterNotProvidedException extends Exception {

    private static final long serialVersionUID = 1L;

    public MandatoryParameterNotProvidedException() {
        super();
    }

    public MandatoryParameterNotProvidedException(String message) {
        super(message);
    }
}

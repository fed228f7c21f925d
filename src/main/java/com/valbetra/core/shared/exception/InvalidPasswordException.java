/*
 * Signals that a password broke a password rule, with an optional Reason naming which rule; the
 * no-argument constructor leaves that reason null.
 */
package com.valbetra.core.shared.exception;

/**
 * Thrown when a password does not meet the password rules.
 */
public class InvalidPasswordException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        PASSWORD_CONTAINS_USERNAME,
        PASSWORD_LENGTH_LESS_THAN_MIN,
        PASSWORD_NEEDS_TO_BE_ALPHANUMERIC,
        SAME_PASSWORD
    }

    private Reason reason;

    private int requiredLength;

    public InvalidPasswordException() {
        super();
    }

    /**
     * Passes no message to Exception, so getMessage returns null and callers must read getReason
     * instead.
     */
    public InvalidPasswordException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public int getRequiredLength() {
        return requiredLength;
    }
}

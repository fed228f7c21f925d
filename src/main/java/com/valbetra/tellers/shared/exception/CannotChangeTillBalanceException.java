package com.valbetra.tellers.shared.exception;

/**
 * Thrown when the balance of a till cannot be changed.
 */
public class CannotChangeTillBalanceException extends Exception {

    private static final long serialVersionUID = 1L;

    public CannotChangeTillBalanceException() {
        super();
    }
}

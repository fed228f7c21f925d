package com.valbetra.core.shared.exception;

/**
 * Thrown when the user is not allowed to do the action.
 */
public class NotAuthorizedException extends Exception {

    private static final long serialVersionUID = 1L;

    public NotAuthorizedException() {
        super();
    }
}

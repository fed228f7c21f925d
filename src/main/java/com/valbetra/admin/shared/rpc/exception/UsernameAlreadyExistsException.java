package com.valbetra.admin.shared.rpc.exception;

/**
 * Thrown when the username is already used
 */
public class UsernameAlreadyExistsException extends Exception {

    private static final long serialVersionUID = 1L;

    public UsernameAlreadyExistsException() {
        super();
    }
}

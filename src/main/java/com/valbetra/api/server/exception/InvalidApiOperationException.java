package com.valbetra.api.server.exception;

/**
 * Thrown when an API request asks for an operation that cannot be made, e.g. on a path that names no valid resource.
 */
public class InvalidApiOperationException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidApiOperationException(String message) {
        super(message);
    }
}

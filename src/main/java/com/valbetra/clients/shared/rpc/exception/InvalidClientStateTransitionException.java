package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the client cannot change to the requested state
 */
public class InvalidClientStateTransitionException extends ClientException {

    private static final long serialVersionUID = 1L;

    public InvalidClientStateTransitionException() {
        super();
    }
}

package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the client state does not allow the operation
 */
public class InvalidClientStateException extends ClientException {

    private static final long serialVersionUID = 1L;

    public InvalidClientStateException() {
        super();
    }
}

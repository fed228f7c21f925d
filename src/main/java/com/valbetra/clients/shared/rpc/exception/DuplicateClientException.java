package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when a client duplicates an existing one
 */
public class DuplicateClientException extends ClientException {

    private static final long serialVersionUID = 1L;

    public DuplicateClientException() {
        super();
    }
}

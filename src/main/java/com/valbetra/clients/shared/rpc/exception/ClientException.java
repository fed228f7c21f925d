package com.valbetra.clients.shared.rpc.exception;

/**
 * Base exception for the client operations
 */
public class ClientException extends Exception {

    private static final long serialVersionUID = 1L;

    public ClientException() {
        super();
    }
}

package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the client still has accounts
 */
public class ClientHasAccountsException extends ClientException {

    private static final long serialVersionUID = 1L;

    public ClientHasAccountsException() {
        super();
    }
}

package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the client is a member of a group
 */
public class ClientInAGroupException extends Exception {

    private static final long serialVersionUID = 1L;

    public ClientInAGroupException() {
        super();
    }
}

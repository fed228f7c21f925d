package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the maximum number of clients is reached
 */
public class MaxClientsReachedException extends Exception {

    private static final long serialVersionUID = 1L;

    public MaxClientsReachedException() {
        super();
    }
}

package com.valbetra.clients.shared.rpc.validator;

/**
 * Interface for keeping a reference to a client key
 *
 */
public interface HasClientKey {

    /**
     * Encoded key of the client; the key-only counterpart of HasClient.
     */
    public String getClientKey();
}

package com.valbetra.clients.shared.rpc.validator;

import com.valbetra.clients.shared.model.Client;

/**
 * Interface for keeping a reference to a Client model object
 *
 */
public interface HasClient {

    /**
     * The client model object held by the implementing entity.
     */
    public Client getClient();
}

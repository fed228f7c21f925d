package com.valbetra.core.shared.exception;

import com.valbetra.clients.shared.rpc.exception.ClientException;

/**
 * Thrown when a client is changed while its data is being migrated.
 */
public class ClientInMigrationProcessException extends ClientException {

    private static final long serialVersionUID = 1L;

    public ClientInMigrationProcessException() {
        super();
    }
}

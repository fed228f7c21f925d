package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when the client is a guarantor
 */
public class ClientIsGuarantorException extends ClientException {

    private static final long serialVersionUID = 1L;

    public ClientIsGuarantorException() {
        super();
    }
}

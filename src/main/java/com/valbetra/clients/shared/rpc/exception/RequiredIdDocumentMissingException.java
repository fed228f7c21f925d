package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when a required identification document is missing
 */
public class RequiredIdDocumentMissingException extends Exception {

    private static final long serialVersionUID = 1L;

    public RequiredIdDocumentMissingException() {
        super();
    }
}

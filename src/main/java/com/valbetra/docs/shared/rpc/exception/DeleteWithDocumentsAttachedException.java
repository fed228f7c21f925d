package com.valbetra.docs.shared.rpc.exception;

/**
 * Thrown when an entity with documents attached is deleted
 */
public class DeleteWithDocumentsAttachedException extends Exception {

    private static final long serialVersionUID = 1L;

    public DeleteWithDocumentsAttachedException() {
        super();
    }
}

package com.valbetra.tasks.shared.rpc.exception;

/**
 * Thrown when an entity with tasks attached is deleted
 */
public class DeleteWithTasksAttachedException extends Exception {

    private static final long serialVersionUID = 1L;

    public DeleteWithTasksAttachedException() {
        super();
    }
}

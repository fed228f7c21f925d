package com.valbetra.clients.shared.rpc.exception;

/**
 * Thrown when a group member cannot be removed
 */
public class DeleteGroupMemberException extends Exception {

    private static final long serialVersionUID = 1L;

    public DeleteGroupMemberException() {
        super();
    }
}

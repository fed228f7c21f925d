/*
 * Checked exception for a rejected comment, with an optional Reason whose only value marks a data
 * migration in progress.
 */
package com.valbetra.core.shared.rpc.exception;

/**
 * Thrown when a comment cannot be stored.
 */
public class InvalidCommentException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        DATA_MIGRATION_IN_PROGRESS
    }

    private Reason reason;

    public InvalidCommentException() {
        super();
    }

    public InvalidCommentException(Reason reason) {
        super();
        this.reason = reason;
    }

    /**
     * Null if the exception was built without a reason.
     */
    public Reason getReason() {
        return reason;
    }
}

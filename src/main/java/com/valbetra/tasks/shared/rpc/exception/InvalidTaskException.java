package com.valbetra.tasks.shared.rpc.exception;

/**
 * Thrown when a task is invalid
 */
public class InvalidTaskException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason of the failure
     */
    public enum Reason {
        DATA_MIGRATION_IN_PROGRESS,
        INVALID_TASK_NAME_LENGTH
    }

    /**
     * This is null when built without a reason. The class extends Exception directly, not a
     * savings exception type.
     */
    private Reason reason;

    public InvalidTaskException() {
    }

    public InvalidTaskException(Reason reason) {
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

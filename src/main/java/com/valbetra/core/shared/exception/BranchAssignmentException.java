package com.valbetra.core.shared.exception;

/**
 * Thrown when an entity cannot be assigned to a branch.
 */
public class BranchAssignmentException extends Exception {

    private static final long serialVersionUID = 1L;

    public enum Reason {
        BRANCH_IS_NOT_ACTIVE
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public BranchAssignmentException() {
        super();
    }

    public BranchAssignmentException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

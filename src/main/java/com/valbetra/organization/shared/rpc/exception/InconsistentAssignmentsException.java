package com.valbetra.organization.shared.rpc.exception;

/**
 * Thrown when the branch, centre and credit officer assignments do not match
 */
public class InconsistentAssignmentsException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The reason of the failure
     */
    public enum Reason {
        INCONSISTENT_BRANCH_CENTRE,
        INCONSITENT_BRANCH_CREDIT_OFFICER,
        INVALID_BRANCH,
        INVALID_CENTRE,
        INVALID_CREDIT_OFFICER
    }

    private Reason reason;

    public InconsistentAssignmentsException(Reason reason) {
        super(reason.toString());
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

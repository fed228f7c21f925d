/*
 * Checked exception carrying the missing required assignments as Reason values. Its message is
 * their text form, e.g. "[MISSING_BRANCH_ASSIGNMENT, MISSING_CENTRE_ASSIGNMENT]" for an ArrayList
 * of those two.
 */
package com.valbetra.organization.shared.rpc.exception;

import java.util.ArrayList;
import java.util.Collection;

/**
 * Thrown when assignments that are configured as required are missing
 */
public class AssignmentRequiredException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The missing assignments
     */
    public enum Reason {
        MISSING_BRANCH_ASSIGNMENT,
        MISSING_CENTRE_ASSIGNMENT,
        MISSING_CREDIT_OFFICER_ASSIGNMENT
    }

    private Collection<Reason> reasons = new ArrayList<Reason>();

    public AssignmentRequiredException(Collection<Reason> reasons) {
        super(String.valueOf(reasons));
        // The default empty list is replaced by the caller's collection itself, so a null argument
        // leaves reasons null and the message "null".
        this.reasons = reasons;
    }

    public Collection<Reason> getReasons() {
        return reasons;
    }
}

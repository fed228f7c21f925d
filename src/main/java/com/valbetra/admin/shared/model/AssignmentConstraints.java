package com.valbetra.admin.shared.model;

/**
 * Constraints for assigning groups or clients to a user
 *
 * 
 */
public enum AssignmentConstraints {
    /**
     * Plain constants only; no fields or behaviour are attached to any value.
     */
    BRANCH, 
    CENTRE, 
    CREDIT_OFFICER;
}

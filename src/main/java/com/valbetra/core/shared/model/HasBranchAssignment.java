package com.valbetra.core.shared.model;

/**
 * Interface implemented by entities that have an assigned branch. It's a simplified version of
 * HasAssignments, having only the 'assignedBranch' attribute/field: an Entity can have an assigned
 * branch without having an assigned user, nor an assigned centre.
 */
public interface HasBranchAssignment
{
    /**
     * @return key of the assigned branch for the current entity
     */
    public String getAssignedBranchKey();
}

/*
 * Minimal serializable carrier of one assigned branch key, meeting HasBranchAssignment for code
 * that needs only a branch. The key may be given at construction or changed later with the setter.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * @see HasBranchAssignment
 */
public class EntityAssignedToBranch implements HasBranchAssignment, Serializable
{
    private static final long serialVersionUID = 1L;

    private String assignedBranchKey;

    /**
     * The package-private no-arg constructor leaves the key null.
     */
    EntityAssignedToBranch()
    {}

    public EntityAssignedToBranch(final String assignedBranchKey)
    {
        this.assignedBranchKey = assignedBranchKey;
    }

    @Override
    public String getAssignedBranchKey()
    {
        return assignedBranchKey;
    }

    public void setAssignedBranchKey(final String assignedBranchKey)
    {
        this.assignedBranchKey = assignedBranchKey;
    }
}

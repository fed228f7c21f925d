/*
 * Serializable holder of the branch, centre and user keys a group is assigned to. Each key is a
 * plain string with a getter only, so nothing here checks or changes it.
 */
package com.valbetra.clients.shared.model;

import java.io.Serializable;

/**
 * The summary of a group with its assignments
 */
public class ExtendedGroupSummary implements Serializable {

    private static final long serialVersionUID = -719254026131553702L;

    /**
     * Holds the same kind of key as the assignedBranchKey column of Group, without that column's
     * length limit.
     */
    private String assignedBranchKey;

    private String assignedCentreKey;

    private String assignedUserKey;

    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public String getAssignedUserKey() {
        return assignedUserKey;
    }
}

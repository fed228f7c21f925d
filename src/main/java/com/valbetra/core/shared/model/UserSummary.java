/*
 * Summarizes a user for serialization: assigned branch, key, full name, state, two role flags and
 * the branches the user manages. The public constructor routes every value through its setter,
 * canManageBranch scans the managed branch list by key, and equals and hashCode use the six scalar
 * fields but leave the managed branch list out, so two summaries that differ only in managed
 * branches are equal.
 */
package com.valbetra.core.shared.model;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserSummary implements Serializable {

    private static final long serialVersionUID = -4717971089704673527L;

    private String assignedBranchKey;
    private String userEncodedKey;
    private String fullName;
    private UserState userState;
    private boolean isCreditOfficer;
    private boolean hasOnlyApiAccessRight;

    /**
     * Starts as an empty list, but the public constructor and the setter replace it with whatever
     * list is passed, null included.
     */
    private List<UserManagedBranch> managedBranches = new ArrayList<UserManagedBranch>();

    /**
     * Leaves every field at its default and the branch list empty; being package-private, it
     * cannot be called from outside this package.
     */
    @SuppressWarnings ("unused")
    UserSummary() {
    }

    public UserSummary(final String assignedBranchKey, final String userEncodedKey, final String fullName,
	    final UserState userState, final boolean isCreditOfficer, final boolean hasOnlyApiAccessRight,
	    final List<UserManagedBranch> managedBranches) {

	this.setAssignedBranchKey(assignedBranchKey);
	this.setUserEncodedKey(userEncodedKey);
	this.setFullName(fullName);
	this.setUserState(userState);
	this.setIsCreditOfficer(isCreditOfficer);
	this.setHasOnlyApiAccessRight(hasOnlyApiAccessRight);
	this.setManagedBranches(managedBranches);
    }

    public void setAssignedBranchKey(final String assignedBranchKey) {
	this.assignedBranchKey = assignedBranchKey;
    }

    public String getAssignedBranchKey() {
	return assignedBranchKey;
    }

    public void setUserEncodedKey(final String userEncodedKey) {
	this.userEncodedKey = userEncodedKey;
    }

    public String getUserEncodedKey() {
	return userEncodedKey;
    }

    public void setFullName(final String fullName) {
	this.fullName = fullName;
    }

    public String getFullName() {
	return fullName;
    }

    public void setUserState(final UserState userState) {
	this.userState = userState;
    }

    public UserState getUserState() {
	return userState;
    }

    public boolean isCreditOfficer() {
	return isCreditOfficer;
    }

    public void setIsCreditOfficer(final boolean isCreditOfficer) {
	this.isCreditOfficer = isCreditOfficer;
    }

    public void setHasOnlyApiAccessRight(boolean hasOnlyApiAccessRight) {
	this.hasOnlyApiAccessRight = hasOnlyApiAccessRight;
    }

    public boolean hasOnlyApiAccessRight() {
	return hasOnlyApiAccessRight;
    }

    public List<UserManagedBranch> getManagedBranches() {
	return managedBranches;
    }

    public void setManagedBranches(final List<UserManagedBranch> managedBranches) {
	this.managedBranches = managedBranches;
    }

    /**
     * Walks the managed branches in order and returns true at the first whose branch key equals
     * the argument; an empty list gives false, and a null list throws NullPointerException.
     */
    public boolean canManageBranch(final String branchKey) {

	for (final UserManagedBranch managedBranch : managedBranches) {
	    if (managedBranch.getBranchKey().equals(branchKey)) {
	        return true;
	    }
	}
	return false;
    }

    @Override
    public int hashCode() {
	return Objects.hashCode(assignedBranchKey, userEncodedKey, fullName,
		userState, isCreditOfficer, hasOnlyApiAccessRight);
    }

    @Override
    public boolean equals(final Object obj) {

	// Requires the exact class, not a subclass, so a subclass instance never equals a UserSummary;
	// null gives false.
	if (obj != null && obj.getClass().equals(UserSummary.class)) {
	    final UserSummary other = (UserSummary) obj;
	    // Objects.equal treats two nulls as equal and the booleans are boxed for it;
	    // managedBranches is left out, matching hashCode.
	    return (Objects.equal(assignedBranchKey, other.assignedBranchKey)) 
		    && (Objects.equal(userEncodedKey, other.userEncodedKey))
		    && (Objects.equal(fullName, other.fullName))
		    && (Objects.equal(userState, other.userState))
		    && (Objects.equal(isCreditOfficer, other.isCreditOfficer))
		    && (Objects.equal(hasOnlyApiAccessRight, other.hasOnlyApiAccessRight));
	}
	return false;
    }
}

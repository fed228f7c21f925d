/*
 * Extends the assignments filter with user criteria: states, a user key, a role key, a user type
 * and which kind of branch key to match. The constructor hands the superclass two property names,
 * and the single-state setter replaces any earlier state list.
 */
package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UsersFilter extends AssignmentsFilter {

    private static final long serialVersionUID = 982812401355026434L;

    /**
     * Starts empty; setUserStates can replace it with any list, including null.
     */
    private List<UserState> userStates = new ArrayList<UserState>();
    private String userKey;
    private String roleKey;
    private UserType userType;
    private BranchKeyType branchKeyType = BranchKeyType.ASSIGNED;

    public UsersFilter() {
	super("assignedBranchKey", "encodedKey");
    }

    public void setUserStates(final List<UserState> userStates) {
	this.userStates = userStates;
    }

    public void setUserState(final UserState userState) {
	// Arrays.asList gives a fixed-size list, so adding to or removing from the returned list
	// throws UnsupportedOperationException; a null argument yields a one-element list holding
	// null.
	this.userStates = Arrays.asList(userState);
    }

    public List<UserState> getUserStates() {
	return this.userStates;
    }

    @Override
    public String getUserKey() {
	return userKey;
    }

    @Override
    public void setUserKey(final String userKey) {
	this.userKey = userKey;
    }

    public String getRoleKey() {
	return roleKey;
    }

    public void setRoleKey(final String roleKey) {
	this.roleKey = roleKey;
    }

    public UserType getUserType() {
        return userType;
    }

    public void setUserType(UserType userType) {
        this.userType = userType;
    }

    /**
     * Returns the {@link BranchKeyType}, used by the filter (default is assigned).
     */
    public BranchKeyType getBranchKeyType() {
	return branchKeyType;
    }

    /**
     * Sets the {@link BranchKeyType} used by the filter.
     */
    public void setBranchKeyType(final BranchKeyType branchKeyType) {
	this.branchKeyType = branchKeyType;
    }
}

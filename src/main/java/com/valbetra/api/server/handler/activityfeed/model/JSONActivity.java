/*
 * Wraps one activity together with the display names of the entities it refers to. The activity is
 * fixed by the constructor, and each name starts as null until its own setter fills it,
 * independently of the other names.
 */
package com.valbetra.api.server.handler.activityfeed.model;

import com.valbetra.activityfeed.shared.model.Activity;

/**
 * JSON representation of an {@link Activity} for the activity feed API: the activity with the names of the entities
 * it targets (branch, client, centre, products, accounts, user, GL account, task, group). The names are set as bean
 * properties.
 */
public class JSONActivity {

    /**
     * Only the constructor assigns this field and there is no setter, so a wrapper always
     * describes the activity it was created for.
     */
    private Activity activity;

    private String branchName;

    private String clientName;

    private String centreName;

    private String loanProductName;

    private String savingsProductName;

    private String loanAccountName;

    private String savingsAccountName;

    private String userName;

    private String glAccountName;

    private String taskName;

    private String groupName;

    /**
     * The activity is stored as given, with no null check, so a null activity gives a wrapper
     * whose getActivity returns null.
     */
    public JSONActivity(Activity activity) {
        this.activity = activity;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setBranchName(final String branchName) {
        this.branchName = branchName;
    }

    /**
     * Of all the names, only the client name has a getter here; the other names have setters
     * alone.
     */
    public String getClientName() {
        return clientName;
    }

    public void setClientName(final String clientName) {
        this.clientName = clientName;
    }

    public void setCentreName(final String centreName) {
        this.centreName = centreName;
    }

    public void setLoanProductName(final String loanProductName) {
        this.loanProductName = loanProductName;
    }

    public void setSavingsProductName(final String savingsProductName) {
        this.savingsProductName = savingsProductName;
    }

    public void setLoanAccountName(final String loanAccountName) {
        this.loanAccountName = loanAccountName;
    }

    public void setSavingsAccountName(final String savingsAccountName) {
        this.savingsAccountName = savingsAccountName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }

    public void setGlAccountName(final String glAccountName) {
        this.glAccountName = glAccountName;
    }

    public void setTaskName(final String taskName) {
        this.taskName = taskName;
    }

    public void setGroupName(final String groupName) {
        this.groupName = groupName;
    }
}

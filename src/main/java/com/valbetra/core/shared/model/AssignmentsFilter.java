package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * Filters entities by their assignments: the branch, centre and user (credit officer) they are assigned to.
 * Each assignment filters by the given key ({@link SelectionType#BY_KEY}, the default, which does not filter while
 * no key is given) or keeps the unassigned entities only. The field names are the names of the entity's
 * assignment columns.
 */
public class AssignmentsFilter implements Serializable {

    private static final long serialVersionUID = 4488271683880787418L;

    private static final String DEFAULT_BRANCH_FIELD_NAME = "assignedBranchKey";

    private static final String DEFAULT_CENTRE_FIELD_NAME = "assignedCentreKey";

    private static final String DEFAULT_USER_FIELD_NAME = "assignedUserKey";

    private String branchKey;

    private String centreKey;

    private String userKey;

    private SelectionType branchSelectionType = SelectionType.BY_KEY;

    private SelectionType centreSelectionType = SelectionType.BY_KEY;

    private SelectionType userSelectionType = SelectionType.BY_KEY;

    private String branchFieldName;

    private String centreFieldName = DEFAULT_CENTRE_FIELD_NAME;

    private String userFieldName;

    public AssignmentsFilter() {
        this(DEFAULT_BRANCH_FIELD_NAME, DEFAULT_USER_FIELD_NAME);
    }

    public AssignmentsFilter(String branchFieldName) {
        this(branchFieldName, DEFAULT_USER_FIELD_NAME);
    }

    public AssignmentsFilter(String branchFieldName, String userFieldName) {
        this.branchFieldName = branchFieldName;
        this.userFieldName = userFieldName;
    }

    public String getBranchKey() {
        return branchKey;
    }

    public void setBranchKey(String branchKey) {
        this.branchKey = branchKey;
    }

    public String getCentreKey() {
        return centreKey;
    }

    public void setCentreKey(String centreKey) {
        this.centreKey = centreKey;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public SelectionType getBranchSelectionType() {
        return branchSelectionType;
    }

    public void setBranchSelectionType(SelectionType branchSelectionType) {
        this.branchSelectionType = branchSelectionType;
    }

    public SelectionType getCentreSelectionType() {
        return centreSelectionType;
    }

    public SelectionType getUserSelectionType() {
        return userSelectionType;
    }

    public String getBranchFieldName() {
        return branchFieldName;
    }

    public String getCentreFieldName() {
        return centreFieldName;
    }

    public String getUserFieldName() {
        return userFieldName;
    }
}

package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;

/** Filter setting to filter out Centre for a given assigned branch key */
public class CentresFilter extends AssignmentsFilter {
    private static final long serialVersionUID = 982812401355026434L;

    public CentresFilter() {
        // The property is named as text, so it must match the assigned branch key property
        // exactly.
        super("assignedBranchKey");
    }
}

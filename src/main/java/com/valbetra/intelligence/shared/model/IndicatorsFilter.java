package com.valbetra.intelligence.shared.model;

import com.valbetra.core.shared.model.AssignmentsFilter;
import com.valbetra.core.shared.model.SelectionType;

/**
 * Assignments filter used when computing indicators
 */
public class IndicatorsFilter extends AssignmentsFilter {

    private static final long serialVersionUID = 1412081370466929055L;

    /**
     * Default constructor
     */
    public IndicatorsFilter() {
        // Both constructors go through this one, so the two property names handed to
        // AssignmentsFilter are always set.
        super("assignedBranchKey", "userKey");
    }

    /**
     * Constructor of a filter with predefined branch selection type
     * 
     * @param branchSelectionType the branch selection type
     * @param branchKey the eventual branch key for a single branch selection type or null
     */
    public IndicatorsFilter(SelectionType branchSelectionType, String branchKey) {
        // Chained first so the fixed property names exist before the branch selection is applied;
        // branchKey may be null.
        this();
        setBranchSelectionType(branchSelectionType);
        setBranchKey(branchKey);
    }
}

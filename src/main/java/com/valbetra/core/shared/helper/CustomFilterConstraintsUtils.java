package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataViewType;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomFilterConstraint;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Holds only static helpers; the private constructor stops instances being made.
 */
public final class CustomFilterConstraintsUtils {

    public static final int DEFAULT_GROUP_CLAUSE_NUMBER_FOR_MATCH_FILTER_CONSTRAINTS = 10;
    public static final int DEFAULT_GROUP_CLAUSE_NUMBER_FOR_USER_NOTIFICATION_CONTEXTUAL_CONSTRAINTS = 11;

    /**
     * Types of data view that have Match Filters available in the UI.
     */
    private static final List<DataViewType> MATCH_FILTER_VISIBLE_DATA_VIEW_TYPES = Arrays.asList(
            DataViewType.CLIENT,
            DataViewType.GROUP,
            DataViewType.LOANS,
            DataViewType.SAVINGS,
            DataViewType.LOAN_TRANSACTIONS_LOOKUP,
            DataViewType.SAVINGS_TRANSACTIONS_LOOKUP,
            DataViewType.ACTIVITIES_LOOKUP,
            DataViewType.ALL_TASKS,
            DataViewType.JOURNAL_ENTRY,
            DataViewType.NOTIFICATION_MESSAGE,
            DataViewType.BRANCH,
            DataViewType.CENTRE,
            DataViewType.USER,
            DataViewType.REPAYMENT);


    private CustomFilterConstraintsUtils() {
    }

    /**
     * Adds to a filter the constraints of a custom filter
     * @param filter the filter object used to add the constraints
     * @param customFilter the custom filter which provides the constraints.
     */
    public static void populateFilterFromCustomFilter(ListFilter filter, CustomFilter customFilter) {
        // A null custom filter leaves the target filter untouched. The target filter itself is
        // only read after this check.
        if (customFilter == null) {
            return;
        }

        // A non-null custom filter must return a non-null constraint list, because the conversion
        // reads its size.
        filter.addAllConstraints(getAsFilterConstraintParameterList(customFilter.getFilterConstraints()));
    }

    /**
     * Converts a list of {@link CustomFilterConstraint} into a list of {@link FilterConstraintParameter}
     * @param customFilterConstraints the input custom filter constraints.
     * @return the corresponding list of {@link FilterConstraintParameter}.
     */
    public static List<FilterConstraintParameter> getAsFilterConstraintParameterList(List<CustomFilterConstraint> customFilterConstraints) {
        // The list is presized to the input and keeps the input order. An empty input gives an
        // empty list, and a null input throws NullPointerException.
        List<FilterConstraintParameter> filterConstraintParameters = new ArrayList<FilterConstraintParameter>(customFilterConstraints.size());
        for (CustomFilterConstraint constraint : customFilterConstraints) {
            filterConstraintParameters.add(constraint.getConstraintParameter());
        }
        return filterConstraintParameters;
    }

    /**
     * Checks whether match filters are visible in the UI, in the given data view type.
     * @param dataViewType type of data view
     * @return true if match filters are visible in the type of data view, false otherwise.
     */
    public static boolean areMatchFiltersVisibleForViewType(DataViewType dataViewType) {
        // This is a plain membership test over a fixed list, so a null or unlisted type returns
        // false.
        return MATCH_FILTER_VISIBLE_DATA_VIEW_TYPES.contains(dataViewType);
    }
}

package com.valbetra.core.server.helper;

import com.valbetra.core.shared.model.AssignmentsFilter;

import java.util.regex.Matcher;

/**
 * Generates query part that has the filtering option for accounts assignment to branches, centres
 * and users. Supports filtering by a given key and unassigned.
 * 
 */
public class AssignmentsFilterUtils {

    /**
     * Returns where statement based on the assignmentsFilters
     * 
     * @param alias the alias to be used for column names
     * @return the query part if there is a filtering otherwise empty string
     */
    public static String getWhereStatement(final AssignmentsFilter assignmentsFilter,
            final String alias) {
        // Each of branch, centre and user adds at most one condition, which joinFilters merges
        // into the filter built so far.
        String queryFilter = "";

        // A null selection type throws NullPointerException in this switch.
        switch (assignmentsFilter.getBranchSelectionType()) {
            case BY_KEY:
                final String branchKey = assignmentsFilter.getBranchKey();
                // BY_KEY with a null or empty key adds no condition, so that dimension stays
                // unfiltered.
                if (branchKey != null && !branchKey.isEmpty()) {
                    queryFilter = QueryCreator.joinFilters(queryFilter,
                            ":alias.:assignedBranchKey = :branchKey ");
                }
                break;
            case UNASSIGNED:
                queryFilter = QueryCreator.joinFilters(queryFilter,
                        ":alias.:assignedBranchKey IS NULL ");
                break;
            default:
                break;
        }

        switch (assignmentsFilter.getCentreSelectionType()) {
            case BY_KEY:
                final String centreKey = assignmentsFilter.getCentreKey();
                if (centreKey != null && !centreKey.isEmpty()) {
                    queryFilter = QueryCreator.joinFilters(queryFilter,
                            ":alias.:assignedCentreKey = :centreKey ");
                }
                break;
            case UNASSIGNED:
                queryFilter = QueryCreator.joinFilters(queryFilter,
                        ":alias.:assignedCentreKey IS NULL ");
                break;
            default:
                break;
        }

        switch (assignmentsFilter.getUserSelectionType()) {
            case BY_KEY:
                final String userKey = assignmentsFilter.getUserKey();
                if (userKey != null && !userKey.isEmpty()) {
                    queryFilter = QueryCreator.joinFilters(queryFilter,
                            ":alias.:assignedUserKey = :userKey ");
                }
                break;
            case UNASSIGNED:
                queryFilter = QueryCreator.joinFilters(queryFilter,
                        ":alias.:assignedUserKey IS NULL ");
                break;
            default:
                break;
        }

        // Alias and field names are substituted before key values, so text inside a key literal is
        // never matched as an alias or field placeholder.
        queryFilter = queryFilter.replaceAll(":alias", alias);
        queryFilter = queryFilter.replaceAll(":assignedBranchKey", assignmentsFilter.getBranchFieldName());
        queryFilter = queryFilter.replaceAll(":assignedCentreKey", assignmentsFilter.getCentreFieldName());
        queryFilter = queryFilter.replaceAll(":assignedUserKey", assignmentsFilter.getUserFieldName());

        // Runs even when the placeholder is absent. A null key becomes the literal 'null'. For
        // example, O'Neil becomes 'O''Neil'.
        queryFilter = queryFilter.replaceAll(":branchKey", toSqlLiteral(assignmentsFilter.getBranchKey()));
        queryFilter = queryFilter.replaceAll(":centreKey", toSqlLiteral(assignmentsFilter.getCentreKey()));
        queryFilter = queryFilter.replaceAll(":userKey", toSqlLiteral(assignmentsFilter.getUserKey()));

        return queryFilter;
    }

    /**
     * Quotes the value as an SQL string literal, escaping quotes and backslashes, and makes it safe
     * to use as a regex replacement.
     */
    private static String toSqlLiteral(final String value) {
        // String.valueOf turns null into "null". For example, a'b gives 'a''b' and a\b gives
        // 'a\\b'.
        String escaped = String.valueOf(value).replace("\\", "\\\\").replace("'", "''");
        // quoteReplacement stops replaceAll from reading $ and backslashes in the literal as group
        // references.
        return Matcher.quoteReplacement("'" + escaped + "'");
    }

}

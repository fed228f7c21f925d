package com.valbetra.core.server.helper;

import java.util.List;

import javax.jdo.Query;

import org.joda.time.DateTimeConstants;
import org.joda.time.DateTimeZone;

/**
 * Builds parts of JDOQL and SQL queries
 */
public class QueryCreator {

    /**
     * The operator joining JDOQL filters
     */
    public enum Operator {
        AND(" && "),

        OR(" || ");

        /**
         * This includes the surrounding spaces, so joined filters need no extra padding.
         */
        private final String jdoqlOperator;

        Operator(String jdoqlOperator) {
            this.jdoqlOperator = jdoqlOperator;
        }
    }

    /**
     * Joins JDOQL filters with the operator, each filter in parentheses: e.g. "(a == 1) || (b == 2)"
     * 
     * @param operator the operator between the filters
     * @param filters the filters
     * @return the joined filter, empty if there are no filters
     */
    public static String concatenateFilters(Operator operator, List<String> filters) {
        StringBuilder filter = new StringBuilder();
        for (String part : filters) {
            // The operator goes only between filters, so an empty list gives "" and one filter
            // gives "(a)".
            if (filter.length() > 0) {
                filter.append(operator.jdoqlOperator);
            }
            // Parentheses keep each filter's own precedence, so "a || b" joined with AND stays one
            // unit.
            filter.append('(').append(part).append(')');
        }
        return filter.toString();
    }

    /**
     * Joins JDOQL parameter declarations: e.g. "String nameParam, java.util.List keysParam"
     */
    public static String concatenateParameterDeclarations(List<String> parameterDeclarations) {
        return String.join(", ", parameterDeclarations);
    }

    /**
     * Joins an SQL filter to the filter made so far with AND
     * 
     * @param queryFilter the filter made so far, may be empty
     * @param filter the filter to add
     * @return the joined filter
     */
    public static String joinFilters(String queryFilter, String filter) {
        if (queryFilter == null || queryFilter.isEmpty()) {
            return filter;
        }
        // The new filter is not put in parentheses, so a filter that uses OR must bring its own.
        return queryFilter + " AND " + filter;
    }

    /**
     * Makes the query return at most limit results, starting with the one at offset (0 based)
     */
    public static void setQueryPaginationSettings(Query query, int limit, int offset) {
        // setRange takes a start and an exclusive end; the long cast keeps offset + limit from
        // overflowing int. E.g. limit 25, offset 50 gives 50 to 75.
        query.setRange(offset, (long) offset + limit);
    }

    /**
     * Wraps an SQL date expression in the organization's time into a conversion to the time of the system (the JVM's
     * default time zone, in which the dates are stored), with the zones' offsets of now.
     * 
     * @param sqlDate the SQL date expression, e.g. "CAST( :param AS DATETIME)"
     * @param organizationTimeZone the organization's time zone id, e.g. "Europe/Berlin"
     * @return the SQL expression of the converted date
     */
    public static String convertOrganizationDateToSystemTimezone(String sqlDate, String organizationTimeZone) {
        // Only the offsets reach the SQL, never the zone id; an unknown id makes forID throw
        // IllegalArgumentException.
        return String.format("CONVERT_TZ(%s, '%s', '%s')", sqlDate,
                getOffset(DateTimeZone.forID(organizationTimeZone)), getOffset(DateTimeZone.getDefault()));
    }

    private static String getOffset(DateTimeZone zone) {
        // The offset is the one in force now, so a date on the other side of a daylight saving
        // change gets the current offset.
        int minutes = zone.getOffset(System.currentTimeMillis()) / DateTimeConstants.MILLIS_PER_MINUTE;
        // Sign and absolute value are handled apart so hours and minutes stay non-negative: -210
        // minutes gives "-03:30", 345 gives "+05:45".
        return String.format("%s%02d:%02d", minutes < 0 ? "-" : "+", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }
}

/*
 * Accumulates the parts of one SQL query: select items, FROM and JOIN text, AND-joined conditions,
 * order and group items, named parameters, and totals queries of dependent tables. The getters
 * return each part as text for the caller to assemble.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.helper.DelimiterStringBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class QueryStatement {

    private static final String COMMA_SEP = ", "; //$NON-NLS-1$

    /**
     * The count select text, returned the same whatever has been appended.
     */
    private static final String SELECT_COUNT = " COUNT(*) ";
    private static final String DISTINCT = "DISTINCT";

    DelimiterStringBuilder select = new DelimiterStringBuilder(COMMA_SEP);

    /**
     * Holds the separate totals queries of joined tables, as built by
     * getSelectTotalQueryForDependency.
     */
    List<QueryStatement> dependenciesTotals = new ArrayList<>();

    StringBuilder from = new StringBuilder();

    StringBuilder join = new StringBuilder();

    /**
     * Conditions appended here are joined with AND, so each one should be self-contained.
     */
    DelimiterStringBuilder where = new DelimiterStringBuilder(" AND ");

    DelimiterStringBuilder orderBy = new DelimiterStringBuilder(COMMA_SEP);

    DelimiterStringBuilder groupBy = new DelimiterStringBuilder(COMMA_SEP);

    private Map<String, Object> parameters = new HashMap<String, Object>();

    private boolean useDistinct;

    public void appendSelect(String statement) {
        select.append(statement);
    }

    public void appendDependencyTotals(List<QueryStatement> statements) {
        dependenciesTotals.addAll(statements);
    }

    public void appendJoin(String statement) {
        // A null or empty statement is skipped. Others are concatenated without a separator, so
        // each must carry its own leading space.
        if (!StringUtils.isEmpty(statement)) {
            join.append(statement);
        }
    }

    public void appendFrom(String statement) {
        if (!StringUtils.isEmpty(statement)) {
            from.append(statement);
        }
    }

    public void appendWhere(String statement) {
        where.append(statement);
    }

    public void appendOrderBy(String statement) {
        orderBy.append(statement);
    }

    public void appendGroupBy(String statement) {
        groupBy.append(statement);
    }

    public String getSelect() {
        // DISTINCT is added only when the select is non-empty, giving for example " DISTINCT a, b
        // ".
        if (useDistinct && !select.toString().isEmpty()) {
            return String.format(" %s %s ", DISTINCT, select.toString());
        }
        return select.toString();
    }
    public List<QueryStatement> getDependenciesTotals(){
        return dependenciesTotals;
    }

    public String getFrom() {
        return from.toString();
    }

    public String getJoin() {
        return join.toString();
    }

    public String getWhere() {
        return where.toString();
    }

    public String getOrderBy() {
        return orderBy.toString();
    }

    /**
     * Forming of group by clause
     */
    public String getGroupBy() {
        // For the items a and b this gives " GROUP BY a, b ". With no items it gives an empty
        // string, so callers can append it unconditionally.
        String groupByValue = groupBy.toString();
        if (!StringUtils.isEmpty(groupByValue)) {
            return String.format(" GROUP BY %s ", groupByValue);
        }
        return "";
    }

    public void addParameters(Map<String, Object> parameters) {
        // Merges into the existing map, and a later value replaces an earlier one with the same
        // name.
        this.parameters.putAll(parameters);
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }
    public String getSelectCount() {
        return SELECT_COUNT;
    }

    public void setUseDistinct(boolean useDistinct) {
        this.useDistinct = useDistinct;
    }

    public boolean getUseDistinct() {
        return useDistinct;
    }

}

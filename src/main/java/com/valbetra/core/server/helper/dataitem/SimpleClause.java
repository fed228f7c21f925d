/*
 * Holds one where-condition text with its named parameters. Filter clauses also carry a position,
 * group number and linking operator.
 */
package com.valbetra.core.server.helper.dataitem;

import com.google.gwt.thirdparty.guava.common.base.Objects;
import com.valbetra.core.shared.model.ExpressionOperator;

import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

public class SimpleClause {

    private String statement;
    private Integer pos;
    private Integer groupExpressionNo;
    private ExpressionOperator linkingOperator;
    /**
     * Starts empty, so a clause with no parameters still returns a map.
     */
    private Map<String, Object> parameters = new HashMap<String, Object>();

    public SimpleClause() {

    }

    public SimpleClause(String statement) {
        this.statement = statement;
    }

    public SimpleClause(String statement, Integer pos, Integer groupExpressionNo, ExpressionOperator linkingOperator) {
        this.statement = statement;
        this.pos = pos;
        this.groupExpressionNo = groupExpressionNo;
        this.linkingOperator = linkingOperator;
    }

    public String getStatement() {
        return statement;
    }

    public void setStatement(String statement) {
        this.statement = statement;
    }

    public Integer getPos() {
        return pos;
    }

    public void setPos(Integer pos) {
        this.pos = pos;
    }

    public Integer getGroupExpressionNo() {
        return groupExpressionNo;
    }

    public void setGroupExpressionNo(Integer groupExpressionNo) {
        this.groupExpressionNo = groupExpressionNo;
    }

    public ExpressionOperator getLinkingOperator() {
        return linkingOperator;
    }

    public void setLinkingOperator(ExpressionOperator linkingOperator) {
        this.linkingOperator = linkingOperator;
    }

    public Map<String, Object> getParameters() {
        return parameters;
    }

    public void setParameters(Map<String, Object> parameters) {
        // Replaces the map reference itself, so later changes to the passed map show up in this
        // clause.
        this.parameters = parameters;
    }

    public boolean belongsToGroup(Integer groupExpressionNo) {
        // A null-safe comparison, so a clause with no group matches a null group number.
        return Objects.equal(this.groupExpressionNo, groupExpressionNo);
    }

    @Override
    public String toString() {
        return "SimpleClause [statement=" + statement + ", pos=" + pos + ", groupExpressionNo=" + groupExpressionNo
                + ", linkingOperator=" + linkingOperator + "]";
    }

    /**
     * Sorts by position with null positions last. For example, positions 2, null and 1 sort as 1,
     * 2, null.
     */
    public static class PositionComparator implements Comparator<SimpleClause> {
        @Override
        public int compare(SimpleClause o1, SimpleClause o2) {
            if (o1.getPos() == null)
                return (o2.getPos() == null) ? 0 : 1;
            if (o2.getPos() == null)
                return -1;
            return o1.getPos().compareTo(o2.getPos());
        }
    }

}

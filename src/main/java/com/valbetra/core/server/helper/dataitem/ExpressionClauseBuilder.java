package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.shared.model.ExpressionOperator;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;

/**
 * This class builds the expression clause for a where condition depending on the information
 * provided in the SimpleClauses it is populated with. It takes in consideration the group
 * expression number that is provided in the {@link SimpleClause} object, which is used for
 * determining the groups of expression.
 * 
 * 
 */
public class ExpressionClauseBuilder {
  
  private static final String SPACE_CHARACTER = " ";
  private StringBuilder sb;

  /**
   * Keyed by group number in order of first appearance, so groups are emitted in the order their
   * first clause arrived.
   */
  private Map<Integer, List<SimpleClause>> grouppedClauses = new LinkedHashMap<Integer, List<SimpleClause>>();
  private List<SimpleClause> orphanClauses = new ArrayList<SimpleClause>();
  /**
   * Parameters from all clauses are merged by name. A later clause with the same name replaces the
   * earlier value.
   */
  private Map<String, Object> parameters = new HashMap<String, Object>();

  /**
   * Adds the elements of a {@link SimpleClause} list to the this {@link ExpressionClauseBuilder}.
   * 
   * @param clauses A list of {@link SimpleClause} objects that are going to be added
   */
  public void addClauses(List<SimpleClause> clauses) {
    for (SimpleClause simpleClause : clauses) {

      // Add all parameters to the parameters map
      parameters.putAll(simpleClause.getParameters());

      // Ignore simple clauses which have empty statements
      if (StringUtils.isEmpty(simpleClause.getStatement())) {
        // The parameters were kept above, so they still reach the query even though this statement
        // is dropped.
        continue;
      }

      // Add the clause to the appropriate organization
      addClause(simpleClause);
    }
  }

  /*
   * Add clause by adding based on the group expression no or add as the orphaned.
   */
  private void addClause(SimpleClause simpleClause) {

    // If the group expression number does not exist then consider as orphan.
    if (simpleClause.getGroupExpressionNo() == null) {
      orphanClauses.add(simpleClause);
      return;
    }

    // The group list is now determined
    List<SimpleClause> clauseList = grouppedClauses.get(simpleClause.getGroupExpressionNo());

    // Create the group list on its first use.
    if (clauseList == null) {
      clauseList = new ArrayList<SimpleClause>();
      grouppedClauses.put(simpleClause.getGroupExpressionNo(), clauseList);
    }

    // We can safely add the simple clause to the list.
    clauseList.add(simpleClause);

  }

  /**
   * Converts the object's internal organization to a string representation. First it creates a list
   * which contains the groups in insertion order followed by the orphan clauses. Then it iterates
   * through the list and adds the expressions to the appropriate group, between appropriate brackets
   * and separated from each other with the appropriate operators.
   * 
   * @return The complete where clause statement build from the simple clauses inserted in this
   *         object
   */
  public String toStringValue() {

    // Get the complete groupped list
    List<List<SimpleClause>> groupList = getGrouppedList();

    // New string builder instance
    sb = new StringBuilder();

    // Populate the string builder adding on each outer loop the appropriate binding operator. The
    // operator is taken from the first of the simple clauses of the current group or on the orphan
    // list then used to add between groups.
    for (int i = 0; i < groupList.size(); i++) {
      // Between groups, the operator comes from the first clause of the later group, and the first
      // group's leading operator is never used. Example: A and B in group 1 with B linked by OR,
      // plus orphan C with no operator, give "( A  OR  B ) AND ( C )".
      List<SimpleClause> group = groupList.get(i);
      // An empty orphan list is skipped, so no empty brackets appear. With no clauses at all, the
      // result is an empty string.
      if (group.size() > 0) {
        if (i > 0) {
          addOperator(group.get(0));
        }

        // To string value for that group
        toStringValue(group);

      }
    }

    return sb.toString();
  }

  /*
   * Similar to the previous, but does not create the group list but works with a specific group as
   * defined in the param. Also adds the opening and closing brackets of the instance around the
   * whole group expression.
   */
  private void toStringValue(List<SimpleClause> group) {
    openBracket();
    for (int j = 0; j < group.size(); j++) {
      SimpleClause clause = group.get(j);
      if (j > 0) {
        addOperator(clause);
      }
      append(clause.getStatement());
    }
    closeBracket();
  }

  // Appends a open bracket to the builder instance.
  private void openBracket() {
    sb.append("(");
  }

  // Appends a close bracket to the builder instance.
  private void closeBracket() {
    sb.append(")");
  }

  // Adds the linking operator of a particular simple clause, AND if it has none.
  private void addOperator(SimpleClause c) {
    ExpressionOperator op = c.getLinkingOperator() == null ? ExpressionOperator.AND : c.getLinkingOperator();
    append(op.toString());
  }

  // Appends an expression surrounded by spaces to the builder instance.
  private void append(String expr) {
    sb.append(SPACE_CHARACTER + expr + SPACE_CHARACTER);
  }

  /*
   * Returns a new list composed of groups followed by the orphans list
   */
  private List<List<SimpleClause>> getGrouppedList() {
    List<List<SimpleClause>> groupList = new ArrayList<List<SimpleClause>>();
    groupList.addAll(grouppedClauses.values());
    // Orphans always come last as one bracketed group, whatever their positions.
    groupList.add(orphanClauses);
    return groupList;
  }

  /**
   * Gets the parameters of the clauses that are populated in this instance.
   * 
   * @return The parameters of this builder in a {@link Map}
   */
  public Map<String, Object> getParameters() {
    return parameters;
  }
}

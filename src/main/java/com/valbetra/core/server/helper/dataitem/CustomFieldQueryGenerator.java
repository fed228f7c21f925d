/*
 * Builds the SQL fragments that bring custom field values into a data item query: one joined
 * CUSTOMFIELDVALUE row per custom field key, select items, totals, filter conditions and sort
 * terms. Every fragment names a key's rows by the same alias, "CFV" plus the key with each
 * character outside letters, digits and underscore replaced by an underscore. The join from
 * getJoinStatement must therefore be in the query before the select, where or order-by fragments
 * can refer to it. getWhereStatement returns filter conditions separately with their parameters,
 * and getSelectTotalStatementForDependency reuses the parent query to build separate total
 * queries.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.factory.FilterConstraintParserFactory;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CustomFieldQueryGenerator {

    private static final String COMMA_SEP = ", ";

    /**
     * Each element is cast to CustomDataField where it is used, so any other DataField type causes
     * a ClassCastException.
     */
    private List<DataField> fields;

    private List<FilterConstraintParameter> constraintParameters;

    /**
     * Supplies the organization time handed to each filter constraint parser.
     */
    private DataItemGeneratorParams generatorParams;

    /**
     * Its FROM, WHERE, GROUP BY and parameters are copied into each dependency total query.
     */
    private QueryStatement parentQuery;

    public CustomFieldQueryGenerator(List<DataField> fields,
                                     List<FilterConstraintParameter> constraintParameters,
                                     DataItemGeneratorParams generatorParams,
                                     QueryStatement parentQuery) {
        this.fields = fields;
        this.constraintParameters = constraintParameters;
        this.generatorParams = generatorParams;
        this.parentQuery = parentQuery;
    }

    private String getFrom() {
        // The class's simple name in upper case, "CUSTOMFIELDVALUE".
        return CustomFieldValue.class.getSimpleName().toUpperCase();
    }

    /**
     * Each field becomes one select item named by its alias; for a NUMBER field with key
     * "loan-purpose" the item is " CAST( CFVloan_purpose.value AS DECIMAL(50, 10)) AS
     * CFVloan_purpose", and items are separated by ", ".
     */
    public String getSelectStatement() {
        DelimiterStringBuilder result = new DelimiterStringBuilder(COMMA_SEP);

        for (DataField field : fields) {
            CustomDataField customField = (CustomDataField) field;
            String alias = getAlias(customField);

            result.append(String.format(" %s AS %s", getSelectFieldWithCast(field, alias), alias));
        }

        return result.toString();
    }

    private String getSelectTotalStatement(DataField field) {
        String tableAlias = getAlias((CustomDataField) field);

        return String.format(" SUM(%s) AS %s", getSelectFieldWithCast(field, tableAlias), tableAlias);
    }

    /**
     * Only fields whose data type reports isNumber are summed; with no such field nothing is
     * appended.
     */
    protected String getSelectTotalStatement() {
        DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);
        for (DataField field : fields) {
            if (field.getDataType().isNumber()) {
                columnsSumStatement.append(getSelectTotalStatement(field));
            }
        }
        return columnsSumStatement.toString();
    }

    /**
     * For each numeric field, builds a query that sums the field over a second copy of
     * CUSTOMFIELDVALUE aliased "<alias>_ext". The query keeps only rows for which an EXISTS
     * subquery over the parent query's FROM finds a row whose encodedKey equals the outer row's.
     */
    protected List<QueryStatement> getSelectTotalStatementForDependency() {
        List<QueryStatement> totalQueriesForDependency = new ArrayList<QueryStatement>();

        for (DataField field : fields) {
            if (field.getDataType().isNumber()) {
                String customFieldAlias = getAlias((CustomDataField) field);
                String fromTable = getFrom();
                String externalTableAlias = String.format("%s_ext", customFieldAlias);
                String externalTableWithAlias = String.format("%s %s", fromTable, externalTableAlias);

                String selectFieldWithAlias = String.format(" SUM(%s) AS %s",
                        getSelectFieldWithCast(field, externalTableAlias),
                        customFieldAlias);

                QueryStatement totalQueryForDependency = new QueryStatement();
                totalQueryForDependency.appendSelect(selectFieldWithAlias);
                totalQueryForDependency.appendFrom(externalTableWithAlias);

                // build where statement
                String externalWhereField = String.format("%s.encodedKey", externalTableAlias);
                String internalWhereField = String.format("%s.encodedKey", customFieldAlias);
                StringBuilder whereCondition = new StringBuilder(String.format(" EXISTS ( SELECT %s.encodedKey FROM %s %s WHERE ",
                        customFieldAlias,
                        parentQuery.getFrom(),
                        parentQuery.getJoin(),
                        parentQuery.getWhere()));

                // The parent's WHERE conditions are prefixed only when present, so an empty parent
                // WHERE leaves no dangling AND.
                if (!parentQuery.getWhere().isEmpty()) {
                    whereCondition.append(parentQuery.getWhere());
                    whereCondition.append(" AND ");
                }
                whereCondition.append(String.format(" %s = %s ", internalWhereField, externalWhereField));
                // The parent's GROUP BY goes inside the subquery before it is closed, and the
                // parent's parameters are copied so placeholders in its copied WHERE still have
                // values.
                whereCondition.append(parentQuery.getGroupBy());
                whereCondition.append(")");

                totalQueryForDependency.appendWhere(whereCondition.toString());
                totalQueryForDependency.addParameters(parentQuery.getParameters());
                totalQueriesForDependency.add(totalQueryForDependency);
            }
        }

        return totalQueriesForDependency;
    }

    private String getSelectFieldWithCast(DataField field, final String tableAlias) {
        switch (field.getDataType()) {
            case NUMBER:
                // NUMBER values are cast to DECIMAL(50, 10), making SUM and ordering by the alias
                // numeric; other types select the raw value.
                return String.format("CAST( %s.value AS DECIMAL(50, 10))", tableAlias);
            default:
                return String.format("%s.value", tableAlias);
        }
    }

    /**
     * Generates the query join which must be added to the dataItemGenerator query .
     * 
     * @param parentAlias - the alias of the parent entity
     * @return the join statement for the custom fields or an empty string if no custom fields are configured
     */
    public String getJoinStatement(final String parentAlias) {
        // Keys from the data fields and the filter constraints are each joined once, even when a
        // key appears in both; the HashSet gives no fixed join order.
        final Set<String> customFieldKeys = getCustomFieldKeys(fields, constraintParameters);

        final StringBuilder joinStatement = new StringBuilder();
        for (final String key : customFieldKeys) {
            final String customFieldValueAlias = geAlias(key);
            // Every join is a LEFT JOIN, so parent rows without a value for a key still appear
            // with null there; filtering comes from getWhereStatement's clauses, not from the ON
            // condition.
            joinStatement.append(String.format(" LEFT JOIN %s AS %s ",
                    CustomFieldValue.class.getSimpleName().toUpperCase(),
                    customFieldValueAlias));
            joinStatement.append(String.format(" ON %s.customFieldKey = %s ", customFieldValueAlias,
                    FilterConstraintsParser.enquote(key)));
            joinStatement.append(String.format(" AND  %s.parentKey = %s.encodedKey ", customFieldValueAlias, parentAlias));
        }
        return joinStatement.toString();
    }

    /**
     * Iterate through the overall set of the configured dataFields and constraints and creates a set of containing all
     * the configured custom field keys of the parametrized data query.
     * 
     * @param fields the custom data fields of the query
     * @param filterConstraintParameters the custom field filter constraints of the query
     * @return a {@link Set} which contains the keys of the configured customFields of the data query.
     */
    private Set<String> getCustomFieldKeys(List<DataField> fields,
                                           List<FilterConstraintParameter> filterConstraintParameters) {
        final Set<String> customFieldKeys = new HashSet<>();

        for (DataField customDataField : fields) {
            customFieldKeys.add(((CustomDataField) customDataField).getKey());
        }

        for (final FilterConstraintParameter constraint : filterConstraintParameters) {
            customFieldKeys.add(constraint.getFilterSelection());
        }
        return customFieldKeys;
    }

    protected List<WhereClause> getWhereStatement() {
        List<WhereClause> whereClauses = new ArrayList<WhereClause>();

        Map<String, Integer> constraintSelectionCount = new HashMap<>();
        for (FilterConstraintParameter constraint : constraintParameters) {
            final String customFieldValueAlias = geAlias(constraint.getFilterSelection());
            // Counts constraints per key in list order, so two constraints on the same key get
            // indices 1 and 2, passed to the parser with the shared alias.
            constraintSelectionCount.merge(constraint.getFilterSelection(), 1, Integer::sum);

            FilterConstraintsParser filterConstraintsParser = new FilterConstraintParserFactory().createCustomFieldFilterConstraintParser(constraint,
                    customFieldValueAlias, generatorParams.getOrganizationTime(),
                    constraintSelectionCount.get(constraint.getFilterSelection()));

            // Each clause keeps its constraint, the parsed condition and the parser's parameters,
            // leaving the caller to combine the clauses.
            WhereClause clause = new WhereClause(constraint, filterConstraintsParser.parse());
            clause.setParameters(filterConstraintsParser.getQueryFilterParams());

            whereClauses.add(clause);
        }

        return whereClauses;
    }

    protected String getOrderByStatement(DataField field, SortingOrder sortingOrder) {

        // Sorts by the select alias, such as " CFVloan_purpose ", followed by the sorting order's
        // query string.
        return String.format(" %s %s ", getAlias((CustomDataField) field), sortingOrder.toQueryString());
    }

    /**
     * A key such as "a.b c" becomes "CFVa_b_c".
     */
    private String geAlias(final String key) {
        return "CFV" + key.replaceAll("[^A-Za-z0-9_]", "_");
    }

    private String getAlias(CustomDataField field) {
        return geAlias(field.getKey());
    }
}

/*
 * Builds the SQL fragments of one entity table for a larger query: the select list, FROM, LEFT
 * JOIN, where clauses, ORDER BY and column totals. Subclasses supply the entity class, the
 * expression for each field and the field behind each filter selection. The constructor merges the
 * mandatory and supplied fields and constraints, adds the sorted column and linked fields, then
 * builds a CustomFieldQueryGenerator whose output is appended to every fragment. A generator
 * without a join constraint is the root. Any other one joins to its parent and builds its totals
 * as separate queries tied to the parent query through EXISTS.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.helper.DataFieldHelper;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DelimiterStringBuilder;
import com.valbetra.core.shared.model.FilterConstraintParameter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.joda.time.DateTime;

public abstract class QueryGenerator {
    /**
     * Separates the items of select lists and of the IN lists made by getQuotedNames.
     */
    private static final String COMMA_SEP = ", ";  //$NON-NLS-1$

    

    /**
     * Built last in setupGenerator from the merged groups, so it also sees custom fields that came
     * in as the sorted column or through linked chains.
     */
    CustomFieldQueryGenerator customFieldQueryGenerator = null;

    /** Contains self linked fields, joined fields */
    protected FieldGroup fieldGroup;

    /** Contains linked constraints, filter constraints */
    protected FilterConstraintGroup constraintGroup;

    /** Contains relation between linked tables */
    protected JoinConstraint joinConstraint;

    /**
     * Holds the sorted column and sorting order. It is read during construction without a null
     * check, so the input must carry one.
     */
    protected ListFetchingInfo fetchingInfo;

    /**
     * Supplies the organization time and time zone given to each filter parser and read by
     * getOrganizationTime.
     */
    protected DataItemGeneratorParams generatorParams;

    /**
     * Named parameters registered through addQueryParameter. The same map is attached to the
     * select statement, the where clauses and each dependency totals query.
     */
    protected Map<String, Object> queryParameters;

    protected QueryType queryType;
    
    /**
     * The enclosing query. getSelectTotalQueryForDependency reads its FROM, JOIN, WHERE, GROUP BY
     * and parameters to correlate totals with it.
     */
    private QueryStatement parentQuery;

    /**
     * setupGenerator runs inside this constructor, so subclass overrides of getMandatoryFields and
     * the other hooks run before the subclass's own field initialisers.
     */
    public QueryGenerator(QueryGeneratorInput queryGeneratorInput) {
        queryParameters = new HashMap<String, Object>();
        fieldGroup = new FieldGroup();
        constraintGroup = new FilterConstraintGroup();
        queryType = queryGeneratorInput.getQueryType();
        joinConstraint = queryGeneratorInput.getJoinConstraint();
        fetchingInfo = queryGeneratorInput.getFetchingInfo();
        generatorParams = queryGeneratorInput.getGeneratorParams();
        parentQuery = queryGeneratorInput.getParentQuery();
        setupGenerator(queryGeneratorInput.getFieldGroup(), queryGeneratorInput.getConstraintGroup());
    }

    /**
     * Mandatory fields and constraints go in before the supplied ones. Linked fields are added
     * after both, so linked chains of mandatory fields are followed too.
     */
    private void setupGenerator(FieldGroup fieldGroup, FilterConstraintGroup constraintGroup) {
        this.fieldGroup.addFields(getMandatoryFields());
        if (fieldGroup != null) {
            this.fieldGroup.addFields(fieldGroup.getFields());
        }

        this.constraintGroup.addConstraints(getMandatoryFilterConstraints());
        if (constraintGroup != null) {
            this.constraintGroup.addConstraints(constraintGroup.getConstraints());
        }

        // Must come before the custom generator is built, since that generator takes the custom
        // fields that exist at that moment.
        addLinkedDataFields();
        customFieldQueryGenerator = new CustomFieldQueryGenerator(this.fieldGroup.getCustomFields(),
                this.constraintGroup.getCustomConstraints(), generatorParams, parentQuery);
    }

    /**
     * Only the root emits SUM columns in getSelectTotalStatement, and only a non-root emits a LEFT
     * JOIN in getJoinStatement.
     */
    public boolean isRootGenerator() {
        return joinConstraint == null;
    }

    /**
     * Throws a RuntimeException instead of returning null when the params carry no organization
     * time.
     */
    protected DateTime getOrganizationTime() {
        DateTime organizationTime = generatorParams.getOrganizationTime();
        if (organizationTime == null) {
            throw new RuntimeException("Organization time is not specified in the generator");
        }
        return organizationTime;
    }

    /**
     * Hook for fields selected on every query, merged before the supplied ones. The default adds
     * none.
     */
    protected List<DataField> getMandatoryFields() {
        return null;
    }

    /**
     * Hook for constraints applied on every query, merged before the supplied ones.
     */
    protected List<FilterConstraintParameter> getMandatoryFilterConstraints() {
        return null;
    }

    protected abstract Class<?> getEntityClass();

    /**
     * For an entity class Invoice this gives `Invoice`, while the table name from getFromStatement
     * is `INVOICE`.
     */
    protected String getDefaultAlias() {
        return "`"+getEntityClass().getSimpleName() + "`";
    }

    /**
     * @return the quoted name of the table of a persistent class, as {@link #getFromStatement()} names it
     */
    protected static String getTable(Class<?> entityClass) {
        return "`" + entityClass.getSimpleName().toUpperCase() + "`";
    }

    /**
     * @param alias the alias of the table in the query
     * @param columns the columns to add up
     * @return the sum of the columns of a row, a missing value counting as 0
     */
    public static String getColumnsSum(String alias, String... columns) {
        // For alias t and columns a and b this gives (IFNULL(t.a, 0) + IFNULL(t.b, 0)), so a NULL
        // column adds 0 instead of making the row's sum NULL.
        DelimiterStringBuilder sum = new DelimiterStringBuilder(" + ");
        for (String column : columns) {
            sum.append(String.format("IFNULL(%s.%s, 0)", alias, column));
        }
        return "(" + sum + ")";
    }

    /**
     * @return the names of the constants, quoted and separated by commas, as an IN condition lists them
     */
    public static String getQuotedNames(Collection<? extends Enum<?>> constants) {
        // Each constant name is wrapped in single quotes, so a set of OPEN and CLOSED gives
        // 'OPEN', 'CLOSED' in iteration order.
        DelimiterStringBuilder names = new DelimiterStringBuilder(COMMA_SEP);
        for (Enum<?> constant : constants) {
            names.append("'" + constant.name() + "'");
        }
        return names.toString();
    }

    /**
     * @param rowKey the key of the rows of a nested query
     * @param column a column of those rows
     * @return the value of the column when the nested query has a single row, else null
     */
    protected static String getSingleValue(String rowKey, String column) {
        // With one row, MIN returns that row's value. For example, rowKey c.ID and column c.NAME
        // give IF(COUNT(c.ID) = 1, MIN(c.NAME), NULL).
        return String.format("IF(COUNT(%s) = 1, MIN(%s), NULL)", rowKey, column);
    }

    public String getFromStatement() {
        StringBuilder statement = new StringBuilder();
        // Gives the upper-case table followed by the alias, such as `INVOICE` `Invoice`.
        // getJoinStatement reuses this text as its LEFT JOIN target.
        statement.append(String.format("`%s` %s",getEntityClass().getSimpleName().toUpperCase(), getDefaultAlias()));
        return statement.toString();
    }

    /**
     * Select statement depends on {@link #queryType}
     */
    public QueryStatement getSelectStatement() {
        String selectStatement = null;
        // COUNT_DATA adds an empty select list, since QueryStatement supplies the COUNT(*) text
        // separately. An unlisted type throws.
        switch (queryType) {
            case SELECT_DATA:
                selectStatement = getSelectDataStatement();
                break;
            case SUM_DATA:
                selectStatement = getSelectTotalStatement();
                break;
            case COUNT_DATA:
                selectStatement = "";
                break;
            default:
                throw new RuntimeException("Uncknown query type: " + queryType);
        }
        
        QueryStatement selectQuery = new QueryStatement();
        selectQuery.appendSelect(selectStatement);
        // The extra parameters are attached for every query type, including COUNT_DATA, whose
        // select is empty.
        selectQuery.addParameters(getExtraQueryParameters());
        
        return selectQuery;
    }

    /**
     * The list columns to fetch from eligible records
     */
    private String getSelectDataStatement() {
        DelimiterStringBuilder selectStatement = new DelimiterStringBuilder(COMMA_SEP);

        // A native field whose expression is empty is left out of the list. The custom field
        // columns follow after all native ones.
        for (DataField field : fieldGroup.getNativeFields()) {
            String selectFieldStatement = getSelectDataFieldStatement(field);
            if (!StringUtils.isEmpty(selectFieldStatement)) {
                // The alias from getFieldAlias is the name that getOrderByStatement sorts by.
                selectStatement.append(String.format("%s AS %s",selectFieldStatement, getFieldAlias(field)));
            }
        }
        String customFieldsSelectStatement = customFieldQueryGenerator.getSelectStatement();
        selectStatement.append(customFieldsSelectStatement);
        return selectStatement.toString();
        
    }

    private String getSelectTotalStatement() {
        // A non-root generator adds no sums here. Its totals come from
        // getSelectTotalQueryForDependency instead.
        if (isRootGenerator()) {
            DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);

            for (DataField field : fieldGroup.getNativeFields()) {
                // Only number fields that are not DEPRECATED and have a non-empty expression are
                // summed.
                if (getFieldSupportSum(field)) {
                    columnsSumStatement.append(getSelectTotalFieldWithAlias(field));
                }
            }
           String customFieldTotal = customFieldQueryGenerator.getSelectTotalStatement();
           columnsSumStatement.append(customFieldTotal);
            return columnsSumStatement.toString();
        } else {
            return "";
        }

    }

    /**
     * Builds a standalone totals query over this table under the alias `Name_ext`, keeping the
     * rows whose join key appears in a parent row. For entity Payment, the query reads FROM
     * `PAYMENT` `Payment_ext`, selects SUM over `Payment_ext` columns, and filters WHERE EXISTS
     * (SELECT key FROM parent FROM and JOIN WHERE parent conditions AND `Payment`.key =
     * `Payment_ext`.key plus the parent's GROUP BY). joinConstraint and parentQuery must both be
     * set.
     */
    public List<QueryStatement> getSelectTotalQueryForDependency(){
        
        String externalFromTable = String.format("`%s`",getEntityClass().getSimpleName().toUpperCase());
        String externalTableAlias = String.format("`%s_ext`",getEntityClass().getSimpleName());
        String externalFromTableWithAlias = String.format("%s %s", externalFromTable,externalTableAlias);

        List<QueryStatement> totalQueriesForDependency = new ArrayList<>();

        DelimiterStringBuilder columnsSumStatement = new DelimiterStringBuilder(COMMA_SEP);
        for (DataField field : fieldGroup.getNativeFields()) {
            if (getFieldSupportSum(field)) {
                String selectField = getSelectTotalFieldWithAlias(field);
                // A plain text replace, so every occurrence of the default alias inside the
                // expression, nested subqueries included, is moved to the external alias.
                selectField = selectField.replace(getDefaultAlias(), externalTableAlias);
                columnsSumStatement.append(selectField);
            }
        }
        // When no native field can be summed, no native query is made, but the custom field totals
        // are still added below.
        if(!columnsSumStatement.toString().isEmpty()){
            QueryStatement totalQueryForDependency = new QueryStatement();
            totalQueryForDependency.appendSelect(columnsSumStatement.toString());
            totalQueryForDependency.appendFrom(externalFromTableWithAlias);

            // The inner expression keeps the default alias, which resolves against the parent's
            // FROM and JOIN text.
            String internalWhereField = getSelectDataFieldStatement(joinConstraint.getRightTableField());
            String externalWhereField = internalWhereField.replace(getDefaultAlias(), externalTableAlias);
            StringBuilder whereCondition = new StringBuilder(
                    String.format(" EXISTS ( SELECT %s FROM %s %s WHERE ",internalWhereField,parentQuery.getFrom(),parentQuery.getJoin()));
            // The parent's conditions come first and are joined by AND to the correlation
            // equality. When the parent has no conditions, only the equality is used.
            if(!parentQuery.getWhere().isEmpty()){
                whereCondition.append(parentQuery.getWhere());
                whereCondition.append(" AND ");
            }
            whereCondition.append(String.format(" %s = %s ",internalWhereField,externalWhereField));
            // getGroupBy returns an empty string when the parent has no grouping, so nothing is
            // added in that case.
            whereCondition.append(parentQuery.getGroupBy());
            whereCondition.append(")");
            totalQueryForDependency.appendWhere(whereCondition.toString());
            
            // The parent's parameters go in first. On a name clash, putAll lets this generator's
            // extra parameters win.
            totalQueryForDependency.addParameters(parentQuery.getParameters());
            totalQueryForDependency.addParameters(getExtraQueryParameters());
            
            totalQueriesForDependency.add(totalQueryForDependency);
        }
        totalQueriesForDependency.addAll(customFieldQueryGenerator.getSelectTotalStatementForDependency());
        return totalQueriesForDependency;
    }
    
    /**
     * For a non-root generator this gives LEFT JOIN `T` `Alias` ON rightExpr = leftColumn. The
     * custom field joins are appended for the root as well.
     */
    public String getJoinStatement() {
        StringBuilder joinStatement = new StringBuilder();
        if (joinConstraint != null) {
            joinStatement.append(" LEFT JOIN ");
            joinStatement.append(getFromStatement());
            joinStatement.append(" ON ");
            joinStatement.append(getConditionStatement(joinConstraint));
        }
        joinStatement.append(customFieldQueryGenerator.getJoinStatement(getDefaultAlias()));
        return joinStatement.toString();
    }

    /**
     * The clause order is the default where text (possibly empty), one WhereClause per FILTER
     * constraint, an empty clause carrying the extra parameters, then the custom field clauses.
     */
    protected List<SimpleClause> getWhereStatement() {
        List<SimpleClause> clauses = new ArrayList<SimpleClause>();
        clauses.add(new SimpleClause(getDefaultWhereStatement()));
        
        // Counts constraints per field, so the parser gets the occurrence number: 1 for the first
        // constraint on a field, 2 for the second, and so on.
        Map<DataField, Integer> constraintSelectionCount = new HashMap<>();
        if (constraintGroup != null) {
            for (FilterConstraintParameter constraint : constraintGroup
                    .getNativeConstraints(FilterConstraintPurpose.FILTER)) {
                // getDataField must resolve every filter selection, because the result is used
                // right away for its data type.
                DataField dataField = getDataField(constraint.getFilterSelection());
                if (constraintSelectionCount.containsKey(dataField)) {
                    constraintSelectionCount.put(dataField, constraintSelectionCount.get(dataField) + 1);
                } else {
                    constraintSelectionCount.put(dataField, 1);
                }

                FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(
                        getSelectDataFieldStatement(dataField), constraint, dataField.getDataType(),
                        constraintSelectionCount.get(dataField));
                filterConstraintsParser.setCurrentOrganizationTime(generatorParams.getOrganizationTime());
                filterConstraintsParser.setOrganizationTimeZone(generatorParams.getOrganizationTimeZone());
                WhereClause clause = new WhereClause(constraint, filterConstraintsParser.parse());
                clause.setParameters(filterConstraintsParser.getQueryFilterParams());
                clauses.add(clause);
            }
            
            // Has no text and exists only so that the extra parameters travel with the where
            // clauses.
            SimpleClause clause = new SimpleClause();
            clause.setParameters(getExtraQueryParameters());
            clauses.add(clause);
            clauses.addAll(customFieldQueryGenerator.getWhereStatement());
        }
        return clauses;

    }

    /**
     * Adding a parameter under a name that already exists replaces the earlier value.
     */
    protected void addQueryParameter(String paramName, Object param) {
        queryParameters.put(paramName, param);
    }

    private Map<String, Object> getExtraQueryParameters() {
        return queryParameters;
    }

    /**
     * Can be overriden to add some default filter constraint
     */
    protected String getDefaultWhereStatement() {
        return "";
    }

    /**
     * Returns null when no column is sorted, when the column is not sortable, or when it is
     * neither native nor custom. The order defaults to ASCENDING.
     */
    protected String getOrderByStatement() {
        DataField sortingField = fetchingInfo.getSortedColumn();
        if (sortingField != null && sortingField.getSortingCapabilities().isSortable()) {
            SortingOrder order = fetchingInfo.getSortingOrder() != null ? fetchingInfo.getSortingOrder()
                    : SortingOrder.ASCENDING;

            if (sortingField.getDataFieldType().isNative()) {
                String orderByFieldName = null;
                // Sorts by the select alias, which exists because addLinkedDataFields puts the
                // sorted column into the field group.
                orderByFieldName = getFieldAlias(sortingField);
                return String.format("%s %s", orderByFieldName, order.toQueryString());
            } else if (sortingField.getDataFieldType().isCustom()) {
                return customFieldQueryGenerator.getOrderByStatement(sortingField, order);
            } else {
                return null;
            }
        }
        return null;
    }

    /**
     * The default groups by nothing and ignores the field list.
     */
    protected String getGroupByStatement(List<DataField> allDataFields) {
        return "";
    }

    private boolean getFieldSupportSum(DataField field) {
        return field.getDataType().isNumber()
                && field.getDisplayingCapabilities() != DisplayingCapabilities.DEPRECATED
                && !StringUtils.isEmpty(getSelectDataFieldStatement(field));
    }

    /**
     * For an expression x this gives " SUM(x) ", with the padding spaces kept in the select list.
     */
    private String getFieldSum(DataField field) {
        return String.format(" SUM(%s) ", getSelectDataFieldStatement(field));
    }

    private String getSelectTotalFieldWithAlias(DataField field) {
        return String.format("%s AS %s", getFieldSum(field), getFieldAlias(field));
    }

    /**
     * Gives this table's right-field expression = the parent column name, which is taken as given
     * with no alias rewriting.
     */
    private String getConditionStatement(JoinConstraint joinConstraint) {
        StringBuilder condition = new StringBuilder();
        condition.append(getSelectItems(joinConstraint.getRightTableField()));
        condition.append(" = ");
        condition.append(joinConstraint.getLeftTableColumnName());
        return condition.toString();
    }

    /**
     * Joins the data item type and the field's string form with DataFieldHelper.DASH_STRING. The
     * select list and ORDER BY both rely on this alias, so changing it changes both.
     */
    private String getFieldAlias(DataField field) {
        return String.format("%s" + DataFieldHelper.DASH_STRING + "%s", field.getDataItemType().toString(), field.toString());
    }

    /**
     * Nested query is the query just like: (SELECT count(XXX) FROM DDD D LEFT JOIN III I on I.ID=D.ID WHERE
     * D.XDSDF>3M)
     */
    protected String createNestedQuery(DataField dataField, String selectStatement) {
        // Gives (SELECT sel FROM nestedFrom WHERE cond ), dropping the WHERE when the hook returns
        // null or an empty string. Subclasses supply the FROM through getNestedFromStatement.
        StringBuilder itemToSelect = new StringBuilder();
        itemToSelect.append("(SELECT ");
        itemToSelect.append(selectStatement);
        itemToSelect.append(" FROM ");
        itemToSelect.append(getNestedFromStatement(dataField));

        String whereStatement = getNestedWhereStatement(dataField);
        if (whereStatement != null && !whereStatement.isEmpty()) {
            itemToSelect.append(" WHERE ");
            itemToSelect.append(whereStatement);
        }
        itemToSelect.append(" ) ");
        return itemToSelect.toString();
    }

    protected String getNestedFromStatement(DataField dataField) {
        return null;
    }

    protected String getNestedWhereStatement(DataField dataField) {
        return null;
    }

    /**
     * Feeds select, filter, sum and dependency-correlation expressions. getConditionStatement
     * calls getSelectItems directly, so an override here does not change the join condition.
     */
    protected String getSelectDataFieldStatement(DataField dataField) {
        return getSelectItems(dataField);
    }

    protected abstract String getSelectItems(DataField dataField);

    protected abstract DataField getDataField(String filterSelection);

    protected boolean atLeastOneFieldContainedForJoin(List<? extends DataField> fields) {
        // Since && binds tighter than ||, this is true when any selected field, any constraint
        // field, or the sorted column is in the list.
        return fieldGroup != null && fieldGroup.atLeastOneFieldContained(fields)
                || constraintGroup != null && constraintGroup.atLeastOneFieldContained((List) fields)
                || fetchingInfo.getSortedColumn() != null && fields.contains(fetchingInfo.getSortedColumn());
    }

    protected FilterConstraintParameter getFilterConstraint(DataField dataField) {
        return constraintGroup.getConstraint(dataField);
    }

    protected void addFilterConstraint(FilterConstraintParameter constraintParameter) {
        constraintGroup.addItem(constraintParameter);
    }

    /**
     * Adds the sorted column if missing, then every field reachable through the linked data field chain of the
     * selected fields
     */
    private void addLinkedDataFields() {
        // The sorted column is added when it is missing, so its select alias exists for ORDER BY.
        if (fetchingInfo.getSortedColumn() != null && !fieldGroup.constainsField(fetchingInfo.getSortedColumn())) {
            fieldGroup.addField(fetchingInfo.getSortedColumn());
        }
        // The LinkedHashSet drops duplicates and keeps first-seen order. A chain A to B to C adds
        // B and C once each, even when several fields share that chain.
        Set<DataField> fieldsToAdd = new LinkedHashSet<>();
        for (DataField field : fieldGroup.getFields()) {
            addLinkedDataField(field, fieldsToAdd);
        }
        fieldGroup.addFields(new ArrayList<>(fieldsToAdd));
    }

    private void addLinkedDataField(DataField dataField, Set<DataField> currentLinkedDataFields) {
        // The recursion follows getLinkedDataField until it reaches null, adding every field on
        // the way.
        DataField linkedColumn = dataField.getLinkedDataField();
        if (linkedColumn == null) {
            return;
        }
        currentLinkedDataFields.add(linkedColumn);
        addLinkedDataField(linkedColumn, currentLinkedDataFields);
        
    }
}

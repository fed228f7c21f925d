package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.BytesUtil;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilterConstraintPurpose;
import com.valbetra.core.shared.data.FilterElement;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.helper.DataFieldUtils;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jdo.Transaction;

import org.apache.commons.lang.StringEscapeUtils;
import org.joda.time.DateTime;

/**
 * This progressively builds up the SQL Query to retrieve the list of ListItems and the DataItemTotals. See the subclasses to see the specific
 * implementation. In general, the developers have to keep extending this through the various protected methods and generate the appropriate
 * query.
 */
public abstract class DataItemGenerator<I extends DataItem, F extends DataField> {

    /**
     * The insertion order of this set is the column order of the SELECT. The set also drops a
     * field that is added twice, for example a mandatory field that was also requested.
     */
    protected Set<F> dataFields = new LinkedHashSet<F>();
    protected final ListFetchingInfo fetchingInfo;
    protected final DataItemType dataItemType;
    protected DataItemGeneratorParams dataItemGeneratorParams;
    protected Map<String, Object> queryParameters = new HashMap<String, Object>();

    /**
     * Holds the columns as requested, plus the mandatory fields, before data store replacement,
     * and may hold duplicates. After fetching it is used to put the values back under the
     * requested columns.
     */
    private List<F> originalDataFields = new ArrayList<F>();
    /**
     * The native constraints are split by purpose. Only the FILTER ones go into the WHERE
     * statement; both lists are searched by getFilterConstraint.
     */
    protected List<FilterConstraintParameter> nativeFilterConstraints = new ArrayList<FilterConstraintParameter>();
    protected List<FilterConstraintParameter> nativeDataComptationFilterConstraints = new ArrayList<FilterConstraintParameter>();

    private CustomFieldDataItemGenerator customFieldDataItemGenerator;

    // when custom field columns are selected, the SELECT uses DISTINCT
    private boolean hasCustomFieldColumns;

    public DataItemGenerator(ListFetchingInfo fetchingInfo,
                             DataItemType listType,
                             ListFilter filter,
                             DataItemGeneratorParams dataItemGeneratorParams) {
        this.fetchingInfo = fetchingInfo;
        this.dataItemType = listType;
        this.dataItemGeneratorParams = dataItemGeneratorParams;
        this.customFieldDataItemGenerator = new CustomFieldDataItemGenerator();
        // With no filter, both constraint lists stay empty and the WHERE statement is empty.
        if (filter != null) {
            this.customFieldDataItemGenerator.setFilter(filter);
            nativeFilterConstraints = new ArrayList<FilterConstraintParameter>();
            for (FilterConstraintParameter constraint : filter.getConstraints()) {

                if (constraint.isNative()) {
                    if (constraint.getConstraintPurpose() == FilterConstraintPurpose.FILTER) {
                        nativeFilterConstraints.add(constraint);
                    } else if (constraint.getConstraintPurpose() == FilterConstraintPurpose.COMPUTE_DATA) {
                        nativeDataComptationFilterConstraints.add(constraint);
                    }
                }
            }
            // This runs over all constraints, native or not, and changes the filter's own
            // constraint objects.
            sanitazeFilterConstraintParams(filter.getConstraints());
        }
    }

    /**
     * We have to ensure that we add the mandatory fields always.
     */
    public void setDataFieldColumns(List<F> columnsList) {
        // The order matters. Linked fields are added after the mandatory, requested and sort
        // columns, so their links are followed too. Deprecated fields are removed last.
        originalDataFields.clear();
        originalDataFields.addAll(columnsList);
        originalDataFields.addAll(getMandatoryDataFields());

        dataFields.clear();
        // Mandatory fields are added first, so they come first in the SELECT.
        dataFields.addAll(getMandatoryDataFields());
        dataFields.addAll(getProcessedColumnsBeforeFetching(originalDataFields));

        addLinkedDataFields();

        // Custom fields are taken before deprecated fields are removed. A deprecated custom column
        // still turns on DISTINCT and is still passed to the custom field generator.
        List<CustomDataField> customDataFields = (List) DataFieldUtils.filterDataFieldsByType(dataFields, DataFieldType.CUSTOM);
        hasCustomFieldColumns = customDataFields.size() > 0;
        customFieldDataItemGenerator.setCustomDataFields(customDataFields);
        removeDeprecatedFields();
    }

    /**
     * Replaces the columns that have a data store field with that field, so the value is fetched from the data store. A data store field
     * shared by several columns appears only once.
     */
    private List<F> getProcessedColumnsBeforeFetching(List<F> columnList) {
        List<F> resultList = getProcessedColumnsForDataStoreColumns(columnList);
        return resultList;
    }

    private List<F> getProcessedColumnsForDataStoreColumns(List<F> columnList) {
        // The LinkedHashSet keeps first-seen order and keeps a shared data store field once. For
        // example, columns A and B with data store field S, plus C, give [S, C].
        Set<F> resultList = new LinkedHashSet<F>();
        for (F field : columnList) {
            if (field.getDataStoreField() != null) {
                resultList.add((F) field.getDataStoreField());
            } else {
                resultList.add(field);
            }
        }
        return new ArrayList<F>(resultList);

    }

    /**
     * Finishing treatment of items based on the status of dataField and origialDataField collection
     * 
     * @param items the fetched items
     */
    protected void processItemsAfterFetching(List<I> items) {
        processValuesFromDataStoreField(items);
    }

    /**
     * Here we take care of the values: <br>
     * 
     * (1)value data store field converted into value from the original data field<br>
     * (2)value of java blobs, deserialized from their byte content
     * 
     * @param items the fetched items
     */
    private void processValuesFromDataStoreField(List<I> items) {
        // Data store fields are removed only after every item is processed. Each column sharing
        // the same data store field can still read its value.
        Set<F> fieldsToRemove = new LinkedHashSet<F>();
        for (I item : items) {
            for (F field : dataFields) {
                if (field.getDataType() == DataType.JAVA_BLOB) {

                    // Every JAVA_BLOB field is expected to come back from the query as a byte
                    // array. It is replaced in place by the deserialized object.
                    item.put(field, BytesUtil.getObjectFromByteContent((byte[]) item.getValue(field)));
                }
            }
            for (F field : originalDataFields) {
                if (field.getDataStoreField() != null) {
                    // With the default getValueFromFieldDataStoreValue, the column's value becomes
                    // null.
                    Object value = getValueFromFieldDataStoreValue(field, item.getValue(field.getDataStoreField()));
                    item.put(field, value);
                    fieldsToRemove.add((F) field.getDataStoreField());
                }
            }
        }
        if (!fieldsToRemove.isEmpty()) {
            for (F field : fieldsToRemove) {
                for (I item : items) {
                    item.remove(field);
                }
            }
        }
    }

    /**
     * If performing the datastore field processing registration, the value for the data field should be calculated.
     * 
     * @param field the data field
     * @param dataStoreValue the value of its data store field
     * @return field value based on the data store field value, null by default
     */
    protected Object getValueFromFieldDataStoreValue(F field, Object dataStoreValue) {
        // Subclasses that use data store fields override this. Otherwise those columns come back
        // null.
        return null;
    }

    /**
     * Modify values of the filter constraints so they are escaped properly
     * 
     * @param filterConstraints the constraints to escape
     */
    private void sanitazeFilterConstraintParams(List<FilterConstraintParameter> filterConstraints) {
        for (FilterConstraintParameter parameter : filterConstraints) {
            // IN constraints are left untouched, and their second value is not escaped.
            if (parameter.getFilterElement() == FilterElement.IN) {
                continue;
            }
            // the value itself is escaped where it is quoted (FilterConstraintsParser.enquote), once per query
            if (parameter.getSecondValue() != null) {
                // escapeSql doubles each single quote, so a value like O'Neil becomes O''Neil.
                parameter.setSecondValue(StringEscapeUtils.escapeSql(parameter.getSecondValue()));
            }
        }
    }

    private void removeDeprecatedFields() {

        // The loop runs over a copy, so removing from dataFields does not break the iteration.
        Set<F> availableDataFields = new LinkedHashSet<F>(dataFields);
        for (F dataField : availableDataFields) {
            if (dataField.getDisplayingCapabilities() == DisplayingCapabilities.DEPRECATED) {
                dataFields.remove(dataField);
            }
        }
    }

    /**
     * If the column that is being requested sorts extra columns in particular to be used then it is needed also to get those columns (such as
     * the name of the client, in order to sorted them properly).
     */
    private void addLinkedDataFields() {
        // The sorted column is added because ORDER BY refers to it by its SELECT alias.
        if (fetchingInfo.getSortedColumn() != null && !dataFields.contains(fetchingInfo.getSortedColumn())) {
            dataFields.add((F) fetchingInfo.getSortedColumn());
        }

        // Linked fields are collected apart and added after the loop. Adding to dataFields while
        // iterating over it would throw ConcurrentModificationException.
        Set<F> fieldsToAdd = new LinkedHashSet<F>();
        for (F field : dataFields) {
            addLinkedDataField(field, fieldsToAdd);
        }

        dataFields.addAll(fieldsToAdd);
    }

    /**
     * Adds a linked data field if there's one.
     */
    private void addLinkedDataField(F forColumn, Set<F> currentLinkedDataFields) {
        DataField linkedColumn = forColumn.getLinkedDataField();
        if (linkedColumn == null) {
            return;
        }
        currentLinkedDataFields.add((F) linkedColumn);
        // Chains are followed until a field has no linked field. A -> B -> C adds B and C, so
        // every chain must end.
        addLinkedDataField((F) linkedColumn, currentLinkedDataFields);
    }

    /**
     * Fetches the {@link DataItem}s using the query that we generated.
     */
    public List<I> getDataItems(Transaction tx) {

        DataItemQuery<I> query = new DataItemQuery<I>(dataItemType);
        // The parameters must be cleared before the WHERE statement is built, because building it
        // adds the filter parameters again.
        queryParameters.clear();

        // Clauses are appended in SQL order, because DataItemQuery does not reorder them.
        query.appendSelect(getSelectStatement(QueryType.SELECT_DATA));
        query.appendFrom(getDefaultFromStatement());
        query.appendUseIndex(getUseIndexStatement());
        query.appendJoin(getDefaultJoinStatement(QueryType.SELECT_DATA));
        query.appendWhere(getDefaultWhereStatement());
        query.appendGroupBy(getDefaultGroupByStatement());
        query.appendOrderBy(getOrderByItem(), fetchingInfo.getSortingOrder());
        query.setResultsLimit(fetchingInfo.getDataPagination());
        query.addParameters(customFieldDataItemGenerator.getQueryParameters());
        // Generator parameters are added after the custom field ones, so a name present in both
        // keeps the generator's value.
        query.addParameters(queryParameters);
        List<I> items = query.execute(tx);
        // Runs on the fetched page only, after the query.
        processItemsAfterFetching(items);
        return items;
    }

    protected void addQueryParameter(String paramName, Object param) {
        queryParameters.put(paramName, param);
    }

    protected void addQueryParameters(Map<String, Object> params) {
        queryParameters.putAll(params);
    }

    /**
     * Fetches the {@link DataItemTotals} for the current query.
     */
    public DataItemTotals getDataItemTotals(Transaction tx) {
        if (!canCalculateTotals()) {
            // Returns empty totals without running a query.
            return new DataItemTotals();
        }

        DataItemQuery<DataItemTotals> query = new DataItemQuery<DataItemTotals>(dataItemType);
        queryParameters.clear();
        // There is no USE INDEX, GROUP BY, ORDER BY or LIMIT, so the sums cover all matching rows,
        // not only the current page.
        query.appendSelect(getSelectStatement(QueryType.SUM_DATA));
        query.appendFrom(getDefaultFromStatement());
        query.appendJoin(getDefaultJoinStatement(QueryType.SUM_DATA));
        query.appendWhere(getDefaultWhereStatement());
        query.addParameters(customFieldDataItemGenerator.getQueryParameters());
        query.addParameters(queryParameters);
        return query.executeTotals(tx);
    }

    /**
     * There should be some numbers in the columns that require summing, that are not deprecated, otherwise there is no need to execute the
     * queries and to perform the sums
     */
    protected boolean canCalculateTotals() {
        for (DataField column : this.dataFields) {
            if (column.getDataType().isNumber() && column.getDisplayingCapabilities() != DisplayingCapabilities.DEPRECATED) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets the total items count by running a COUNT query with the current FROM, JOIN and WHERE statements.
     */
    public int getTotalItemsCount(Transaction tx) {
        DataItemQuery<DataItemTotals> query = new DataItemQuery<DataItemTotals>(dataItemType);

        queryParameters.clear();
        // The count ignores pagination and ordering, like the totals.
        query.appendSelect(getSelectCountStatement());
        query.appendFrom(getDefaultFromStatement());
        query.appendJoin(getDefaultJoinStatement(QueryType.COUNT_DATA));
        query.appendWhere(getDefaultWhereStatement());
        query.addParameters(customFieldDataItemGenerator.getQueryParameters());
        query.addParameters(queryParameters);

        return query.executeCount(tx);
    }

    /**
     * Puts together the SELECT statement from the SELECT statements for each particular column.
     */
    protected String getSelectStatement(QueryType queryType) {

        StringBuilder itemsToSelect = new StringBuilder();
        // DISTINCT applies to the whole row, and getSelectCountStatement counts with DISTINCT
        // under the same condition.
        if (hasCustomFieldColumns) {
            itemsToSelect.append(" DISTINCT ");
        }

        int index = 0;

        int columnsSize = dataFields.size();
        String comma = ", ";
        for (F column : dataFields) {

            String selectStatement = "";
            // Any other query type selects nothing for the column.
            switch (queryType) {
                case SELECT_DATA:
                    selectStatement = getSelectStatement(column, false);
                    break;
                case SUM_DATA:
                    if (!column.getDataType().isNumber()) {
                        selectStatement = "";
                    } else {
                        selectStatement = getSelectStatement(column, true);
                    }
                    break;
            }

            if (!selectStatement.isEmpty()) {
                itemsToSelect.append(selectStatement);
                itemsToSelect.append(" AS ");
                if (column.getDataFieldType().isNative()) {
                    if (queryType == QueryType.SUM_DATA) {
                        // A native sum is aliased as <item type>__<column>. A plain select uses
                        // the column name alone, which is also what getOrderByItem returns.
                        itemsToSelect.append(column.getDataItemType().toString() + "__" + column);
                    } else {
                        itemsToSelect.append(column);
                    }
                } else {
                    itemsToSelect.append(getSelectCustomDataFieldStatement(column));
                }
                // The comma is decided by the position in dataFields, not by what remains to be
                // selected. Skipped trailing columns leave a comma that is removed below.
                if (index < columnsSize - 1) {
                    itemsToSelect.append(comma);
                }
            }
            index++;
        }

        // if the last part of the select statement is comma delete it
        if (itemsToSelect.length() > comma.length() && itemsToSelect.substring(itemsToSelect.length() - comma.length()).equals(comma)) {
            itemsToSelect.delete(itemsToSelect.length() - comma.length(), itemsToSelect.length());
        }
        return itemsToSelect.toString();
    }

    /**
     * Creates the custom field statement starting from the column and the table. Number values are cast to decimals.
     */
    private String getSelectCustomDataFieldStatementWithCast(F column) {
        assert column.getDataFieldType().isCustom();
        String customFieldKey = ((CustomDataField) column).getKey();
        switch (column.getDataType()) {
            case NUMBER:
                // The cast makes SUM and the result numeric, with up to 50 digits, 10 of them
                // after the decimal point.
                return "CAST(" + customFieldDataItemGenerator.getCustomFieldAlias(customFieldKey) + ".value AS DECIMAL(50, 10))";
            default:
                return customFieldDataItemGenerator.getCustomFieldAlias(customFieldKey) + ".value";
        }
    }

    /**
     * Returns the alias of the custom field, used to name the selected value.
     */
    private String getSelectCustomDataFieldStatement(F column) {
        assert column.getDataFieldType().isCustom();
        return customFieldDataItemGenerator.getCustomFieldAlias(((CustomDataField) column).getKey());
    }

    /**
     * Gets the SELECT statement for a particular column. See the subclasses to see what's happening for each particular item type.
     */
    protected abstract String getSelectDataFieldStatement(F dataField);

    /**
     * Gets the default FROM statement.
     */
    protected abstract String getDefaultFromStatement();

    /**
     * The alias of the main table in the FROM statement. It is also used for the custom fields join and the count statement.
     */
    protected abstract String getDefaultAlias();

    /**
     * Gets the WHERE statement.<br>
     * <br>
     * This will use the native filter constraints, and add the parameter values produced by the parser to the query parameters.<br>
     * <br>
     * Subclasses might need to override this if the default view is not used, and additional constraints are needed, for example.
     */
    protected String getDefaultWhereStatement() {
        StringBuilder statement = new StringBuilder();
        // This counts how many constraints on the same field have been seen so far. The parser
        // gets that count, so two constraints on one field get 1 and 2.
        Map<DataField, Integer> constraintSelectionCount = new HashMap<DataField, Integer>();

        for (FilterConstraintParameter constraint : nativeFilterConstraints) {
            assert constraint.isNative();
            // AND goes before every constraint but the first.
            if (nativeFilterConstraints.indexOf(constraint) != 0) {
                statement.append(" AND ");
            }
            F dataField = getDataField(constraint.getFilterSelection());
            if (constraintSelectionCount.containsKey(dataField)) {
                constraintSelectionCount.put(dataField, constraintSelectionCount.get(dataField) + 1);
            } else {
                constraintSelectionCount.put(dataField, 1);
            }

            FilterConstraintsParser filterConstraintsParser = new FilterConstraintsParser(getSelectDataFieldStatement(dataField), constraint,
                    dataField.getDataType(), constraintSelectionCount.get(dataField));
            // dataItemGeneratorParams must be set when there are native filter constraints; it is
            // not null-checked here.
            filterConstraintsParser.setCurrentOrganizationTime(dataItemGeneratorParams.getOrganizationTime());
            filterConstraintsParser.setOrganizationTimeZone(dataItemGeneratorParams.getOrganizationTimeZone());
            statement.append(filterConstraintsParser.parse());
            // The parser's parameters go into queryParameters. That is why each query clears them
            // before building the WHERE statement.
            addQueryParameters(filterConstraintsParser.getQueryFilterParams());
        }
        return statement.toString();
    }

    /**
     * An empty result still makes appendGroupBy add a single space.
     */
    protected String getDefaultGroupByStatement() {
        return "";
    }

    protected String getUseIndexStatement() {
        return "";
    }

    /**
     * There are certain columns that might require an extra from statement (containing nested query or not).
     */
    protected abstract String getFromStatement(F dataField);

    /**
     * The where statement applicable to particular fields
     */
    protected abstract String getWhereStatement(F dataField);

    /**
     * Fetches all available mandatory fields.
     */
    protected abstract List<F> getMandatoryDataFields();

    protected abstract F getDataField(String filterSelection);

    /**
     * Wraps the select statement with the sum if asked, otherwise returns it directly.
     * 
     * @param column the column to select
     * @param isForSum whether the statement is wrapped in a SUM
     * @return the select statement for the column
     */
    protected String getSelectStatement(F column, boolean isForSum) {
        if (column.getDataFieldType().isNative()) {
            if (isForSum) {
                // The trailing space is part of the statement, before the " AS " alias.
                return "SUM(" + getSelectDataFieldStatement(column) + ") ";
            } else {
                return getSelectDataFieldStatement(column);
            }
        } else {
            if (isForSum) {
                return "SUM(" + getSelectCustomDataFieldStatementWithCast(column) + ") ";
            } else {
                return getSelectCustomDataFieldStatementWithCast(column);
            }
        }
    }

    /**
     * Returns the select statement to get the item count.
     */
    protected String getSelectCountStatement() {
        StringBuilder itemsToSelect = new StringBuilder();
        itemsToSelect.append(" COUNT(");
        if (hasCustomFieldColumns) {
            itemsToSelect.append("DISTINCT ");
        }
        // The main table must have an encodedKey column.
        itemsToSelect.append(getDefaultAlias() + ".encodedKey) ");
        return itemsToSelect.toString();
    }

    /**
     * The join statement for the custom fields
     */
    protected String getDefaultJoinStatement(QueryType queryType) {
        // The query type is ignored here; subclasses may use it to change the join per query.
        return getJoinStatement();
    }

    /**
     * The join statement for the custom fields
     */
    protected String getJoinStatement() {
        // The organization time is passed only when params exist; getDefaultWhereStatement has no
        // such check.
        if (dataItemGeneratorParams != null) {
            customFieldDataItemGenerator.setCurrentOrganizationTime(dataItemGeneratorParams.getOrganizationTime());
        }
        return customFieldDataItemGenerator.getJoinStatement(getDefaultAlias());
    }

    /**
     * Subclasses may override this to provide extra columns to order by.
     * 
     * @return the item/statement to order by, or null if the sorted column is missing or not sortable
     */
    protected String getOrderByItem() {

        DataField listColumn = fetchingInfo.getSortedColumn();
        // Returning null makes DataItemQuery skip ORDER BY entirely.
        if (listColumn == null || !listColumn.getSortingCapabilities().isSortable()) {
            return null;
        }
        if (listColumn.getDataFieldType().isNative()) {
            return listColumn.toString();
        } else {
            // A custom column sorts by CFV followed by its key, for example key abc gives CFVabc.
            return "CFV" + ((CustomDataField) listColumn).getKey();
        }
    }

    protected String createNestedQuery(F dataField, String selectStatement) {
        StringBuilder itemToSelect = new StringBuilder();

        // Produces "(SELECT s FROM f WHERE w ) ". The WHERE part is left out when
        // getWhereStatement returns null or empty.
        itemToSelect.append("(SELECT ");
        itemToSelect.append(selectStatement);
        itemToSelect.append(" FROM ");
        itemToSelect.append(getFromStatement(dataField));

        String whereStatement = getWhereStatement(dataField);
        if (whereStatement != null && !whereStatement.isEmpty()) {
            itemToSelect.append(" WHERE ");
            itemToSelect.append(whereStatement);
        }

        itemToSelect.append(" ) ");
        return itemToSelect.toString();
    }

    /**
     * Constructs a string representing a part of a sql query by concatenating the string representation of the enum values.
     * 
     * ex: will transform the values JAN, FEB, MAR into "('JAN', 'FEB', 'MAR')"
     * 
     * @param enumValues the enums to be processed
     * @return a SQL string containing a list of the enum values
     */
    protected String getSQLArray(Enum<?>... enumValues) {

        StringBuffer sqlArray = new StringBuffer();
        sqlArray.append("(");

        // Uses each enum's toString without escaping. Calling it with no values gives "()".
        for (int i = 0; i < enumValues.length; i++) {
            sqlArray.append("'");
            sqlArray.append(enumValues[i]);
            sqlArray.append("'");
            if (i != enumValues.length - 1) {
                sqlArray.append(", ");
            }
        }

        sqlArray.append(")");
        return sqlArray.toString();

    }

    /**
     * @return the first found filter constraint for a specified {@link DataField}, or null if no constraint was found.
     */
    protected FilterConstraintParameter getFilterConstraint(F forField) {

        if (nativeFilterConstraints == null && nativeDataComptationFilterConstraints == null) {
            return null;
        }
        List<FilterConstraintParameter> allConstraints = new ArrayList<FilterConstraintParameter>();
        // FILTER constraints are searched before COMPUTE_DATA ones, so a field with both returns
        // its FILTER constraint.
        allConstraints.addAll(nativeFilterConstraints);
        allConstraints.addAll(nativeDataComptationFilterConstraints);

        for (FilterConstraintParameter parameter : allConstraints) {
            // A constraint matches when its filter selection equals the field's toString.
            if (parameter.getFilterSelection().equals(forField.toString())) {
                return parameter;
            }
        }
        return null;
    }

    /**
     * Returns the organization time, failing if it is not specified.
     */
    protected DateTime getOrganizationTime() {
        DateTime organizationTime = dataItemGeneratorParams.getOrganizationTime();
        if (organizationTime == null) {
            // Fails fast rather than building date constraints without a reference time.
            throw new RuntimeException("Organization time is not specified in the generator");
        }
        return organizationTime;
    }

    protected boolean atLeastOneFieldContainedInFilter(List<F> filterFields) {
        for (F dataField : filterFields) {
            if (getFilterConstraint(dataField) != null) {
                return true;
            }
        }
        return false;
    }

    protected boolean atLeastOneFieldContainedInColumns(List<F> columnFields) {
        for (F dataField : columnFields) {
            if (this.dataFields.contains(dataField)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true if at least one of the parameters given within the fields list is contained either in the columns list, or the filters
     * list.
     * 
     * @return true if at least one of the parameters has been found, false otherwise
     */
    public boolean atLeastOneFieldContainedInColumnsOrFilter(List<F> columnFields) {
        return atLeastOneFieldContainedInColumns(columnFields) || atLeastOneFieldContainedInFilter(columnFields);
    }

}

package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.data.GenericDataItemTotals;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.SortingOrder;
import com.valbetra.core.shared.helper.DataPaginationInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.jdo.Query;
import javax.jdo.Transaction;

import org.apache.commons.lang.StringUtils;

/**
 * Builds one SQL string in the order the append methods are called. Callers must call them in SQL
 * clause order.
 */
public class DataItemQuery<T extends DataItem> {

    private DataItemType dataItemType;
    private final StringBuilder queryStatement;
    private final Map<String, Object> params;

    /**
     * Creates a new DataItemQuery for the default listtype
     * 
     * @param dataItemType DataItemType used to build the list items and summings
     */
    public DataItemQuery(DataItemType dataItemType) {
        this.dataItemType = dataItemType;
        this.queryStatement = new StringBuilder();
        this.params = new HashMap<>();
    }

    /**
     * Creates a new DataItemQuery for classes which do not represent {@link DataItem} specific class. Only {@link #execute(Transaction, Class)}
     * with specified result class should be used with it.
     * */
    public DataItemQuery() {
        this.queryStatement = new StringBuilder();
        this.params = new HashMap<>();
    }

    public void append(String queryStatement) {
        this.queryStatement.append(queryStatement);
    }

    /**
     * Appends the select statement to the query.
     */
    public void appendSelect(String selectStatement) {
        // An empty select adds nothing, not even the SELECT keyword.
        if (!selectStatement.isEmpty()) {
            this.queryStatement.append("SELECT ");
            this.queryStatement.append(selectStatement);
        }
    }

    /**
     * Appends the FROM statement to the query.
     */
    public void appendFrom(String fromStatement) {
        if (!fromStatement.isEmpty()) {
            this.queryStatement.append(" FROM ");
            this.queryStatement.append(fromStatement);
        }
    }

    /**
     * Appends the USE INDEX statement to the query.
     */
    public void appendUseIndex(String useIndexStatement) {
        if (!useIndexStatement.isEmpty()) {
            this.queryStatement.append(" USE INDEX ");
            this.queryStatement.append(useIndexStatement);
        }
    }

    /**
     * Appends a join statement.
     */
    public void appendJoin(String joinStatement) {
        // The join text is appended as is, with no leading space. The statement must start with
        // its own space.
        if (!joinStatement.isEmpty()) {
            this.queryStatement.append(joinStatement);
        }
    }

    /**
     * Appends the WHERE statement to the query.
     */
    public void appendWhere(String whereStatement) {
        if (whereStatement != null && !whereStatement.isEmpty()) {
            this.queryStatement.append(" WHERE ");
            this.queryStatement.append(whereStatement);
        }
    }

    public void appendOrderBy(String columnToSort, SortingOrder sortingOrder) {
        if (columnToSort != null) {
            this.queryStatement.append(" ORDER BY ");
            this.queryStatement.append(columnToSort);
            // sortingOrder must not be null when a column is given.
            this.queryStatement.append(" " + sortingOrder.toQueryString());
        }
    }

    /**
     * Takes the whole ORDER BY text, possibly with several columns and their directions.
     */
    public void appendOrderBy(String orderByStatement) {
        if (!StringUtils.isEmpty(orderByStatement)) {
            this.queryStatement.append(" ORDER BY ");
            this.queryStatement.append(orderByStatement);
        }
    }

    /**
     * Appends a LIMIT with the offset and the number of objects to retrieve, unless all items are requested.
     * 
     * @param dataPagination the pagination info
     */
    public void setResultsLimit(DataPaginationInfo dataPagination) {
        if (!dataPagination.isRetrieveAllItems()) {
            this.queryStatement.append(" LIMIT ");
            // This is the "offset, count" form. An offset of 20 and 10 objects gives " LIMIT 20,
            // 10".
            this.queryStatement.append(dataPagination.getOffset() + ", " + dataPagination.getNumObjectsToRetrieve());
        }
    }

    /**
     * This will run the data fetching query.
     * 
     * @param tx Transaction used to get PM and query DB
     * @return the list of items retrieved.
     */
    @SuppressWarnings("unchecked")
    public List<T> execute(Transaction tx) {

        // Native SQL with named parameters, taken from params.
        Query query = tx.getPersistenceManager().newQuery(Query.SQL, queryStatement.toString());
        query.setResultClass(dataItemType.getListItemClass());
        query.setUnique(false);

        return (List<T>) query.executeWithMap(params);
    }

    /**
     * This will run the data fetching query.
     * 
     * @param tx Transaction used to get PM and query DB
     * @return the list of items retrieved.
     */
    @SuppressWarnings("unchecked")
    public List<T> execute(Transaction tx,
                           Class<?> resultClass) {

        Query query = tx.getPersistenceManager().newQuery(Query.SQL, queryStatement.toString());
        query.setResultClass(resultClass);
        query.setUnique(false);

        return (List<T>) query.executeWithMap(params);
    }

    /**
     * This will run the data splitting totals query.
     * 
     * @param tx Transaction used to get PM and query DB
     * @return the totals retrieved.
     */
    @SuppressWarnings("unchecked")
    public DataItemTotals executeTotals(Transaction tx) {
        Query query = tx.getPersistenceManager().newQuery(Query.SQL, queryStatement.toString());
        query.setResultClass(GenericDataItemTotals.class);

        // FIXME make sure no exception is thrown
        GenericDataItemTotals totals = ((List<GenericDataItemTotals>) query.executeWithMap(params)).get(0);

        DataItemTotals dataItemTotals = new DataItemTotals(this.dataItemType);
        dataItemTotals.setDataFieldValues(totals.getDataFieldValues());
        return dataItemTotals;
    }

    /**
     * This will run the item count query.
     * 
     * @param tx Transaction used to get PM and query DB
     * @return the total items count.
     */
    public int executeCount(Transaction tx) {
        Query query = tx.getPersistenceManager().newQuery(Query.SQL, queryStatement.toString());
        query.setResultClass(Integer.class);
        // setUnique(true) makes executeWithMap return the single value instead of a list.
        query.setUnique(true);

        return ((Integer) query.executeWithMap(params)).intValue();
    }

    /**
     * @param params the params to add to existing params
     */
    public void addParameters(Map<String, Object> params) {
        // A name that is already present is overwritten.
        this.params.putAll(params);
    }

    public void appendUnionAll() {
        this.queryStatement.append(" UNION ALL ");
    }

    public void appendGroupBy(String groupBy) {
        // A space is appended even when groupBy is empty.
        this.queryStatement.append(" " + groupBy);
    }
}

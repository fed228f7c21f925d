package com.valbetra.core.server.helper.dataitem;

import com.google.inject.Singleton;
import com.valbetra.core.server.data.GenericDataItem;
import com.valbetra.core.server.data.GenericDataItemTotals;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;

import java.util.ArrayList;
import java.util.List;

import javax.jdo.Transaction;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * This class uses the {@link DataItemsQueryGenerator} to build the query statements for selecting,
 * counting and summing data items, executes them and returns the results.
 */
@Singleton
public class DataItemsQueryExecutor {

  private Logger logger = LoggerFactory.getLogger(DataItemsQueryExecutor.class);

  /**
   * Generates the query statement for selecting the data items columns, executes it and returns the
   * result in a form that depends on the type of the data items that was received as a parameter.
   */
  public <I extends DataItem> List<I> executeGetDataItemsQuery(Transaction tx, DataItemsGeneratorInput input) {
    DataItemsQueryGenerator itemsQueryGenerator = new DataItemsQueryGenerator(input, QueryType.SELECT_DATA);

    QueryStatement queryStatement = itemsQueryGenerator.generateQueryStatement();
    DataItemQuery<GenericDataItem> query = new DataItemQuery<>();
    query.appendSelect(queryStatement.getSelect());
    query.appendFrom(queryStatement.getFrom());
    query.appendJoin(queryStatement.getJoin());
    query.appendWhere(queryStatement.getWhere());
    query.appendGroupBy(queryStatement.getGroupBy());
    query.appendOrderBy(queryStatement.getOrderBy());
    query.addParameters(queryStatement.getParameters());
    // Only this select is limited by pagination. The count and totals queries cover the whole
    // filtered set and carry no order by.
    query.setResultsLimit(input.getFetchingInfo().getDataPagination());
    List<GenericDataItem> items = query.execute(tx, GenericDataItem.class);

    // convert these to the interface implementing class of the type
    // that was received
    List<I> resultItems = convertToDataItem(input.getDataItemsInfo().getDataItemType().getListItemClass(), items);

    return resultItems;
  }

  /**
   * Returns null when the statement has no select part, so callers must skip a missing result.
   * Only the first row is read, since the totals query is expected to yield a single row, and no
   * order by is appended.
   */
  private GenericDataItemTotals executeTotalsDataItemQuery(Transaction tx, QueryStatement queryStatement) {
    DataItemQuery<GenericDataItemTotals> totalsQuery = new DataItemQuery<>();
    if (!StringUtils.isEmpty(queryStatement.getSelect())) {
      totalsQuery.appendSelect(queryStatement.getSelect());
      totalsQuery.appendFrom(queryStatement.getFrom());
      totalsQuery.appendJoin(queryStatement.getJoin());
      totalsQuery.appendWhere(queryStatement.getWhere());
      totalsQuery.appendGroupBy(queryStatement.getGroupBy());
      totalsQuery.addParameters(queryStatement.getParameters());

      List<GenericDataItemTotals> resultTotal = totalsQuery.execute(tx, GenericDataItemTotals.class);
      GenericDataItemTotals total = resultTotal.get(0);

      return total;
    }

    return null;
  }

  /**
   * Generates the query statement for getting the totals of the data items columns, executes it and
   * returns the result in a {@link DataItemTotals} object.
   */
  public <I extends DataItem> DataItemTotals executeGetDataItemsTotalsQuery(
      Transaction tx, DataItemsGeneratorInput input) {
    DataItemsQueryGenerator itemsQueryGenerator = new DataItemsQueryGenerator(input, QueryType.SUM_DATA);

    QueryStatement queryStatement = itemsQueryGenerator.generateQueryStatement();
    DataItemTotals dataItemTotals = new DataItemTotals(input.getDataItemsInfo().getDataItemType());

    // Root totals are merged first, then each dependency in field group order. A type without a
    // totals select contributes nothing.
    GenericDataItemTotals parentTotalQueryResult = executeTotalsDataItemQuery(tx, queryStatement);
    if (parentTotalQueryResult != null) {
      dataItemTotals.putAllDataFieldValues(parentTotalQueryResult.getDataFieldValues());
    }

    for (QueryStatement dependencyTotalStatement : queryStatement.getDependenciesTotals()) {
      GenericDataItemTotals dependencyTotalQueryResult =
          executeTotalsDataItemQuery(tx, dependencyTotalStatement);
      if (dependencyTotalQueryResult != null) {
        dataItemTotals.putAllDataFieldValues(dependencyTotalQueryResult.getDataFieldValues());
      }
    }

    return dataItemTotals;
  }

  /**
   * Generates the query statement for counting the data items of columns, executes it and returns
   * the result.
   */
  public int executeCountQuery(Transaction tx, DataItemsGeneratorInput input) {
    DataItemsQueryGenerator itemsQueryGenerator = new DataItemsQueryGenerator(input, QueryType.COUNT_DATA);

    QueryStatement queryStatement = itemsQueryGenerator.generateQueryStatement();
    DataItemQuery<GenericDataItem> query = new DataItemQuery<>();
    // Uses the count select in place of the column select. Order by and the row limit are left out
    // because they do not change the count.
    query.appendSelect(queryStatement.getSelectCount());
    query.appendFrom(queryStatement.getFrom());
    query.appendJoin(queryStatement.getJoin());
    query.appendWhere(queryStatement.getWhere());
    query.appendGroupBy(queryStatement.getGroupBy());
    query.addParameters(queryStatement.getParameters());
    int count = query.executeCount(tx);

    return count;
  }

  // converts a concrete generic data item to the class that the API expects.
  private <I extends DataItem> List<I> convertToDataItem(Class<?> resultItemClass, List<GenericDataItem> items) {
    List<I> resultItems = new ArrayList<>();
    try {
      for (GenericDataItem item : items) {
        @SuppressWarnings("unchecked")
        I newItem = (I) resultItemClass.newInstance();
        newItem.setDataFieldValues(item.getDataFieldValues());
        resultItems.add(newItem);
      }
    } catch (Exception e) {
      logger.error(e.getMessage(), e);
      throw new RuntimeException(e);
    }

    return resultItems;
  }

}

package com.valbetra.core.server.helper.dataitem;

import com.valbetra.accounting.shared.column.TransactionsDataField;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.ActivityQueryGenerator;
import com.valbetra.clients.server.helpers.ClientQueryGenerator;
import com.valbetra.clients.server.helpers.GroupQueryGenerator;
import com.valbetra.core.server.helper.SqlConstraintSanitizerHelper;
import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.server.helper.graph.GraphPathSolver;
import com.valbetra.core.server.helper.graph.Node;
import com.valbetra.core.server.helper.graph.dataitem.DataItemGraph;
import com.valbetra.core.server.helper.graph.dataitem.DataItemGraphUtil;
import com.valbetra.core.server.helper.graph.dataitem.DataItemNode;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.FilterConstraintParameter;
import com.valbetra.core.shared.model.ListFilter;
import com.valbetra.loans.server.helper.LoanAccountQueryGenerator;
import com.valbetra.loans.server.helper.LoanTransactionQueryGenerator;
import com.valbetra.loans.server.helpers.TrancheQueryGenerator;
import com.valbetra.savings.server.helper.SavingsAccountQueryGenerator;
import com.valbetra.savings.server.helper.SavingsTransactionQueryGenerator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * This is a generic class that generates a {@link QueryStatement} which is the complete query
 * to execute in order to retrieve/count/sum the items that are needed for the {@link DataItemsInfo}
 * structure to fill in, depending on the {@link QueryType} that was received as an argument for
 * class's constructor.
 * 
 */
public class DataItemsQueryGenerator {

  // The object that carries all kind of information with the data items that are needed
  private DataItemsInfo dataItemsInfo;
  // The object that contains all the information necessary for the paging (limiting and sorting) of
  // the result
  private ListFetchingInfo fetchingInfo;
  // The filtering information of the returned data items
  private ListFilter filter;
  // Runtime parameters that will influence the query generation
  private DataItemGeneratorParams generatorParams;

  // The visited item types holds this list for cases where two or more items (columns) exist with
  // the same type. So the select, join and group by parts are populated only once for these types
  private List<DataItemType> visitedItemTypes;
  // there is one FieldGroup for each DataItemType that is needed to be filled in and this group of
  // type FieldGroup will be appended to the list of groups
  private List<FieldGroup> fieldsGroups;
  private List<FilterConstraintGroup> filterConstraintGroups;
  private DataItemType rootDataItemType;
  private ProductType productType;
  private QueryStatement queryStatement;
  private QueryType queryType;

  private static DataItemGraph dataItemGraph = null;
  static {
    dataItemGraph = DataItemGraphUtil.createDataItemGraph();
  }

  private GraphPathSolver pathSolver;

  /**
   * The constructor of the DataItemsQueryGenerator class.
   * 
   * @param input The data items information, the fetching information, the filter and the generator
   *        parameters
   * @param queryType The type of the query to be generated
   */
  public DataItemsQueryGenerator(DataItemsGeneratorInput input, QueryType queryType) {
    this.dataItemsInfo = input.getDataItemsInfo();
    this.fetchingInfo = input.getFetchingInfo();
    this.filter = input.getFilter();
    this.generatorParams = input.getGeneratorParams();
    this.queryType = queryType;
    this.rootDataItemType = dataItemsInfo.getDataItemType();
    initProductType();
  }

  /**
   * It is the method that is responsible for generating the select, from, where, and order by
   * statements and returning a {@link QueryStatement} object with the selection data.
   * 
   * @return The complete query statement that will be executed
   */
  public QueryStatement generateQueryStatement() {
    queryStatement = new QueryStatement();
    visitedItemTypes = new ArrayList<>();

    pathSolver = new GraphPathSolver(dataItemGraph);
    pathSolver.computeShortestPaths(createNode(rootDataItemType));

    List<DataField> allFields = new ArrayList<>(dataItemsInfo.getColumns());
    fieldsGroups = getFieldGroups(allFields);

    if (filter != null && filter.getConstraints() != null) {
      filterConstraintGroups = getFilterConstraintGroups(filter.getConstraints());
      for (FilterConstraintGroup constraintGroup : filterConstraintGroups) {
        SqlConstraintSanitizerHelper.sanitazeFilterConstraintParams(constraintGroup);
      }
    } else {
      filterConstraintGroups = new ArrayList<>();
    }

    setUseDistinctStatement();
    populateSelectJoinGroupByStatement();
    populateFromStatement();
    populateWhereStatement();
    populateOrderByStatement();

    if (queryType == QueryType.SUM_DATA) {
      populateTotalQueriesForDependencies();
    }

    return queryStatement;
  }


  private void initProductType() {
    if (rootDataItemType == DataItemType.TRANSACTION) {
      this.productType = getProductType(filter);
    }
  }

  private void setUseDistinctStatement() {
    for (FieldGroup fieldGroup : fieldsGroups) {
      if (fieldGroup.hasCustomFields()) {
        queryStatement.setUseDistinct(true);
        return; // stop the loop too.
      }
    }
  }

  private void populateFromStatement() {
    QueryGenerator generator = createGenerator(rootDataItemType);
    queryStatement.appendFrom(generator.getFromStatement());
  }

  private void populateSelectJoinGroupByStatement() {
    for (FieldGroup fieldGroup : fieldsGroups) {
      populateSelectJoinGroupByStatement(fieldGroup.getDataItemType());
    }
  }

  /**
   * The method that iterates through all the items types other than the root type and calls the
   * getSelectTotalQueryForDependency method of the last generator on the path to each of them in
   * order to add the totals query of that dependency.
   */
  private void populateTotalQueriesForDependencies() {
    for (FieldGroup fieldGroup : fieldsGroups) {
      if (fieldGroup.getDataItemType() != rootDataItemType) {

        GeneratorPathNode generatorPathNode = getGeneratorPathStartNode(fieldGroup.getDataItemType());
        while (generatorPathNode.hasNext()) {
          generatorPathNode = generatorPathNode.getNextGeneratorNode();
        }

        queryStatement.appendDependencyTotals(generatorPathNode.getGenerator()
            .getSelectTotalQueryForDependency());
      }
    }
  }

  private void populateSelectJoinGroupByStatement(DataItemType targetDataItemType) {
    GeneratorPathNode generatorPathNode = getGeneratorPathStartNode(targetDataItemType);
    while (generatorPathNode != null) {
      if (!visitedItemTypes.contains(generatorPathNode.getDataItemType())) {
        populateSelectJoinGroupByStatement(generatorPathNode);
        visitedItemTypes.add(generatorPathNode.getDataItemType());
      }
      generatorPathNode = generatorPathNode.getNextGeneratorNode();
    }
  }

  @SuppressWarnings({"rawtypes", "unchecked"})
  private void populateSelectJoinGroupByStatement(GeneratorPathNode generatorPathNode) {
    QueryGenerator generator = generatorPathNode.getGenerator();

    QueryStatement selectQuery = generator.getSelectStatement();
    queryStatement.appendSelect(selectQuery.getSelect());
    queryStatement.addParameters(selectQuery.getParameters());
    queryStatement.appendJoin(generator.getJoinStatement());
    queryStatement.appendGroupBy(generator.getGroupByStatement((List) dataItemsInfo.getColumns()));
  }

  /**
   * Populates the where clause for the main query if filtering is requested. The where clause is
   * populated from filter clauses of items types involved in the query. Note that if one element
   * has a null group expression number, then it is an orphan and will be at the end of the clause.
   * Group expressions are displayed sequentially in the order in which their first elements appear.
   */
  private void populateWhereStatement() {
    List<SimpleClause> whereClauses = new ArrayList<>();

    for (FilterConstraintGroup filterConstraintGroup : filterConstraintGroups) {
      populateSelectJoinGroupByStatement(filterConstraintGroup.getDataItemType());
      QueryGenerator generator = createGenerator(filterConstraintGroup.getDataItemType());
      whereClauses.addAll(generator.getWhereStatement());
    }

    // sort using position to keep the order of the filter constraints
    Collections.sort(whereClauses, new SimpleClause.PositionComparator());

    ExpressionClauseBuilder expression = new ExpressionClauseBuilder();
    expression.addClauses(whereClauses);

    queryStatement.appendWhere(expression.toStringValue());
    queryStatement.addParameters(expression.getParameters());
  }

  /**
   * Populates the order by of the sorted column type query.
   */
  private void populateOrderByStatement() {
    if (fetchingInfo.getSortedColumn() == null) {
      return;
    }

    populateSelectJoinGroupByStatement(fetchingInfo.getSortedColumn().getDataItemType());
    QueryGenerator generator = createGenerator(fetchingInfo.getSortedColumn().getDataItemType());
    queryStatement.appendOrderBy(generator.getOrderByStatement());
  }

  // searches the given FieldGroup based on the DataItemType
  private FieldGroup searchFieldGroup(DataItemType dataItemType) {
    for (FieldGroup fieldGroup : fieldsGroups) {
      if (fieldGroup.getDataItemType().equals(dataItemType)) {
        return fieldGroup;
      }
    }
    return null;
  }

  // searches the given FilterConstaintGroup based on the DataItemType
  private FilterConstraintGroup searchFilterConstraintGroup(DataItemType dataItemType) {

    for (FilterConstraintGroup filterConstraintGroup : filterConstraintGroups) {
      if (filterConstraintGroup.getDataItemType().equals(dataItemType)) {
        return filterConstraintGroup;
      }
    }
    return null;
  }

  // createGenerator method overloading.
  private QueryGenerator createGenerator(DataItemType dataItemType) {
    return createGenerator(dataItemType, null);
  }

  // Creates the query generator based on the data item type
  private QueryGenerator createGenerator(DataItemType dataItemType, JoinConstraint joinConstraint) {
    FieldGroup fieldGroup = searchFieldGroup(dataItemType);
    FilterConstraintGroup constraintGroup = searchFilterConstraintGroup(dataItemType);

    ListFetchingInfo listFetchingInfo = null;
    if (fetchingInfo != null && fetchingInfo.getSortedColumn() != null
        && fetchingInfo.getSortedColumn().getDataItemType().equals(dataItemType)) {
      listFetchingInfo = fetchingInfo;
    } else {
      listFetchingInfo = new ListFetchingInfo();
    }

    QueryGeneratorInput generatorInput =
        new QueryGeneratorInput(queryType, queryStatement, fieldGroup, constraintGroup,
            joinConstraint, listFetchingInfo, generatorParams);

    QueryGenerator queryGenerator = null;

    switch (dataItemType) {

      case TRANSACTION:
        if (productType == ProductType.LOAN) {
          queryGenerator = new LoanTransactionQueryGenerator(generatorInput);
        } else {
          queryGenerator = new SavingsTransactionQueryGenerator(generatorInput);
        }
        break;

      case LOANS:
        queryGenerator = new LoanAccountQueryGenerator(generatorInput);
        break;

      case SAVINGS:
        queryGenerator = new SavingsAccountQueryGenerator(generatorInput);
        break;

      case CLIENT:
        queryGenerator = new ClientQueryGenerator(generatorInput);
        break;

      case GROUP:
        queryGenerator = new GroupQueryGenerator(generatorInput);
        break;

      case ACTIVITY:
        queryGenerator = new ActivityQueryGenerator(generatorInput);
        break;

      case TRANCHE:
        queryGenerator = new TrancheQueryGenerator(generatorInput);
        break;

      default:
        throw new RuntimeException("No Generator found for the data item type: " + dataItemType);
    }
    return queryGenerator;
  }

  // Creates the graph node for the data item type; transaction nodes also carry the product type.
  private Node createNode(DataItemType dataItemType) {
    DataItemNode node = new DataItemNode(dataItemType);
    if (dataItemType == DataItemType.TRANSACTION) {
      node.setProductType(this.productType);
    }
    return node;
  }

  // Builds the chain of generators along the graph path to the target type and returns its first
  // node. Each generator is linked to the previous one thru the join condition
  private GeneratorPathNode getGeneratorPathStartNode(DataItemType targetDataItemType) {
    List<Node> path = null;
    path = pathSolver.getPath(createNode(targetDataItemType));

    GeneratorPathNode startGenNode = null;
    GeneratorPathNode previousGenNode = null;
    DataItemNode previousNode = null;

    for (Node node : path) {
      DataItemNode dataItemNode = (DataItemNode) node;
      GeneratorPathNode generatorPathNode = new GeneratorPathNode();
      generatorPathNode.setDataItemType(dataItemNode.getDataItemType());

      JoinConstraint joinConstraint = null;
      if (previousGenNode != null) {
        joinConstraint = dataItemGraph.getJoinConstraint(previousNode, dataItemNode);
        joinConstraint.setLeftTableColumnName(previousGenNode.getGenerator().getSelectItems(
            joinConstraint.getLeftTableField()));
        generatorPathNode.setJoinConstraint(joinConstraint);
        previousGenNode.setNextGeneratorNode(generatorPathNode);
      }

      generatorPathNode
          .setGenerator(createGenerator(dataItemNode.getDataItemType(), joinConstraint));

      if (startGenNode == null) {
        startGenNode = generatorPathNode;
      }

      previousGenNode = generatorPathNode;
      previousNode = dataItemNode;
    }

    return startGenNode;
  }

  /**
   * Takes a list of {@link DataField}s and returns a list of {@link FieldGroup}s. The data fields
   * are grouped by their data item type and each group is going to be transformed into a query
   * statement that will get some part of the requested columns.
   */
  protected List<FieldGroup> getFieldGroups(List<DataField> fields) {
    Map<DataItemType, FieldGroup> fieldGroups = new LinkedHashMap<>();
    for (DataField dataField : fields) {
      DataItemType dataItemType = dataField.getDataItemType();
      FieldGroup fieldGroup = fieldGroups.get(dataItemType);

      if (fieldGroup == null) {
        fieldGroup = new FieldGroup();
        fieldGroups.put(dataItemType, fieldGroup);
      }

      fieldGroup.addField(dataField);
    }
    return new ArrayList<>(fieldGroups.values());
  }

  /**
   * groups all the filter constraints by their data item type
   */
  protected List<FilterConstraintGroup> getFilterConstraintGroups(
      List<FilterConstraintParameter> filterConstraintParameters) {
    Map<DataItemType, FilterConstraintGroup> filterConstraintGroups = new LinkedHashMap<>();

    for (int i = 0; i < filterConstraintParameters.size(); i++) {
      FilterConstraintParameter filterConstraintParameter = filterConstraintParameters.get(i);
      filterConstraintParameter.setPosition(i);
      DataItemType dataItemType = filterConstraintParameter.getDataItemType();
      FilterConstraintGroup filterConstraintGroup = filterConstraintGroups.get(dataItemType);
      if (filterConstraintGroup == null) {
        filterConstraintGroup = new FilterConstraintGroup();
        filterConstraintGroups.put(dataItemType, filterConstraintGroup);
      }

      filterConstraintGroup.addItem(filterConstraintParameter);
    }
    return new ArrayList<>(filterConstraintGroups.values());
  }

  // helper method to fetch and validate the product type received from the filter
  static ProductType getProductType(ListFilter filter) {
    for (FilterConstraintParameter constraint : filter.getConstraints()) {
      if (constraint.getFilterSelection().equals(TransactionsDataField.PRODUCT_TYPE.toString())) {
        ProductType type = ProductType.valueOf(constraint.getValue());
        return type;
      }
    }
    throw new RuntimeException("The type of the transaction wasn't provided");
  }
}

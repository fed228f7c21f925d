package com.valbetra.core.server.helper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.jdo.Query;

public class ExtendedQuery {

	private Query query;

	// join method between the filters
	protected QueryCreator.Operator filterJoinMethod = QueryCreator.Operator.AND;

	// filters parts of the query to be built
	protected ArrayList<String> filters;
	protected ArrayList<String> parameterDeclarations;
	protected ArrayList<Object> arguments;

	public ExtendedQuery(Query query) {
		this.query = query;
	}

	public ExtendedQuery(Query query, QueryCreator.Operator filterJoinMethod) {
		this.query = query;
		this.filterJoinMethod = filterJoinMethod;
	}

	/**
	 * Adds a filter to the query
	 * 
	 * @param filter
	 *            a filter, the field, the operator and the second operand. e.g. 'firstName == "John"'
	 */
	public void addFilter(String filter) {
		// No parameter or argument is added here, so the filter must contain only literals or
		// parameters declared elsewhere.
		if (filter == null || filter.isEmpty()) {
			return;
		}
		// These lists are created on first use and stay null when nothing is added. execute and
		// deletePersistentAll check for this.
		if (filters == null) {
			filters = new ArrayList<String>();
		}
		filters.add(filter);
	}

	/**
	 * Adds a parameter declaration to the query. This can be used in conjunction with
	 * {@link #addFilter(String)} method to use parameter (bind variables) or otherwise used for references
	 * variables = classes or fields. Note that java.lang.* classes can be used without referencing.
	 * 
	 * @param parameterDeclaration
	 *            the parameter declaration, e.g. Object variableName
	 */
	private void addParameterDeclaration(String parameterDeclaration) {
		if (parameterDeclaration == null || parameterDeclaration.isEmpty()) {
			return;
		}
		if (parameterDeclarations == null) {
			parameterDeclarations = new ArrayList<String>();
		}
		parameterDeclarations.add(parameterDeclaration);
	}

	/**
	 * Add some arguments that will be given to the execution of the query
	 */
	private void addArguments(ArrayList<Object> arguments) {
		if (this.arguments == null) {
			this.arguments = new ArrayList<Object>();
		}
		this.arguments.addAll(arguments);
	}

	/**
	 * Adds a String query filter to the query
	 * 
	 * @param field
	 *            e.g. firstName
	 * @param fieldValue
	 *            e.g. John
	 */
	public void addStringFilter(String field, String fieldValue) {
		// Dots are replaced to form a valid parameter name, so "client.name" gives
		// "client_nameParam". Calling this twice for the same field declares that parameter twice.
		String fieldParam = (field + "Param").replaceAll("\\.", "_");
		String filter = field + " == " + fieldParam;
		String parameterDeclaration = String.class.getSimpleName() + " " + fieldParam;
		addFilter(filter, parameterDeclaration, fieldValue);
	}

	/**
	 * add filter to the query
	 * 
	 * @param filter
	 *            the filter string
	 * @param parameterDeclaration
	 *            the parameter declaration e.g. String firstName
	 * @param arguments
	 *            the executing arguments of the query
	 * 
	 */
	public void addFilter(String filter, String parameterDeclaration, Object... arguments) {
		if (filter == null || filter.isEmpty()) {
			return;
		}
		if (filters == null) {
			filters = new ArrayList<String>();
		}
		filters.add(filter);
		addParameterDeclaration(parameterDeclaration);
		// Arguments are bound by position to the declared parameters, so the order of calls must
		// keep one argument per declaration in the same sequence.
		addArguments(new ArrayList<Object>(Arrays.asList(arguments)));
	}

	/**
     * Sets the ordering of the query
     * 
     * @param order
     *            the comma separated fields to be ordered by
     */
	public void setOrdering(String order) {
		query.setOrdering(order);
	}

	/**
	 * Sets to take only the first element that matches the filter, as a unique result.
	 */
	public void setToRetrieveOnlyFirstElement() {
		// In JDO a unique query returns the single object, or null, instead of a collection.
		query.setRange(0, 1);
		query.setUnique(true);
	}

	/**
	 * Query result will be the count of the matching entities
	 */
	public void setToCount() {
		// This works only when the candidate class has an encodedKey field.
		setResult("count(encodedKey)");
	}

	/**
	 * Query result will be the sum of the fieldToSumUp values from selected records
	 */
	public void setToSum(String fieldToSumUp) {
		setResult("sum(" + fieldToSumUp + ")");
	}

	/**
	 * Executes the query
	 * 
	 * @return the result of the query as generic 'Object'
	 */
	public Object execute() {
		// add the filters
		if (filters != null && !filters.isEmpty()) {
			// All filters are joined with one operator. An enum filter is already a single OR
			// group, so it counts as one entry.
			String filter = QueryCreator.concatenateFilters(filterJoinMethod, filters);
			query.setFilter(filter);
		}

		// add the parameters' decalrations
		if (parameterDeclarations != null && !parameterDeclarations.isEmpty()) {
			String parametersDeclaration = QueryCreator.concatenateParameterDeclarations(parameterDeclarations);
			query.declareParameters(parametersDeclaration);
		}

		// add the query parameters
		if (arguments == null || arguments.isEmpty()) {
			arguments = new ArrayList<Object>();
		}

		// An empty array is passed when no arguments were added, so queries without parameters
		// still execute.
		return query.executeWithArray(arguments.toArray());
	}

	/**
	 * Sets a cumulative result from the query
	 * 
	 * @param result
	 *            e.g. 'count(apointments) or distinct apointments 
	 */
	public void setResult(String result) {
		query.setResult(result);
	}

	/**
	 * Adds a filter that an enum field has to be one of the given values
	 * 
	 * @param field
	 *            the field
	 * @param enumValues
	 *            the values of the enum
	 */
	public void addEnumFilter(String field, Enum<?>... enumValues) {
		if (field == null || enumValues == null || enumValues.length == 0) {
			return;
		}
		List<String> enumFilters = new ArrayList<String>();
		for (int i = 0; i < enumValues.length; i++) {
			// Values are inlined as quoted literals of their toString, so no parameter declaration
			// is needed.
			enumFilters.add(field + " == '" + enumValues[i].toString() + "'");
		}
		// This is added as a single filter, so the OR stays inside it while filterJoinMethod joins
		// it with the rest.
		addFilter(QueryCreator.concatenateFilters(QueryCreator.Operator.OR, enumFilters));
	}

	/**
     * delete all the entities corresponding to the executing query.
     */
	public void deletePersistentAll() {
		// add the filters
		if (filters != null && !filters.isEmpty()) {
			String filter = QueryCreator.concatenateFilters(filterJoinMethod, filters);
			query.setFilter(filter);
		}

		// add the parameters' decalrations
		if (parameterDeclarations != null && !parameterDeclarations.isEmpty()) {
			String parametersDeclaration = QueryCreator.concatenateParameterDeclarations(parameterDeclarations);
			query.declareParameters(parametersDeclaration);
		}

		// add the query parameters
		if (arguments == null || arguments.isEmpty()) {
			arguments = new ArrayList<Object>();
		}

		// This builds the filter, declarations and arguments the same way as execute, so both see
		// the same conditions.
		query.deletePersistentAll(arguments.toArray());
	}

	/**
	 * Adds a filter that a field has to be in a given list of values
	 * 
	 * @param field
	 *            the field
	 * @param list
	 *            the list
	 */
	public void addListFilter(String field, List<?> list) {
		String fieldListParam = (field + "ListParam").replaceAll("\\.", "_");
		// The whole list is passed as one argument. For example, "a.b" gives the parameter
		// "a_bListParam".
		addFilter(fieldListParam + ".contains(" + field + ")", List.class.getName() + " " + fieldListParam, list);
	}

	/**
     * sets the class of the result associated with the current query
     * 
     * @param resultClass
     */
	public void setResultClass(Class<?> resultClass) {
		query.setResultClass(resultClass);
	}

	/**
	 * Sets unique keyword for the persistent manager query
	 */
	public void setUnique() {
		query.setUnique(true);
	}

	/**
	 * Sets the paging settings for the current query instance
	 * 
	 * @param offset
	 *            the starting record
	 * @param limit
	 *            the maximum number of records returned
	 */
	public void applyPagination(int offset, int limit) {
		// QueryCreator takes the limit before the offset, the reverse of this method's order.
		QueryCreator.setQueryPaginationSettings(query, limit, offset);
	}

	/**
     * Sets the serialize read 
	 * 
	 * @param value
	 *            whether the read from the entities for this query will be serialized
	 */
	public void setSerializeRead(boolean value) {
		query.setSerializeRead(value);
	}

	/**
	 * sets the grouping criteria 
	 * @param arg
	 */
	public void setGrouping(String arg) {
		query.setGrouping(arg);
	}

	/**
	 * sets the range of the results.
	 * 
	 * @param start
	 *            zero indexed position of the start of the results that will be returned
	 * @param maxResults
	 *            the maximum number of records (-1 for unlimited)
	 */
	public void setRange(int start, int maxResults) {
		// JDO treats the upper bound as exclusive. Start 20 with 10 results gives 20 to 30, and -1
		// means no upper bound. The long cast keeps start + maxResults from overflowing int.
		query.setRange(start, maxResults == -1 ? Long.MAX_VALUE : (long) start + maxResults);
	}
}

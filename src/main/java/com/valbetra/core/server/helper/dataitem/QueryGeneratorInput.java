package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.ListFetchingInfo;

/**
 * Holds everything the QueryGenerator constructor reads. The constructor reads it once, so later
 * changes do not affect a generator already built. fieldGroup and constraintGroup may be null. A
 * null joinConstraint makes the generator the root. fetchingInfo and generatorParams must not be
 * null.
 */
public class QueryGeneratorInput {

    /**
     * {@link QueryType}
     */
    private QueryType queryType;

    /**
     * Stores linked table data fields
     */
    private FieldGroup fieldGroup;

    /**
     * Stores linked table constraints
     */
    private FilterConstraintGroup constraintGroup;

    /**
     * Stores source and destination tables connection
     */
    private JoinConstraint joinConstraint;

    /**
     * Stores information about fetching list of records
     */
    private ListFetchingInfo fetchingInfo;

    /**
     * Additional parameters that can be used in input
     */
    private DataItemGeneratorParams generatorParams;
    /**
     * Set only by the full constructor, since there is no setter. Dependency totals need it.
     */
    private QueryStatement parentQuery;

    /**
     * Leaves parentQuery null, so the result cannot be used for dependency totals.
     */
    public QueryGeneratorInput() {
        super();
    }

    /**
     * @param queryType
     * @param parentQuery
     * @param fieldGroup
     * @param constraintGroup
     * @param joinConstraint
     * @param fetchingInfo
     * @param generatorParams
     */
    public QueryGeneratorInput(QueryType queryType, QueryStatement parentQuery, FieldGroup fieldGroup, FilterConstraintGroup constraintGroup, JoinConstraint joinConstraint,
            ListFetchingInfo fetchingInfo, DataItemGeneratorParams generatorParams) {
        this.queryType = queryType;
        this.parentQuery = parentQuery;
        this.fieldGroup = fieldGroup;
        this.constraintGroup = constraintGroup;
        this.joinConstraint = joinConstraint;
        this.fetchingInfo = fetchingInfo;
        this.generatorParams = generatorParams;
    }

    /**
     * @return the queryType
     */
    public QueryType getQueryType() {
        return queryType;
    }

    /**
     * @param queryType
     *            the queryType to set
     */
    public void setQueryType(QueryType queryType) {
        this.queryType = queryType;
    }

    /**
     * @return the fieldGroup
     */
    public FieldGroup getFieldGroup() {
        return fieldGroup;
    }

    /**
     * @param fieldGroup
     *            the fieldGroup to set
     */
    public void setFieldGroup(FieldGroup fieldGroup) {
        this.fieldGroup = fieldGroup;
    }

    /**
     * @return the constraintGroup
     */
    public FilterConstraintGroup getConstraintGroup() {
        return constraintGroup;
    }

    /**
     * @param constraintGroup
     *            the constraintGroup to set
     */
    public void setConstraintGroup(FilterConstraintGroup constraintGroup) {
        this.constraintGroup = constraintGroup;
    }

    /**
     * @return the joinConstraint
     */
    public JoinConstraint getJoinConstraint() {
        return joinConstraint;
    }

    /**
     * @param joinConstraint
     *            the joinConstraint to set
     */
    public void setJoinConstraint(JoinConstraint joinConstraint) {
        this.joinConstraint = joinConstraint;
    }

    /**
     * @return the fetchingInfo
     */
    public ListFetchingInfo getFetchingInfo() {
        return fetchingInfo;
    }

    /**
     * @param fetchingInfo
     *            the fetchingInfo to set
     */
    public void setFetchingInfo(ListFetchingInfo fetchingInfo) {
        this.fetchingInfo = fetchingInfo;
    }

    /**
     * @return the generatorParams
     */
    public DataItemGeneratorParams getGeneratorParams() {
        return generatorParams;
    }

    /**
     * @param generatorParams
     *            the generatorParams to set
     */
    public void setGeneratorParams(DataItemGeneratorParams generatorParams) {
        this.generatorParams = generatorParams;
    }
    
    public QueryStatement getParentQuery() {
        return parentQuery;
    }

}

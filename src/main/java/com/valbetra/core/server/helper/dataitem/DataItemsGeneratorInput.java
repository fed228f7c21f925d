/*
 * Mutable holder that bundles the item info, list fetching settings, filter and generator
 * parameters, the same kinds of values DataItemGenerator's constructor takes, so they can be
 * passed around as one object.
 */
package com.valbetra.core.server.helper.dataitem;

import com.valbetra.core.server.helper.dataitem.model.DataItemGeneratorParams;
import com.valbetra.core.shared.data.DataItemsInfo;
import com.valbetra.core.shared.data.ListFetchingInfo;
import com.valbetra.core.shared.model.ListFilter;

/**
 * Input object for a list of items generators
 */
public class DataItemsGeneratorInput {

    private DataItemsInfo dataItemsInfo;
    private ListFetchingInfo fetchingInfo;
    /**
     * May be null; DataItemGenerator's constructor accepts a null filter and then builds no native
     * constraints and escapes no values.
     */
    private ListFilter filter;
    private DataItemGeneratorParams generatorParams;

    /**
     * Leaves all four fields null until the setters are called, so readers must not assume any of
     * them is set.
     */
    public DataItemsGeneratorInput() {

    }

    /**
     * Stores the given references as they are, with no null checks.
     */
    public DataItemsGeneratorInput(DataItemsInfo dataItemsInfo,
                                   ListFetchingInfo fetchingInfo,
                                   ListFilter filter,
                                   DataItemGeneratorParams generatorParams) {
        super();
        this.dataItemsInfo = dataItemsInfo;
        this.fetchingInfo = fetchingInfo;
        this.filter = filter;
        this.generatorParams = generatorParams;
    }

    public DataItemsInfo getDataItemsInfo() {
        return dataItemsInfo;
    }

    public void setDataItemsInfo(DataItemsInfo dataItemsInfo) {
        this.dataItemsInfo = dataItemsInfo;
    }

    public ListFetchingInfo getFetchingInfo() {
        return fetchingInfo;
    }

    public void setFetchingInfo(ListFetchingInfo fetchingInfo) {
        this.fetchingInfo = fetchingInfo;
    }

    public ListFilter getFilter() {
        return filter;
    }

    public void setFilter(ListFilter filter) {
        this.filter = filter;
    }

    public DataItemGeneratorParams getGeneratorParams() {
        return generatorParams;
    }

    public void setGeneratorParams(DataItemGeneratorParams generatorParams) {
        this.generatorParams = generatorParams;
    }

}

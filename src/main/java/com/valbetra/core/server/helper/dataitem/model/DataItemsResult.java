/*
 * Mutable container pairing a list of data items with a total item count and aggregated totals.
 * The no-argument constructor leaves all three fields null until setters fill them.
 */
package com.valbetra.core.server.helper.dataitem.model;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemTotals;

import java.util.List;

/**
 * A container for paginated data items
 * 
 */
public class DataItemsResult<I extends DataItem> {

    private List<I> items;
    /**
     * Held as an Integer rather than an int, so it reads as null while unset.
     */
    private Integer totalNumItems;
    private DataItemTotals totals;

    public DataItemsResult() {
        super();
    }

    public DataItemsResult(final List<I> items, final Integer totalNumItems, final DataItemTotals totals) {
        this.items = items;
        this.totalNumItems = totalNumItems;
        this.totals = totals;
    }

    public List<I> getItems() {
        return items;
    }

    public void setItems(final List<I> items) {
        this.items = items;
    }

    public Integer getTotalNumItems() {
        return totalNumItems;
    }

    public void setTotalNumItems(final Integer totalNumItems) {
        this.totalNumItems = totalNumItems;
    }

    public DataItemTotals getTotals() {
        return totals;
    }

    public void setTotals(DataItemTotals totals) {
        this.totals = totals;
    }
}

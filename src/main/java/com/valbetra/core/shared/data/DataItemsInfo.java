package com.valbetra.core.shared.data;

import java.io.Serializable;
import java.util.List;

/**
 * What to fetch of a list of data items: their type, the columns, and whether to compute the totals of the numeric
 * columns and the total number of items.
 */
public class DataItemsInfo implements Serializable {

    private static final long serialVersionUID = 3570386624154929380L;

    private List<DataField> columns;

    private boolean includeTotals;

    private boolean countTotalNumItems = true;

    private DataItemType dataItemType;

    @SuppressWarnings("unused")
    private DataItemsInfo() {
    }

    public DataItemsInfo(List<DataField> columns, boolean includeTotals, DataItemType dataItemType) {
        this.columns = columns;
        this.includeTotals = includeTotals;
        this.dataItemType = dataItemType;
    }

    public List<DataField> getColumns() {
        return columns;
    }

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public boolean isIncludeTotals() {
        return includeTotals;
    }

    public void setIncludeTotals(boolean includeTotals) {
        this.includeTotals = includeTotals;
    }

    public boolean isCountTotalNumItems() {
        return countTotalNumItems;
    }

    public void setCountTotalNumItems(boolean countTotalNumItems) {
        this.countTotalNumItems = countTotalNumItems;
    }
}

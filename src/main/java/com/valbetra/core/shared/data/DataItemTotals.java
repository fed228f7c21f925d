package com.valbetra.core.shared.data;

import java.util.Map;

/**
 * The totals of the numeric columns of a list of data items, by {@link DataField}.
 */
public class DataItemTotals extends DataItem {

    private static final long serialVersionUID = -4938196508711290934L;

    public DataItemTotals() {
        super(null);
    }

    public DataItemTotals(DataItemType dataItemType) {
        super(dataItemType);
    }

    /**
     * Totals stand for no entity.
     */
    @Override
    public String getEncodedKey() {
        return null;
    }

    /**
     * Adds the given totals to these ones (a total given for a field already held replaces it).
     */
    public void putAllDataFieldValues(Map<DataField, Object> dataFieldValues) {
        getDataFieldValues().putAll(dataFieldValues);
    }
}

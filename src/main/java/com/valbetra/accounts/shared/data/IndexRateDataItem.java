/*
 * Holds an index rate's values under IndexRateDataField keys.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * data item containing information about a index rate
 */
public class IndexRateDataItem extends DataItem {

    /** identifier used when serialising */
    private static final long serialVersionUID = -4100940336443584540L;

    public IndexRateDataItem() {
        super(DataItemType.INDEX_RATE);
    }

    /**
     * Calls toString on what getValue returns, so ENCODED_KEY has to be set before this is called.
     */
    @Override
    public String getEncodedKey() {
        return getValue(IndexRateDataField.ENCODED_KEY).toString();
    }

    /**
     * Keys are matched by name, so the string START_DATE maps to START_DATE. A name the enum lacks
     * makes valueOf throw IllegalArgumentException.
     */
    @Override
    public void put(Object dataField, Object value) {
        super.put(IndexRateDataField.valueOf(dataField.toString()), value);
    }
}

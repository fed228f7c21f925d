/*
 * Holds an index rate source's values under IndexRateSourceDataField keys, turning any key given
 * to put into one of those constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * data item containing information about a index rate source
 */
public class IndexRateSourceDataItem extends DataItem {

    /** identifier used when serialising */
    private static final long serialVersionUID = -4100940336443584540L;

    public IndexRateSourceDataItem() {
        super(DataItemType.INDEX_RATE_SOURCE);
    }

    /**
     * Calls toString on what getValue returns, so the encoded key must be stored first.
     */
    @Override
    public String getEncodedKey() {
        return getValue(IndexRateSourceDataField.ENCODED_KEY).toString();
    }

    /**
     * A key such as the string NAME maps to NAME. A name outside the four constants makes valueOf
     * throw IllegalArgumentException.
     */
    @Override
    public void put(Object dataField, Object value) {
        super.put(IndexRateSourceDataField.valueOf(dataField.toString()), value);
    }
}

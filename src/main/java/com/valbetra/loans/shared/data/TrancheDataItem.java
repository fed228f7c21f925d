/*
 * Wraps the generic data item for tranches: every key is converted to a TrancheDataField through
 * its string form before storing.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class TrancheDataItem extends DataItem {

    private static final long serialVersionUID = -709689946523661874L;

    public TrancheDataItem() {
	super(DataItemType.TRANCHE);
    }

    @Override
    public void put(final Object dataField, final Object value) {
	super.put(TrancheDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
	// Requires the encoded key to be set, since the stored value is turned into a string here.
	return getValue(TrancheDataField.ENCODED_KEY).toString();
    }
}

/*
 * A row of predefined fee data whose values are keyed by PredefinedFeeDataField constants, with
 * its key read from ENCODED_KEY.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class PredefinedFeeDataItem extends DataItem {

    private static final long serialVersionUID = -7235094190350320541L;

    public PredefinedFeeDataItem() {
        super(DataItemType.PREDEFINED_FEE);
    }

    @Override
    public String getEncodedKey() {
        // If getValue yields null because no key was put, toString throws a NullPointerException.
        return getValue(PredefinedFeeDataField.ENCODED_KEY).toString();
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataItem#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public void put(Object dataField, Object value) {
        // Maps the key through its string form, so "NAME" and PredefinedFeeDataField.NAME land on
        // the same entry; a name matching no constant makes valueOf throw
        // IllegalArgumentException.
        super.put(PredefinedFeeDataField.valueOf(dataField.toString()), value);
    }

}

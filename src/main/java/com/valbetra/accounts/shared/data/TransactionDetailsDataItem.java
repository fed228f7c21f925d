package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A class that represents a row in the table of the {@link TransactionDetailsData}
 *
 */
public class TransactionDetailsDataItem extends DataItem {

    public TransactionDetailsDataItem() {
        super(DataItemType.TRANSACTION_DETAILS);
    }

    private static final long serialVersionUID = -2682541878707672747L;

    @Override
    public String getEncodedKey() {
        // toString throws a NullPointerException when getValue yields null for ENCODED_KEY.
        return getValue(TransactionDetailsDataField.ENCODED_KEY).toString();
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataItem#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public void put(Object dataField, Object value) {
       // The field is looked up by its string form, so a name that is not a
       // TransactionDetailsDataField constant makes valueOf throw IllegalArgumentException.
       super.put(TransactionDetailsDataField.valueOf(dataField.toString()), value);
    }
}

package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A class that represents a row in the table of the {@link TransactionChannelData}
 *
 */
public class TransactionChannelDataItem extends DataItem {

    private static final long serialVersionUID = -3691858254311297090L;

    public TransactionChannelDataItem() {
        super(DataItemType.TRANSACTION_CHANNEL);
    }

    @Override
    public String getEncodedKey() {
        return getValue(TransactionChannelDataField.ENCODED_KEY).toString();
    }

    /*
     * (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataItem#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public void put(Object dataField, Object value) {
       // The field is looked up by its string form, so a name that is not a
       // TransactionChannelDataField constant makes valueOf throw IllegalArgumentException.
       super.put(TransactionChannelDataField.valueOf(dataField.toString()), value);
    }
}

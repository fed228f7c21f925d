package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A data item for dynamic search at the client level
 * 
 * 
 */
public class ClientDataItem extends DataItem {

    /** The serial version UID. */
    private static final long serialVersionUID = -8828204909973943958L;

    /** The split token for group names. */
    public static final String GROUP_NAMES_SPLIT_TOKEN = ", ";

    /** Constructor */
    public ClientDataItem() {
        super(DataItemType.CLIENT);
    }

    @Override
    public void put(Object columnVal, Object value) {
        // columns prefixed with "CFV" hold custom field values
        if (columnVal.toString().startsWith("CFV")) {
            // The cast needs a real String. A non-String key whose toString starts with "CFV"
            // throws ClassCastException here.
            putCustomFieldValue((String) columnVal, value);
        } else {
            // Keys without the "CFV" prefix must exactly match a ClientsDataField constant name,
            // or valueOf throws IllegalArgumentException.
            super.put(ClientsDataField.valueOf(columnVal.toString()), value);
        }
    }

    /* (non-Javadoc)
     * @see com.valbetra.core.shared.data.DataItem#getEncodedKey()
     */
    @Override
    public String getEncodedKey() {
        // This throws NullPointerException if no ENCODED_KEY value was put and getValue yields
        // null.
        return getValue(ClientsDataField.ENCODED_KEY).toString();
    }
}

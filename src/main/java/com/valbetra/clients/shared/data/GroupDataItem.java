/*
 * Holds one group row as a DataItem typed GROUP. Incoming column names are routed either to custom
 * field values or to GroupsDataField entries, and the encoded key is read back from the stored
 * values.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A client group data item.
 * 
 */
public class GroupDataItem extends DataItem {

    /**
     * Serial version uid
     */
    private static final long serialVersionUID = -5191058978672220301L;

    /**
     * Default constructor.
     */
    public GroupDataItem() {
        super(DataItemType.GROUP);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void put(final Object columnVal, final Object value) {
        // Column names starting with "CFV" are kept as custom field values. Such a column must
        // itself be a String, because it is cast to String.
        if (columnVal.toString().startsWith("CFV")) {
            putCustomFieldValue((String) columnVal, value);
        } else {
            // Any other name is resolved through GroupsDataField.valueOf, so it must match one of
            // that type's names.
            super.put(GroupsDataField.valueOf(columnVal.toString()), value);
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        // Expects a value to have been stored for ENCODED_KEY, because toString is called directly
        // on what getValue returns.
        return getValue(GroupsDataField.ENCODED_KEY).toString();
    }

}

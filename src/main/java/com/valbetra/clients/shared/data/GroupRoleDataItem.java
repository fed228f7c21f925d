/*
 * Holds one group-role row as a DataItem typed GROUP_ROLE. Columns are resolved through
 * GroupRoleDataField by name, and the encoded key is read back from them.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * A client group role data item.
 * 
 */
public class GroupRoleDataItem extends DataItem {

    /**
     * Serial version uid
     */
    private static final long serialVersionUID = -5204795528098650992L;

    /**
     * Default constructor.
     */
    public GroupRoleDataItem() {
        super(DataItemType.GROUP_ROLE);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void put(final Object columnVal, final Object value) {
        // Enum valueOf throws IllegalArgumentException for a name that is not a GroupRoleDataField
        // constant; there is no custom-field branch here.
        super.put(GroupRoleDataField.valueOf(columnVal.toString()), value);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {
        // Expects ENCODED_KEY to have been stored, because toString is called directly on the
        // result of getValue.
        return getValue(GroupRoleDataField.ENCODED_KEY).toString();
    }

}

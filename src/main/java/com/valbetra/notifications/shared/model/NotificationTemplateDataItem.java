/*
 * Holds one notification template row. It maps column names to NotificationTemplateDataField and
 * turns EVENT and TYPE values into their enums by name.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class NotificationTemplateDataItem extends DataItem {

    private static final long serialVersionUID = 4673533799157413948L;

    public NotificationTemplateDataItem() {
        super(DataItemType.NOTIFICATION_TEMPLATE);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataItem#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public void put(Object columnVal, Object value) {
        put(NotificationTemplateDataField.valueOf(columnVal.toString()), value);
    }

    /*
     * (non-Javadoc)
     *
     * @see
     * com.valbetra.core.shared.data.DataItem#getEnumValue(com.valbetra.core.shared.data.DataField,
     * java.lang.Object)
     */
    @Override
    public Enum<?> getEnumValue(DataField column, Object value) {
        // The column is resolved before the null check, so a column outside
        // NotificationTemplateDataField throws IllegalArgumentException even for a null value.
        // IS_ACTIVE and the key columns return null.
        NotificationTemplateDataField dataField = NotificationTemplateDataField.valueOf(column.toString());

        if (value == null) {
            return null;
        }
        switch (dataField) {
        case EVENT:
            return MessageTemplateEvent.valueOf(value.toString());
        case TYPE:
            return TemplateType.valueOf(value.toString());
        default:
            return null;
        }
    }

    @Override
    public String getEncodedKey() {
        // Requires a non-null ENCODED_KEY value, since toString is called on the result.
        return getValue(NotificationTemplateDataField.ENCODED_KEY).toString();
    }
}

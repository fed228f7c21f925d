/*
 * Holds one notification message row. The state, failure reason, holder type, template type and
 * event columns are kept as typed enum fields, and every other column goes to the generic DataItem
 * storage. put converts incoming values to enums by name and getValue returns them from the
 * fields, so both methods must list the same five columns.
 */
package com.valbetra.notifications.shared.model;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class NotificationMessageDataItem extends DataItem {

    private static final long serialVersionUID = -7946744962607250468L;

    private MessageState messageState;
    private NotificationMessageFailureReason failureReason;
    private AccountHolderType holderType;
    private TemplateType templateType;
    private MessageTemplateEvent eventType;

    public NotificationMessageDataItem() {
        super (DataItemType.NOTIFICATION_MESSAGE);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataItem#put(java.lang.Object, java.lang.Object)
     */
    @Override
    public void put(Object columnVal, Object value) {
        // The column is looked up by the constant name of its string form. A name not in
        // NotificationMessageDataField makes valueOf throw IllegalArgumentException.
        put(NotificationMessageDataField.valueOf(columnVal.toString()), value);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataItem#put(com.valbetra.core.shared.data.DataField,
     * java.lang.Object)
     */
    @Override
    public void put(DataField column, Object value) {
        // STATE has no null check, so a null value throws a NullPointerException here. The other
        // four enum columns ignore null and keep their earlier value.
        if (column == NotificationMessageDataField.STATE) {
            messageState = MessageState.valueOf(value.toString());
            return;
        } else if (column == NotificationMessageDataField.FAILURE_REASON) {
            if (value != null) {
                failureReason = NotificationMessageFailureReason.valueOf(value.toString());
            }
            return;
        } else if (column == NotificationMessageDataField.HOLDER_TYPE) {
            if (value != null) {
                holderType = AccountHolderType.valueOf(value.toString());
            }
            return;
        } else if (column == NotificationMessageDataField.TYPE) {
            if (value != null) {
                templateType = TemplateType.valueOf(value.toString());
            }
            return;
        } else if (column == NotificationMessageDataField.EVENT) {
            if (value != null) {
                eventType = MessageTemplateEvent.valueOf(value.toString());
            }
            return;
        }
        super.put(column, value);
    }

    /*
     * (non-Javadoc)
     *
     * @see com.valbetra.core.shared.data.DataItem#getValue(com.valbetra.core.shared.data.DataField)
     */
    @Override
    public Object getValue(DataField listColumn) {
        // While the base data field values are null, this returns null for every column, the typed
        // ones included.
        if (getDataFieldValues() == null) {
            return null;
        }

        if (listColumn == NotificationMessageDataField.STATE) {
            return messageState;
        }

        if (listColumn == NotificationMessageDataField.FAILURE_REASON) {
            return failureReason;
        }

        if (listColumn == NotificationMessageDataField.HOLDER_TYPE) {
            return holderType;
        }

        if (listColumn == NotificationMessageDataField.TYPE) {
            return templateType;
        }

        if (listColumn == NotificationMessageDataField.EVENT) {
            return eventType;
        }

        return super.getValue(listColumn);
    }

    @Override
    public String getEncodedKey() {
        // Requires ENCODED_KEY to hold a non-null value, since toString is called on whatever
        // getValue returns.
        return getValue(NotificationMessageDataField.ENCODED_KEY).toString();
    }


}

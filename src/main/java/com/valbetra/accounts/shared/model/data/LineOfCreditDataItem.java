package com.valbetra.accounts.shared.model.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Item that holds associated fields data items for a Line of Credit
 *
 */
public class LineOfCreditDataItem extends DataItem {

    /** Default serial version id */
    private static final long serialVersionUID = 7972370671506506522L;

    /**
     * Default Constructor
     */
    public LineOfCreditDataItem() {
        // Must stay the same item type that LineOfCreditDataField.getDataItemType reports.
        super(DataItemType.LINE_OF_CREDIT);
    }

    /**
     * Convert the generic dataField to the local enumeration
     * 
     * @see com.valbetra.core.shared.data.DataItem#put(Object, Object)
     * @param dataField the field
     * @param value the data value
     */
    public void put(Object dataField, Object value) {
        // The toString of dataField must equal a LineOfCreditDataField constant name exactly;
        // otherwise valueOf throws IllegalArgumentException, and a null dataField throws
        // NullPointerException.
        super.put(LineOfCreditDataField.valueOf(dataField.toString()), value);
    }
    
    /**
     * @see com.valbetra.core.shared.data.DataItem#getEncodedKey()
     */
    @Override
    public String getEncodedKey() {
        // Requires a non-null value under ENCODED_KEY, since toString is called on whatever
        // getValue returns.
        return getValue(LineOfCreditDataField.ENCODED_KEY).toString();
    }
    
}

/*
 * Stores a custom predefined fee's values under CustomPredefinedFeeDataField keys, turning any key
 * given to put into one of those constants.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * data item containing information about a custom predefined fee
 */
public class CustomPredefinedFeeDataItem extends DataItem {

    /** identifier used when serialising */
    private static final long serialVersionUID = -2950883603567661612L;

    public CustomPredefinedFeeDataItem() {
        super(DataItemType.CUSTOM_PREDEFINED_FEE);
    }

    /**
     * Calls toString on whatever getValue returns, so ENCODED_KEY must hold a value before this is
     * read.
     */
    @Override
    public String getEncodedKey() {
        return getValue(CustomPredefinedFeeDataField.ENCODED_KEY).toString();
    }

    /**
     * Keys are matched by their string form, so the string AMOUNT, or a same-named constant of
     * another enum, maps to this enum's AMOUNT. An unknown name makes valueOf throw
     * IllegalArgumentException.
     */
    @Override
    public void put(Object dataField, Object value) {
        super.put(CustomPredefinedFeeDataField.valueOf(dataField.toString()), value);
    }
}

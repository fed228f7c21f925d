/*
 * Holds one loan account repayment's column values, tagged REPAYMENT and keyed by
 * RepaymentDataField constants.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Class representing a loan account repayment data item.
 */
public class RepaymentDataItem extends DataItem {
    private static final long serialVersionUID = 1L;

    public RepaymentDataItem() {
        super(DataItemType.REPAYMENT);
    }

    @Override
    public String getEncodedKey() {
        return getValue(RepaymentDataField.ENCODED_KEY).toString();
    }

    @Override
    public void put(Object dataField, Object value) {
        // Converts any key to a RepaymentDataField by its toString name; a name that matches no
        // constant makes valueOf throw IllegalArgumentException.
        super.put(RepaymentDataField.valueOf(dataField.toString()), value);
    }

}

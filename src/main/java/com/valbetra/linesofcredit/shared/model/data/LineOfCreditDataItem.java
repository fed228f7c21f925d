/*
 * Line-of-credit data item whose keys are normalised to LineOfCreditDataField constants: put looks
 * a field up by its string form, so an unknown name throws IllegalArgumentException.
 */
package com.valbetra.linesofcredit.shared.model.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * {@link LineOfCredit}s DataItem.
 */
public class LineOfCreditDataItem extends DataItem {

    private static final long serialVersionUID = 7972370671506506522L;

    public LineOfCreditDataItem() {
        super(DataItemType.LINE_OF_CREDIT);
    }

    @Override
    public void put(Object dataField, Object value) {
        super.put(LineOfCreditDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(LineOfCreditDataField.ENCODED_KEY).toString();
    }
}

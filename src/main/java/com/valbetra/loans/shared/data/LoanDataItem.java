/*
 * Loan account row of a data item listing, of type LOANS. put sends each column either to the
 * custom field values or to the field named by a LoansDataField constant, and getEncodedKey reads
 * the ENCODED_KEY field back as a string.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Class representing a loan account data item.
 */
public class LoanDataItem extends DataItem {

    private static final long serialVersionUID = -5526734069183625271L;

    public LoanDataItem() {
        super(DataItemType.LOANS);
    }

    @Override
    public String getEncodedKey() {
        return getValue(LoansDataField.ENCODED_KEY).toString();
    }

    @Override
    public void put(Object dataField, Object value) {
        // columns prefixed with "CFV" hold custom field values
        if (dataField.toString().startsWith("CFV")) {
            // The whole column name, prefix included, becomes the custom field key; the cast fails
            // for a column object that is not a String.
            putCustomFieldValue((String) dataField, value);
        } else {
            super.put(LoansDataField.valueOf(dataField.toString()), value);
        }
    }

}

/*
 * Holds one loan risk level row whose values are keyed by LoanRiskLevelDataField constants.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

public class LoanRiskLevelDataItem extends DataItem {
    private static final long serialVersionUID = -832022008591797495L;

    public LoanRiskLevelDataItem() {
        super(DataItemType.LOAN_RISK_LEVEL);
    }

    @Override
    public void put(Object columnVal, Object value) {
        // The column is matched by its string form, so "NAME" maps to NAME. An unknown name throws
        // IllegalArgumentException, and a null column throws NullPointerException.
        super.put(LoanRiskLevelDataField.valueOf(columnVal.toString()), value);
    }

    @Override
    public String getEncodedKey() {
        return getValue(LoanRiskLevelDataField.ENCODED_KEY).toString();
    }
}

/*
 * Picks a value provider per field: current interest tier savings fields get
 * OriginalDataFieldValueProvider, which keeps nulls, and others get the zero-defaulting one.
 */
package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.savings.shared.data.SavingsDataField;
import com.valbetra.savings.shared.helper.SavingsAccountInterestRateTierFieldsUtils;

/**
 * Factory to create valid data field providers.
 */
public class DataFieldValueProviderFactory {

    public static DataFieldValueProvider createDataFieldValueProvider(DataField dataField) {
        // The && keeps non-SAVINGS fields from reaching the SavingsDataField cast.
        if(dataField.getDataItemType() == DataItemType.SAVINGS &&
                SavingsAccountInterestRateTierFieldsUtils.isCurrentInterestTierDataField((SavingsDataField)dataField)) {
            return new OriginalDataFieldValueProvider();
        }

        return new DefaultDataFieldValueProvider();
    }
}

/*
 * Maps a data item type to the data view type used to look it up. Both transaction item types map
 * to lookup views rather than to views of the same name.
 */
package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;

public final class DataItemTypeToDataViewTypeConverter {

    private DataItemTypeToDataViewTypeConverter() {

    }

    /**
     * The result for each listed item type is fixed; no list state is involved.
     */
    public static final DataViewType convertToViewType(final DataItemType dataItemType) {

        switch (dataItemType) {
            case CLIENT:
                return DataViewType.CLIENT;
            case GROUP:
                return DataViewType.GROUP;
            case LOANS:
                return DataViewType.LOANS;
            case LOAN_TRANSACTION:
                return DataViewType.LOAN_TRANSACTIONS_LOOKUP;
            case SAVINGS:
                return DataViewType.SAVINGS;
            case SAVINGS_TRANSACTION:
                return DataViewType.SAVINGS_TRANSACTIONS_LOOKUP;
            case ACTIVITY:
                return DataViewType.ACTIVITIES_LOOKUP;
            case NOTIFICATION_MESSAGE:
                return DataViewType.NOTIFICATION_MESSAGE;
            case BRANCH:
                return DataViewType.BRANCH;
            case CENTRE:
                return DataViewType.CENTRE;
            case USER:
                return DataViewType.USER;
            case REPAYMENT:
                return DataViewType.REPAYMENT;
            default:
                // Any item type without a case here, such as TRANSACTION or TASK, throws instead
                // of returning null.
                throw new RuntimeException("Undefined DataViewType for the DataItemType: " + dataItemType);
        }

    }
}

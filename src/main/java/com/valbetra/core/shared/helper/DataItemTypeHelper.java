package com.valbetra.core.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataViewType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Provides helper methods for the DataItemType.
 */
public class DataItemTypeHelper {

    /**
     * Static helpers only; no instances.
     */
    private DataItemTypeHelper() {

    }

    /**
     * Gets a list with the types that are linked to the params received as parameter.
     * 
     * @param dataItemType the DataItemType
     * @param dataViewType the DataViewType
     * @return List<DataItemType> the list of DataItemType
     */
    public static List<DataItemType> getLinkedDataItemTypes(final DataItemType dataItemType,
            final DataViewType dataViewType) {

        // A new mutable list is returned on every call, so callers may change it.
        List<DataItemType> linkedDataItemTypes = new ArrayList<DataItemType>();
        switch (dataItemType) {
            case TRANSACTION:
                linkedDataItemTypes.addAll(getDataItemTypesByDataViewType(dataViewType));
                break;
            // Transaction subtypes get the same types as TRANSACTION for the view, with
            // TRANSACTION itself added last.
            case LOAN_TRANSACTION:
            case SAVINGS_TRANSACTION:
                linkedDataItemTypes.addAll(getDataItemTypesByDataViewType(dataViewType));
                linkedDataItemTypes.add(DataItemType.TRANSACTION);
                break;
            case LOANS:
                addLoanDataItemLinkedTypes(linkedDataItemTypes);
                break;
            // Any other item type gets an empty list.
            default:
                break;
        }

        return linkedDataItemTypes;
    }

    /**
     * Adds Loans linked types.
     * 
     * @param linkedDataItemTypes the list of data item types
     */
    private static void addLoanDataItemLinkedTypes(final List<DataItemType> linkedDataItemTypes) {
        linkedDataItemTypes.add(DataItemType.SAVINGS);
        linkedDataItemTypes.add(DataItemType.TRANSACTION_DETAILS);
    }

    /**
     * Return the list of {@link DataItemType} that is wrapped into {@code dataItemType} parameter
     */
    public static List<DataItemType> getWrappedDataItemTypes(final DataItemType dataItemType) {

        switch (dataItemType) {
            case COMPOSED_TRANSACTIONS:
            case UNION_TRANSACTIONS:
                // Arrays.asList and emptyList give fixed-size lists, so callers must not add to
                // the result.
                return Arrays.asList(DataItemType.LOAN_TRANSACTION, DataItemType.SAVINGS_TRANSACTION);
            default:
                return Collections.emptyList();
        }
    }

    /**
     * Gets a list with the types that are linked to the data view type receive as parameter.
     * 
     * @param dataViewType the DataViewType
     * @return List<DataItemType> the list of DataItemType linked to the DataViewType
     */
    private static List<DataItemType> getDataItemTypesByDataViewType(final DataViewType dataViewType) {

        switch (dataViewType) {
            case LOAN_TRANSACTIONS_LOOKUP:
                // For a loan transactions lookup the result is LOANS, CLIENT, GROUP, SAVINGS,
                // TRANSACTION_DETAILS.
                List<DataItemType> loanTransactionLinkedTypes = Lists.newArrayList(DataItemType.LOANS,
                        DataItemType.CLIENT, DataItemType.GROUP);
                addLoanDataItemLinkedTypes(loanTransactionLinkedTypes);
                return loanTransactionLinkedTypes;
            case SAVINGS_TRANSACTIONS_LOOKUP:
                // Fixed-size list. getLinkedDataItemTypes copies it with addAll before adding to
                // it.
                return Arrays.asList(DataItemType.SAVINGS, DataItemType.CLIENT, DataItemType.GROUP);
            default:
                break;
        }
        return new ArrayList<DataItemType>();

    }

    /**
     * This method returns <code>true</code> if dataItemType is of Transaction type. <br/>
     * The Transaction types are the following: LOAN_TRANSACTIONS, SAVINGS_TRANSACTIONS
     * 
     * @param dataItemType the dataItemType
     * @return <code>true</code> if dataItemType is of Transaction type
     */
    public static boolean isDataItemTypeOfTransactionType(final DataItemType dataItemType) {

        // Only the two subtypes count; TRANSACTION itself returns false.
        if (dataItemType == DataItemType.LOAN_TRANSACTION || dataItemType == DataItemType.SAVINGS_TRANSACTION) {
            return true;
        }

        return false;
    }

    /**
     * This method decides it a DataItemType acceptes collections or not
     * 
     */
    public static boolean dataItemTypeAcceptsCollections(final DataItemType dataItemType) {
        // Accepts exactly the same types as isDataItemTypeOfTransactionType.
        return dataItemType == DataItemType.LOAN_TRANSACTION || dataItemType == DataItemType.SAVINGS_TRANSACTION;
    }
}

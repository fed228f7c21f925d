/*
 * Enumerates the columns of a loan tranche data item, giving each a data type and display, sort
 * and filter capabilities. All five constants are filterable, keys included, unlike the key
 * columns of the repayment enums. Only EXPECTED_DISRBUSEMENT_DATE is sortable, and AMOUNT and that
 * date are the only displayable ones. There is no linked field member, so getLinkedDataField
 * returns null, as does getDataStoreField.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum TrancheDataField implements DataField {

    /**
     * Keys are hidden and unsorted but still report FILTERABLE.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    PARENT_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DISBURSEMENT_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * The constant name stands as declared; any code that resolves it by name through valueOf has
     * to use this exact spelling.
     */
    EXPECTED_DISRBUSEMENT_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ;

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Takes no linked field, unlike the constructors of the repayment enums.
     */
    private TrancheDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities) {

        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Every constant reports TRANCHE as its item type.
        return DataItemType.TRANCHE;
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    @Override
    public TrancheDataField getLinkedDataField() {
        // Returns null for every constant because the enum stores no link.
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }

}

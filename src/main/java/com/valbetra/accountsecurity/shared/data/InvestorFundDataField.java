/*
 * Describes each investor fund reporting column by its data type and by whether it can be
 * displayed, sorted and filtered, exposed through the DataField interface. Each constant passes
 * four settings to the short constructor, which delegates to the full one with a null linked
 * field, so every constant reports no linked field. The four key columns and the investor type
 * column are hidden and can be neither sorted nor filtered. The remaining three amount columns
 * allow all three.
 */
package com.valbetra.accountsecurity.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Holds the reporting fields related to investor fund entities.
 */
public enum InvestorFundDataField  implements DataField {

    ENCODED_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    LOAN_ACCOUNT_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    SAVINGS_ACCOUNT_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INVESTOR_KEY(
            DataType.KEY,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INVESTOR_TYPE(
            DataType.ENUM,
            DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    INVESTMENT_AMOUNT(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    /**
     * Typed as BIG_DECIMAL rather than MONEY, unlike the two amount columns around it.
     */
    INTEREST_COMMISSION(
            DataType.BIG_DECIMAL,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    ACTIVE_FUNDING(
            DataType.MONEY,
            DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE);

    /**
     * Unlike the other fields, this one is not final, but nothing in this enum reassigns it after
     * construction.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final InvestorFundDataField linkedDataField;

    /**
     * This is the only constructor the constants use, so every getLinkedDataField call returns
     * null.
     */
    InvestorFundDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null); // no linked data field
    }

    /**
     * Stores the values as given, with no null checks on any argument.
     */
    InvestorFundDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, InvestorFundDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;

    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Every constant returns the same item type, tying all fields of this enum to investor
        // fund data.
        return DataItemType.INVESTOR_FUND;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // All constants report NATIVE, whatever their data type or capabilities.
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
    public InvestorFundDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant, so callers get no separate data-store field to map to.
        return null;
    }

}

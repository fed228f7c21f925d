/*
 * Describes the native columns of a loan risk level record: its key, its name and the two arrears
 * bounds. Each column carries its data type and whether it can be displayed, sorted or filtered.
 * Every constant is built through the four-argument constructor, which hands a null linked field
 * to the full constructor, so getLinkedDataField returns null for all of them. All fields report
 * the LOAN_RISK_LEVEL item type and the NATIVE field type.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Defines the dataFields for loan risks levels
 */
public enum LoanRiskLevelDataField implements DataField {
    /**
     * No column is sortable. Only ARREARS_FROM and ARREARS_TO can be filtered, and ENCODED_KEY is
     * neither displayed nor filtered.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    ARREARS_FROM(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    ARREARS_TO(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE);

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final LoanRiskLevelDataField linkedDataField;

    /**
     * Passes null as the linked field; no constant here supplies one.
     */
    LoanRiskLevelDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    LoanRiskLevelDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities, LoanRiskLevelDataField linkedDataField) {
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
        return DataItemType.LOAN_RISK_LEVEL;
    }

    /**
     * A fixed NATIVE type for every constant, whatever its column.
     */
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
    public LoanRiskLevelDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Always null, for every column.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }
}

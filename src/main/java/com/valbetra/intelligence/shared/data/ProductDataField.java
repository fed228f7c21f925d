package com.valbetra.intelligence.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Enumeration encompassing all data fields describing Report Builder Product metadata.
 * 
 */
public enum ProductDataField implements DataField {
    /**
     * The product encoded key which cannot be displayed nor filtered
     */
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The product type which cannot be displayed nor filtered
     */
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The product state which cannot be displayed nor filtered
     */
    PRODUCT_STATE(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The product assigned branch key which cannot be displayed nor filtered
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The product name which can be displayed and filtered but not sorted
     */
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * The product's revenue which can be displayed and filtered but not sorted
     */
    REVENUE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.FILTERABLE),
    /**
     * The product's expense which can be displayed and filtered but not sorted
     */
    EXPENSE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.FILTERABLE),
    /**
     * The product's outstanding portfolio amount which can be displayed and filtered but not sorted
     */
    OUTSTANDING_PORTFOLIO_AMOUNT(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.FILTERABLE),
    /**
     * The product's outstanding portfolio accounts which can be displayed and filtered but not sorted
     */
    OUTSTANDING_PORTFOLIO_ACCOUNTS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.FILTERABLE),
    /**
     * The product's created accounts which can be displayed and filtered but not sorted
     */
    CREATED_ACCOUNTS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.FILTERABLE),
    /**
     * The product's disbursed loans which can be displayed and filtered but not sorted
     */
    DISBURSED_LOANS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, 
        FilteringCapabilities.FILTERABLE),
    /**
     * The written off loans which can be displayed and filtered but not sorted
     */
    WRITTEN_OFF_LOANS(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, 
            FilteringCapabilities.FILTERABLE),
    /**
     * The calculated from-to date which can be displayed and filtered but not sorted
     */
    INDICATOR_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, 
            FilteringCapabilities.FILTERABLE),
    /**
     * The product's date range type which cannot be displayed nor filtered
     */
    DATE_RANGE_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
        FilteringCapabilities.UNFILTERABLE),
    /**
     * The lock funds at approval flag which can be displayed but not filtered nor sorted
     */
    LOCK_FUNDS_AT_APPROVAL(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    /**
     * The type of data contained by this label
     */
    private DataType columnType;
    /**
     * The displaying capabilities of this data label
     */
    private final DisplayingCapabilities displayingCapabilities;
    /**
     * The sorting capabilities of this data label
     */
    private final SortingCapabilities sortingCapabilities;
    /**
     * The filtering capabilities of this data label
     */
    private final FilteringCapabilities filteringCapabilities;
    /**
     * The linked data field
     */
    private final ProductDataField linkedDataField;

    /**
     * Every constant uses this four-argument form, so no product field has a linked field. No
     * field is sortable either. Keys, type, state, branch key and date range type are hidden from
     * display and filtering. Only LOCK_FUNDS_AT_APPROVAL is displayable yet unfilterable. Constant
     * names double as data keys: ProductDataItem.put converts incoming field names with valueOf,
     * so renaming a constant breaks values keyed by the old name.
     */
    private ProductDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        // A null linked field means getLinkedDataField returns null for this constant.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private ProductDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final ProductDataField linkedDataField) {
        // columnType is the only capability field not declared final, though nothing shown
        // reassigns it.
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * The display, sort and filter capabilities are fixed per constant, set once in the
     * constructor.
     */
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
    public ProductDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Every field reports the PRODUCT item type, matching the type that ProductDataItem passes to
     * its base class.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.PRODUCT;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    /**
     * All product fields are native; none come from custom fields.
     */
    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    /**
     * Product fields have no backing data-store field, so this is always null.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }
}

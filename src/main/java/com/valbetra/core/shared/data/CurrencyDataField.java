/*
 * Declares the fixed columns of a currency data item. Each constant holds its column data type and
 * whether the column can be displayed, sorted and filtered, and the getters return those values;
 * every constant reports the CURRENCY item type, the NATIVE field type and no linked or store
 * field.
 */
package com.valbetra.core.shared.data;

/**
 * DataField declaration for {@link CurrencyDataItem}
 */
public enum CurrencyDataField implements DataField {
    /**
     * CurrencyDataItem takes its encoded key from the CODE value, and its put maps keys to
     * constants by name with valueOf, so renaming a constant breaks lookups that use the old name.
     */
    CODE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    SYMBOL(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    IS_BASE_CURRENCY(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE);

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Data type of the column.
     */
    private DataType columnType;

    /**
     * The arguments come in the same order as in the constant declarations above: data type, then
     * displaying, sorting and filtering capabilities.
     */
    private CurrencyDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.CURRENCY;
    }

    @Override
    public DataType getDataType() {
        return columnType;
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
    public DataField getLinkedDataField() {
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }

}

/*
 * Describes the columns of centre data as an enum: each constant records its value type, whether
 * it can be displayed, sorted and filtered, and optionally a linked field. CentreDataItem.put
 * resolves plain column names with valueOf, so each column name it receives must equal a constant
 * name here. Every constant reports CENTRE as its item type and NATIVE as its field type, and none
 * names a data-store field.
 */
package com.valbetra.organization.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Contains all centre fields available in application
 */
public enum CentreDataField implements DataField {
    /**
     * A linked constant must be declared above the constant that names it, because Java rejects
     * forward references between enum constant arguments. BRANCH_KEY therefore comes before
     * BRANCH_NAME, which links to it, and ENCODED_KEY comes before NAME and ID. MEETING_DAY can be
     * filtered but not sorted, and BRANCH_NAME can be sorted but not filtered. BRANCH_KEY has none
     * of the three capabilities, while NOTES has all three here.
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE), ENCODED_KEY(DataType.KEY,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE), NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY), ID(
            DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ENCODED_KEY), STATE(DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE), ADDRESS(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE), CREATION_DATE(DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE), LAST_MODIFIED_DATE(DataType.DATE_UTC,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE), NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), MEETING_DAY(DataType.ENUM,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE), BRANCH_NAME(DataType.STRING,
            DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, BRANCH_KEY), ;

    /**
     * Value type reported by getDataType: KEY for the two keys, ENUM for STATE and MEETING_DAY,
     * DATE_UTC for the two dates and STRING for the rest.
     */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;

    private final SortingCapabilities sortingCapabilities;

    private final FilteringCapabilities filteringCapabilities;

    /**
     * Field this constant is linked to. It is null for every constant built through the
     * four-argument constructor, so callers of getLinkedDataField must allow for null.
     */
    private final CentreDataField linkedDataField;

    private CentreDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities) {
        // Passes null as the linked field, so linked and unlinked constants share one assignment
        // path.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private CentreDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities, final CentreDataField linkedDataField) {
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

    /**
     * The same for every constant: all centre fields belong to CENTRE items, and getDataFieldType
     * marks them as native fields, not custom ones.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.CENTRE;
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
    public CentreDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Returns null for every constant, so no centre field names a separate data-store field.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }
}

/*
 * Enumerates the native line-of-credit fields that data items can carry, each with its data type,
 * whether it can be displayed, sorted or filtered, and an optional linked field. The five-argument
 * constructor stores everything; the four-argument one passes a null link. Most getters return the
 * stored values, while the item type is always LINE_OF_CREDIT, the field type always NATIVE and
 * the data-store field always null.
 */
package com.valbetra.linesofcredit.shared.model.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * Contains available fields of {@link LineOfCredit}s DataItems.
 */
public enum LineOfCreditDataField implements DataField {

    /**
     * Root of the links: OWNER_KEY and ID link here, and STATE and OWNER_TYPE link to OWNER_KEY,
     * so STATE reaches ENCODED_KEY in two steps.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * A linked field must be declared above the constant that names it, since an enum constant
     * cannot refer to one declared later.
     */
    OWNER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            ENCODED_KEY),
    STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            OWNER_KEY),

    /**
     * Only AMOUNT, ID and CLOSED_DATE are sortable, and no field in this enum is filterable.
     */
    AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, ENCODED_KEY),
    START_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    EXPIRY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    CREATION_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CLOSED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),

    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    OWNER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            OWNER_KEY),

    //
    // Balance Details
    //
    TOTAL_OVERDRAFT_MAX_WITHDRAWAL(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TOTAL_LOANS_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Of the four balance totals, only this one and AVAILABLE_CREDIT_AMOUNT are displayable; the
     * overdraft and loan totals are hidden.
     */
    TOTAL_CONSUMED_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    AVAILABLE_CREDIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE);

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Null for fields built with the four-argument constructor.
     */
    private final LineOfCreditDataField linkedDataField;

    private LineOfCreditDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities) {
        // Delegates so that every field is assigned in one constructor.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private LineOfCreditDataField(DataType columnType,
            DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities,
            LineOfCreditDataField linkedDataField) {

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
        // Same for every constant, and it matches the item type that LineOfCreditDataItem passes
        // to its superclass.
        return DataItemType.LINE_OF_CREDIT;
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
    public LineOfCreditDataField getLinkedDataField() {
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // No constant maps to a separate data-store field, so callers get null for every field and
        // must handle it.
        return null;
    }

}

/*
 * Enumerates the columns a repayment collection data item can hold, giving each a data type,
 * display, sort and filter capabilities, and an optional linked field that is an earlier constant.
 * RepaymentCollectionDataItem stores values under these constants and resolves column names with
 * valueOf, so the constant names act as external keys. DEFAULT_CONFIGURATION fixes the starting
 * column order. getDisplayableFields derives every displayable column from the capability flags,
 * in declaration order. Only DUE_DATE is sortable, and no constant is filterable.
 */
package com.valbetra.loans.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * List of all accessible data field, specific for account repayment collection data.
 */
public enum RepaymentCollectionDataField implements DataField {
    /**
     * Key fields are stored on each item but are never displayed, sorted or filtered.
     * getEncodedKey and getLoanAccountKey in the data item call toString on the values under
     * ENCODED_KEY and LOAN_ACCOUNT_KEY, so items need values there.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LOAN_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * This is an ENUM column: RepaymentCollectionDataItem.getEnumValue turns its stored value into
     * an AccountHolderType by name.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Linked to ACCOUNT_HOLDER_TYPE. A linked field must be a constant declared above, because
     * Java rejects a forward reference to a later enum constant inside a constant's arguments.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ACCOUNT_HOLDER_TYPE),
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    GROUP_FILTER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * Name and ID both give ACCOUNT_HOLDER_KEY as their linked field, so getLinkedDataField
     * returns that key for either.
     */
    ACCOUNT_HOLDER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ACCOUNT_HOLDER_KEY),
    /**
     * Displayable but left out of DEFAULT_CONFIGURATION, so getDisplayableFields returns it while
     * the default column set does not.
     */
    ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ACCOUNT_HOLDER_KEY),
    /**
     * The only sortable constant in this enum.
     */
    DUE_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    DATE_PAID(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LOAN_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, LOAN_ACCOUNT_KEY),
    /**
     * Unlike LOAN_ACCOUNT_NAME, this ID is undisplayable, so getDisplayableFields skips it even
     * though both link to LOAN_ACCOUNT_KEY.
     */
    LOAN_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, LOAN_ACCOUNT_KEY),
    LOAN_ACCOUNT_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    TOTAL_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PRINCIPAL_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    INTEREST_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    FEES_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PENALTY_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    AMOUNT_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * An ENUM column that getEnumValue in the data item does not convert: its switch reaches the
     * default branch and returns null.
     */
    DUE_BY(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * The lone semicolon ends the constant list, so new constants can be added above it with a
     * trailing comma.
     */
    ;

    /** The default column displayable configuration */
    public static final List<RepaymentCollectionDataField> DEFAULT_CONFIGURATION = Arrays.asList(
            DUE_DATE,
            ACCOUNT_HOLDER_NAME,
            LOAN_ACCOUNT_NAME,
            LOAN_ACCOUNT_BALANCE,
            TOTAL_DUE,
            PRINCIPAL_DUE,
            INTEREST_DUE,
            FEES_DUE,
            PENALTY_DUE,
            DATE_PAID,
            AMOUNT_PAID
    );

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null for constants built with the four-argument constructor.
     */
    private RepaymentCollectionDataField linkedDataField;

    /**
     * The four-argument form delegates with a null linked field.
     */
    private RepaymentCollectionDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                null);
    }

    private RepaymentCollectionDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities,
            final RepaymentCollectionDataField linkedDataField) {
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
        return DataItemType.REPAYMENT_COLLECTION;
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
    public RepaymentCollectionDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * @return a list of displayable fields (Data fields that can serve as table column header)
     */
    public static List<? extends DataField> getDisplayableFields() {
        // Builds a new list on each call by scanning values() in declaration order, so the result
        // follows enum order rather than DEFAULT_CONFIGURATION. With the current flags it holds
        // twelve fields: the eleven defaults plus ACCOUNT_HOLDER_ID.
        List<RepaymentCollectionDataField> displayableFields = new ArrayList<RepaymentCollectionDataField>();
        for (final RepaymentCollectionDataField dataField : RepaymentCollectionDataField
                .values()) {
            if (dataField.getDisplayingCapabilities().isDisplayable()) {
                displayableFields.add(dataField);
            }
        }

        return displayableFields;
    }

    @Override
    public DataField getDataStoreField() {
        // No data store field is mapped for any constant, so callers get null.
        return null;
    }

}

/*
 * Declares each column a user listing can carry, giving every column a data type plus fixed flags
 * for whether it may be shown, sorted and filtered on. Filter and sort builders read these flags
 * through the DataField getters. UserDataItem stores its values keyed by these constants and looks
 * up incoming keys by constant name. Some columns point to a linked field, for example USER_NAME
 * to ENCODED_KEY and BRANCH_NAME to BRANCH_KEY. The item type is always USER and the field type
 * always NATIVE.
 */
package com.valbetra.admin.shared.column;

import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.SORTABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/**
 * The class represents declared fields for {@link User}. It will be used when creating filters and
 * sorting columns.
 * 
 */
public enum UserDataField implements DataField {

    /**
     * Each constant passes its type, display, sort and filter flags in that order, with an
     * optional fifth linked field. A linked constant must be declared above the one naming it,
     * since Java rejects a forward reference in enum constant arguments. BRANCH_KEY, ROLE_KEY,
     * CENTRE_KEY, IS_SUPPORT and the two JAVA_BLOB columns are the only undisplayable ones.
     * Renaming any constant changes the name that UserDataItem.put resolves with valueOf.
     */
    BRANCH_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE), ROLE_KEY(
            DataType.KEY, UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), CENTRE_KEY(
            DataType.KEY, UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE), ENCODED_KEY(
            DataType.KEY, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), DISPLAY_NAME(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), USER_NAME(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY), TITLE(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), EMAIL(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), HOME_PHONE(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), MOBILE_PHONE(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), LANGUAGE(
            DataType.ENUM, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), LAST_LOGIN(
            DataType.DATE_UTC, DISPLAYABLE, SORTABLE, FilteringCapabilities.FILTERABLE), NOTES(
            DataType.STRING, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), CREATION_DATE(
            DataType.DATE_UTC, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), LAST_MODIFIED_DATE(
            DataType.DATE_UTC, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), BRANCH_NAME(
            DataType.STRING, DISPLAYABLE, SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY), CAN_MANAGE_ALL_BRANCHES(
            DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), USER_STATE(
            DataType.ENUM, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), ADMINISTRATOR(
            DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), TELLER(
            DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), CREDIT_OFFICER(
            DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), ACCESS_RIGHTS(
            DataType.JAVA_BLOB, UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.FILTERABLE), TRANSACTIONS_LIMIT(
            DataType.JAVA_BLOB, UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE), API_ACCESS(
            DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            ACCESS_RIGHTS), VALBETRA_ACCESS(DataType.BOOLEAN, DISPLAYABLE, UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ACCESS_RIGHTS), IS_SUPPORT(DataType.BOOLEAN,
            UNDISPLAYABLE, UNSORTABLE, FilteringCapabilities.UNFILTERABLE), ROLE(DataType.STRING,
            DISPLAYABLE, SORTABLE, FilteringCapabilities.UNFILTERABLE);

    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null unless the five- or six-argument constructor supplies one; API_ACCESS and
     * VALBETRA_ACCESS both link to ACCESS_RIGHTS.
     */
    private final UserDataField linkedDataField;
    /**
     * Only the six-argument constructor sets this, and every constant above uses four or five
     * arguments, so it stays null for each of them.
     */
    private UserDataField dataStoreField;

    private UserDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // Delegates with a null linked field, so columns declared without a link report none from
        // getLinkedDataField.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    private UserDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filteringCapabilities, final UserDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    private UserDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filterabaleCapabilities,
            final UserDataField linkedDataField, final UserDataField dataStoreField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filterabaleCapabilities;
        this.linkedDataField = linkedDataField;
        this.dataStoreField = dataStoreField;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Every constant reports USER, which ties all of these columns to user data items.
        return DataItemType.USER;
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
    public UserDataField getLinkedDataField() {
        // Returns the constant given at construction, such as ENCODED_KEY for USER_NAME or
        // BRANCH_KEY for BRANCH_NAME, and null for unlinked columns.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant declared above, since none of them is built with a data
        // store field.
        return dataStoreField;
    }

}

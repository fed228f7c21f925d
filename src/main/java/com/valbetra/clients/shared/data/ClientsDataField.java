/*
 * Defines the fixed set of client table columns, where each constant bundles a data type, its
 * displaying, sorting and filtering capabilities, an optional linked field and, for suggest-box
 * fields, search types and a key type. The two shorter constructors delegate step by step to the
 * seven-argument one, passing null for whatever they omit. The getters expose these values through
 * the DataField and IsSuggestBoxCapable contracts. Every constant reports the CLIENT item type and
 * the NATIVE field type, and none has a data-store field.
 */
package com.valbetra.clients.shared.data;

import static com.valbetra.core.shared.data.DisplayingCapabilities.DEPRECATED;
import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 * Enumeration of all data fields available for {@link ClientDataItem}, used for populating extracted client data tables and consists of:
 * <p>
 * <ul>
 * <li><b>{@link #HAS_PORTAL_PASSWORD}:</b> boolean that indicates if the client has a portal password set.</li>
 * </ul>
 * <p>
 * Used to add fields as columns in client data tables.
 * 
 */
public enum ClientsDataField implements DataField, IsSuggestBoxCapable {

    /**
     * Built with the seven-argument constructor: no linked field, search types [CREDIT_OFFICER]
     * and key type USER. Because the list is non-null, isRenderedAsSelectionFilterWidget returns
     * true for this constant.
     */
    CREDIT_OFFICER_KEY(DataType.KEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            null, Arrays.asList(SearchType.CREDIT_OFFICER), KeyType.USER),
    /**
     * Uses the four-argument constructor, so its link, search types and key type are all null.
     * Although it is filterable, it is not rendered as a selection filter widget.
     */
    CLIENT_ROLE_KEY(DataType.KEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * One of the three constants given suggest search types; the others are CREDIT_OFFICER_KEY and
     * CENTRE_KEY. BRANCH_NAME links back to this key.
     */
    BRANCH_KEY(DataType.KEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null,
            Arrays.asList(SearchType.BRANCH), KeyType.BRANCH),
    /**
     * Suggest-capable with key type CENTRE; CENTRE_NAME links to it.
     */
    CENTRE_KEY(DataType.KEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null,
            Arrays.asList(SearchType.CENTRE), KeyType.CENTRE),
    GROUP_KEY(DataType.KEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Hidden key that PROFILE_PICTURE links to further down.
     */
    PROFILE_PICTURE_KEY(DataType.KEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Unlike the other hidden fields above, this one is a BOOLEAN rather than a KEY. It is neither
     * sortable nor filterable.
     */
    HAS_PORTAL_PASSWORD(DataType.BOOLEAN, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * The name fields and ID link to this constant. A linked constant must be declared above any
     * constant that names it, because an enum constant cannot refer to a later constant in its
     * arguments.
     */
    ENCODED_KEY(DataType.KEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Uses the five-argument constructor, so getLinkedDataField returns ENCODED_KEY while the
     * suggest types and key type stay null.
     */
    FULL_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    FIRST_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            ENCODED_KEY),
    MIDDLE_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            ENCODED_KEY),
    LAST_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            ENCODED_KEY),
    /**
     * The audit dates use DATE_UTC, while BIRTHDATE further down uses plain DATE.
     */
    CREATION_DATE(DataType.DATE_UTC, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * This date and the two below it can be sorted but not filtered.
     */
    APPROVED_DATE(DataType.DATE_UTC, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    ACTIVATION_DATE(DataType.DATE_UTC, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    CLOSED_DATE(DataType.DATE_UTC, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * ID is a filterable STRING that, like the name fields, links to ENCODED_KEY.
     */
    ID(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    CLIENT_ROLE(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * The balance and amount columns are MONEY fields that can be both sorted and filtered.
     */
    DEPOSITS_BALANCE(DataType.MONEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LOANS_BALANCE(DataType.MONEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    PENDING_LOAN_AMOUNT(DataType.MONEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    APPROVED_LOAN_AMOUNT(DataType.MONEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TOTAL_BALANCE(DataType.MONEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * The two per-product due amounts are hidden and have no capabilities; only TOTAL_DUE is shown
     * as a column.
     */
    DEPOSITS_DUE(DataType.MONEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LOANS_DUE(DataType.MONEY, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TOTAL_DUE(DataType.MONEY, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * PROFILE_PICTURE is an OBJECT linked to its hidden key. The same source line also declares
     * HOME_PHONE_NUMBER.
     */
    PROFILE_PICTURE(DataType.OBJECT, DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
            PROFILE_PICTURE_KEY), HOME_PHONE_NUMBER(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    MOBILE_PHONE_NUMBER(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * This statement declares several constants at once: EMAIL_ADDRESS, CLIENT_ADDRESS, BIRTHDATE,
     * GENDER, the two loan-cycle NUMBER fields and BRANCH_NAME, which links to BRANCH_KEY.
     */
    EMAIL_ADDRESS(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), CLIENT_ADDRESS(
            DataType.STRING, DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE), BIRTHDATE(
            DataType.DATE, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), GENDER(
            DataType.ENUM, DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE), LOAN_CYCLE(
            DataType.NUMBER, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), GROUP_LOAN_CYCLE(
            DataType.NUMBER, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), BRANCH_NAME(
            DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    /**
     * CENTRE_NAME and CREDIT_OFFICER_NAME link to the suggest-capable keys but are unfilterable
     * themselves, so their own search types and key type stay null.
     */
    CENTRE_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            CENTRE_KEY), CREDIT_OFFICER_NAME(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY), CLIENT_STATE(DataType.ENUM, DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE), NOTES(DataType.STRING, DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), PORTAL_STATE(DataType.ENUM, DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE), PREFERRED_LANGUAGE(DataType.ENUM,
            DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE), 
            /**
             * PORTAL_LAST_LOGIN_DATE is shown but cannot be sorted or filtered. GROUPS is a
             * sortable STRING, whereas GROUP_SUMMARIES below holds the OBJECT form.
             */
            PORTAL_LAST_LOGIN_DATE(DataType.DATE_UTC, DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE), GROUPS(DataType.STRING, DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Holds the group summaries of the client; not displayed as a column.
     */
    GROUP_SUMMARIES(DataType.OBJECT, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Group ID of the client, usable only as a filter.
     */
    GROUP_ID(DataType.STRING, UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),


    /**
     * Deprecated guarantor field.
     */
    @Deprecated
    GUARANTOR(DataType.STRING, DEPRECATED, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * Deprecated guarantor key field.
     */
    @Deprecated
    GUARANTOR_KEY(DataType.KEY, DEPRECATED, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    /**
     * The {@link DataType} of this {@link ClientsDataField}
     */
    private final DataType columnType;

    /**
     * Returned as-is by getDisplayingCapabilities. DEPRECATED is the value used for the guarantor
     * constants.
     */
    private final DisplayingCapabilities displayingCapabilities;

    /**
     * Returned as-is by getSortingCapabilities.
     */
    private final SortingCapabilities sortingCapabilities;

    /**
     * Returned as-is by getFilteringCapabilities.
     */
    private final FilteringCapabilities filteringCapabilities;

    /**
     * data field is link for some other field. in case not, then this field is null
     */
    private ClientsDataField linkedDataField;

    /**
     * If {@link #suggestBoxSearchTypes} is not null, this {@link ClientsDataField} is rendered as a selection filter
     * widget. It holds the types of the results of the suggest service.
     */
    private final List<SearchType> suggestBoxSearchTypes;

    /**
     * The type of the keys this data field holds, or null in case this data field is not used for suggest queries.
     */
    private final KeyType keyType;

    /**
     * Delegates with a null link, which in turn leaves the search types and key type null.
     */
    private ClientsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Delegates with null search types and a null key type, so constants built this way are never
     * selection filter widgets.
     */
    private ClientsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final ClientsDataField linkedDataField) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null, null);
    }

    /**
     * The only constructor that assigns fields. The search-type list is stored by reference,
     * exactly as passed from Arrays.asList.
     */
    private ClientsDataField(final DataType columnType, final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities, final FilteringCapabilities filteringCapabilities,
            final ClientsDataField linkedDataField, final List<SearchType> suggestBoxSearchTypes, final KeyType keyType) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public final DataType getDataType() {
        return columnType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataItemType getDataItemType() {
        // Constant for every constant, which ties all these fields to client data items.
        return DataItemType.CLIENT;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public DataFieldType getDataFieldType() {
        // Every constant in this enum is reported as NATIVE.
        return DataFieldType.NATIVE;
    }

    /**
     * {@inheritDoc}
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

    /**
     * {@inheritDoc}
     */
    @Override
    public ClientsDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Returns null for every constant.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * True exactly for CREDIT_OFFICER_KEY, BRANCH_KEY and CENTRE_KEY, the only constants given a
     * non-null list.
     */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        return suggestBoxSearchTypes != null;
    }

    /**
     * Returns null for every constant other than the three suggest-capable keys.
     */
    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return suggestBoxSearchTypes;
    }

    /**
     * Non-null only for the three suggest-capable keys: USER, BRANCH and CENTRE respectively.
     */
    @Override
    public KeyType getKeyType() {
        return keyType;
    }

}

/*
 * Describes each column a savings record can carry as an enum constant holding its data type,
 * whether it can be displayed, sorted and filtered, an optional linked field and, for one
 * constant, the search types and key type used by a suggest box. The three constructors chain
 * together: the four-argument one passes a null link to the five-argument one, which stores the
 * core settings, and the seven-argument one calls it before adding the suggest-box settings. The
 * getters return these values through the DataField and IsSuggestBoxCapable interfaces, while the
 * item type, field type and data-store field are fixed for every constant. The constant names are
 * also the column names that SavingsDataItem.put resolves through valueOf.
 */
package com.valbetra.savings.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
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
 * Constants that others link to, such as ACCOUNT_HOLDER_TYPE, PRODUCT_KEY and the other keys, are
 * declared before the constants that pass them as linkedDataField, because Java rejects a forward
 * reference to a later constant in an enum constant's arguments.
 */
public enum SavingsDataField implements DataField, IsSuggestBoxCapable {
    /**
     * ACCOUNT_HOLDER_KEY links to this hidden ENUM column, and
     * SavingsDataItem.getAccountHolderType reads it and casts it to AccountHolderType.
     */
    ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * The only constant built with the seven-argument constructor, so it alone has non-null
     * suggest-box search types (CLIENT and GROUP) and a key type, which makes
     * isRenderedAsSelectionFilterWidget true for it and false for every other constant; it is
     * hidden but filterable and links on to ACCOUNT_HOLDER_TYPE.
     */
    ACCOUNT_HOLDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_TYPE, Arrays.asList(
                    SearchType.CLIENT, SearchType.GROUP), KeyType.CLIENT_OR_GROUP),
    /**
     * Hidden but filterable; PRODUCT_NAME, the displayable name column, links to it.
     */
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * BRANCH_KEY, CENTRE_KEY and CREDIT_OFFICER_KEY are neither displayable nor filterable; each
     * is the linked field of the matching name column further down.
     */
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    GROUP_FILTER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    LINE_OF_CREDIT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * WITHHOLDING_TAX_SOURCE_NAME, the last constant, links back to this key.
     */
    WITHHOLDING_TAX_SOURCE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INDEX_RATE_SOURCE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Typed KEY rather than STRING, hidden but filterable; CURRENCY, the displayable string
     * column, links to it.
     */
    CURRENCY_CODE(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_RISK_LEVEL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
            
    /**
     * The only KEY-typed constant that is displayable, and it is also sortable and filterable;
     * ACCOUNT_ID and ACCOUNT_NAME link to it, and SavingsDataItem.getEncodedKey reads it.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    /**
     * ACCOUNT_HOLDER_ID and RECIPIENT both link to ACCOUNT_HOLDER_KEY, so two display columns
     * share one underlying key, which in turn links to ACCOUNT_HOLDER_TYPE.
     */
    ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),
    RECIPIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ACCOUNT_HOLDER_KEY),
    /**
     * CREATION_DATE and LAST_MODIFIED_DATE are typed DATE_UTC, while the other date columns are
     * typed DATE.
     */
    CREATION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    APPROVAL_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    ACTIVATION_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    LAST_MODIFIED_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    MATURITY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    CLOSED_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Like ACCOUNT_TYPE, this displayable ENUM column can be filtered but not sorted.
     */
    ACCOUNT_STATE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Sortable but unfilterable, while its linked PRODUCT_KEY is filterable.
     */
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY),
    ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, ENCODED_KEY),
    RECOMENDED_DEPOSIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    DEPOSIT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    MAX_WITHDRAWAL_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TARGET_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    MAX_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ACCRUED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * The interest block from here to INTEREST_RATE is mirrored by the overdraft block below:
     * hidden KEY and ENUM settings first, then displayable, sortable and filterable value columns.
     */
    INTEREST_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_RATE_TERMS(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Rates and spreads are typed BIG_DECIMAL, amounts and balances MONEY, and counts and indexes
     * NUMBER.
     */
    INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_INTEREST_SETTINGS_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_RATE_TERMS(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_ACCRUED(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_EXPIRY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_INTEREST_SPREAD(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_LIMIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_AVAILABLE_LIMIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    OVERDRAFT_IN_ARREARS(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_DAYS_IN_ARREARS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * A display-only STRING column: shown but neither sortable nor filterable, and not linked to
     * OVERDRAFT_RISK_LEVEL_KEY, which is the filterable one.
     */
    OVERDRAFT_RISK_LEVELS_SUMMARY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	    INTEREST_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    FEES_DUE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * CREDIT_OFFICER_NAME, BRANCH_NAME and CENTRE_NAME are sortable but not filterable; each links
     * to its hidden key declared near the top.
     */
    CREDIT_OFFICER_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY),
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    CENTRE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),
    LENGTH_IN_DAYS(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ACCOUNT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    CURRENCY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, CURRENCY_CODE),
    /**
     * Displayable but neither sortable nor filterable; SavingsDataItem reads and writes it through
     * getDatePaid and setDatePaid.
     */
    DATE_PAID(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, 
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * LOCKED_BALANCE, NOTES and ALLOWS_OVERDRAFT are marked sortable while being undisplayable and
     * unfilterable.
     */
    LOCKED_BALANCE(DataType.MONEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    NOTES(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ALLOWS_OVERDRAFT(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * Each charge frequency ENUM is followed by its NUMBER count column; all four of these columns
     * are hidden, unsortable and unfilterable.
     */
    INTEREST_CHARGE_FREQUENCY(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_CHARGE_FREQUENCY(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_CHARGE_FREQUENCY_COUNT(DataType.NUMBER, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_CALCULATION_BALANCE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    INTEREST_PAYMENT_POINT(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * The only JAVA_BLOB column in this enum; like the settings around it, it is hidden,
     * unsortable and unfilterable.
     */
    INTEREST_PAYMENT_DATES(DataType.JAVA_BLOB, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Each current-tier group holds a hidden key followed by four displayable, sortable and
     * filterable values (index, starting balance, ending balance and rate), and the overdraft tier
     * group below repeats the same layout.
     */
    CURRENT_INTEREST_TIER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CURRENT_INTEREST_TIER_INDEX(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_INTEREST_TIER_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_OVERDRAFT_INTEREST_TIER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    CURRENT_OVERDRAFT_INTEREST_TIER_INDEX(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_OVERDRAFT_INTEREST_TIER_STARTING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_OVERDRAFT_INTEREST_TIER_ENDING_BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CURRENT_OVERDRAFT_INTEREST_TIER_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    WITHHOLDING_TAX_SOURCE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, WITHHOLDING_TAX_SOURCE_KEY);

    /**
     * Used by every constant without a link; it delegates with a null linkedDataField, so
     * getLinkedDataField returns null for those constants.
     */
    SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * Every constructor chain ends here, so every constant gets its type, its three capability
     * settings and its link assigned in this body.
     */
    SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            SavingsDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;

    }

    /**
     * Calling the five-argument constructor first also runs the field initializer that sets
     * suggestBoxSearchTypes to null, and only afterwards are the suggest-box values assigned, so
     * the initializer cannot overwrite them.
     */
    SavingsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities,
            SavingsDataField linkedDataField, List<SearchType> suggestBoxSearchTypes, KeyType keyType) {

        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
                linkedDataField);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null for constants built with the four-argument constructor; otherwise an earlier constant
     * of this enum.
     */
    private SavingsDataField linkedDataField;
    
    /**
     * Non-null only for ACCOUNT_HOLDER_KEY, where it holds the fixed-size list from Arrays.asList
     * exactly as passed; isRenderedAsSelectionFilterWidget tests this field for null.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    /**
     * CLIENT_OR_GROUP for ACCOUNT_HOLDER_KEY and null for every other constant.
     */
    private KeyType keyType;
    
    @Override
    public DataType getDataType() {
        return this.columnType;
    }

    /**
     * SAVINGS for every constant, the same type that SavingsDataItem passes to DataItem.
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.SAVINGS;
    }

    /**
     * Every constant reports NATIVE, while column names prefixed "CFV" never become a
     * SavingsDataField and go to putCustomFieldValue in SavingsDataItem.put.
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
    public SavingsDataField getLinkedDataField() {
        return linkedDataField;
    }

    /**
     * Null for every constant, so callers get no separate data-store field from this enum.
     */
    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * True only for ACCOUNT_HOLDER_KEY, the only constant given suggest-box search types.
     */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        return suggestBoxSearchTypes != null;
    }

    /**
     * Returns the stored list itself: [CLIENT, GROUP] for ACCOUNT_HOLDER_KEY and null for every
     * other constant.
     */
    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return suggestBoxSearchTypes;
    }
    
    @Override
    public KeyType getKeyType() {
        return keyType;
    }
    
}

/*
 * Describes every column that a transaction listing can offer, one enum constant per column. Each
 * constant records its value type and whether it can be displayed, sorted and filtered. It may
 * also record another constant it is linked to and, for four key columns, the search types and key
 * type used to build a suggest-box filter. The three private constructors chain so that every path
 * ends in the five-argument one, and most getters just return what the constructors stored.
 * Callers read the constants through the DataField and IsSuggestBoxCapable interfaces, or wrap one
 * for another item type with forType.
 */
package com.valbetra.accounting.shared.column;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataFieldWrapper;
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
 * A constant that passes another constant as its linked field must come after it, because an enum
 * constructor argument cannot name a constant declared later. Reordering this list can therefore
 * stop the enum from compiling.
 */
public enum TransactionsDataField implements DataField, IsSuggestBoxCapable {

    /**
     * Built by the six-argument constructor, so it gets no linked field but does get suggest-box
     * data. isRenderedAsSelectionFilterWidget returns true, and the search types offered are loan
     * and savings accounts under the LOAN_OR_SAVINGS_ACCOUNT key type.
     */
    PARENT_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, Arrays.asList(
            SearchType.LOAN_ACCOUNT,
            SearchType.SAVINGS_ACCOUNT
            ), KeyType.LOAN_OR_SAVINGS_ACCOUNT),
    /**
     * Like most keys in this block, this one is hidden and unsortable but filterable, and
     * displayable name columns further down point back to such keys as their linked fields.
     */
    PRODUCT_TYPE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            Arrays.asList(SearchType.BRANCH), KeyType.BRANCH),
    CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            Arrays.asList(SearchType.CENTRE), KeyType.CENTRE),
    /**
     * Unlike its neighbours, this key is not filterable, and no constant here names it as a linked
     * field.
     */
    TILLL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PARENT_ACCOUNT_HOLDER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, Arrays.asList(SearchType.CLIENT, SearchType.GROUP), KeyType.CLIENT_OR_GROUP),
    CURRENCY_CODE(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),

    PARENT_ACCOUNT_HOLDER_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

    /**
     * A displayable product identifier linked to PRODUCT_TYPE_KEY, which is declared above it as
     * the ordering rule requires.
     */
    PRODUCT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, PRODUCT_TYPE_KEY),

    ONLY_UNREVERSED_TRANSACTIONS(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    WAS_REVERSED(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    TYPE_IS_REVERSAL(DataType.BOOLEAN, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    INTERNAL_TRANSFER(DataType.BOOLEAN, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * Links to INTERNAL_TRANSFER and is itself the linked field of TRANSACTION_DETAILS_TYPE. That
     * forms the two-step chain TRANSACTION_DETAILS_TYPE to TRANSACTION_CHANNEL_KEY to
     * INTERNAL_TRANSFER.
     */
    TRANSACTION_CHANNEL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, INTERNAL_TRANSFER),

    REVERSAL_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    ORIGINAL_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    PARENT_LOAN_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LINKED_LOAN_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LINKED_LOAN_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LINKED_SAVINGS_TRANSACTION_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    LINKED_SAVINGS_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),

    /**
     * The only KEY column here that is displayable and sortable as well as filterable; every other
     * key is hidden and unsortable.
     */
    ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, USER_KEY),
    TRANSACTION_ID(DataType.LONG, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TILL_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ENTRY_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TRANSACTION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    /**
     * An ENUM column linked to PRODUCT_TYPE, another ENUM column, rather than to a key.
     */
    EVENT(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, PRODUCT_TYPE),
    AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ORIGINAL_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ORIGINAL_AMOUNT_CURRENCY_CODE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    BALANCE(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TRANSACTION_DETAILS_TYPE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.UNFILTERABLE, TRANSACTION_CHANNEL_KEY),

    PRINCIPAL_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    INTEREST_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    DEFERRED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    FEES_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    FEE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * FEE_TYPE and FEE_NAME both link to FEE_KEY, so one key can back several displayable columns.
     * The same pattern holds for PARENT_ACCOUNT and PARENT_ACCOUNT_ID, and for the two
     * account-holder columns.
     */
    FEE_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            FEE_KEY),
    FEE_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
            FEE_KEY),
    PENALTY_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    BRANCH(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            BRANCH_KEY),
    CENTRE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE,
            CENTRE_KEY),
    /**
     * This column and PARENT_ACCOUNT_ID both link to PARENT_ACCOUNT_KEY, but only the ID column is
     * sortable. Neither holds suggest-box data itself, because the five-argument constructor
     * leaves it null; that data sits on the linked key constant.
     */
    PARENT_ACCOUNT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, PARENT_ACCOUNT_KEY),
    PARENT_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, PARENT_ACCOUNT_KEY),
    PARENT_ACCOUNT_HOLDER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.FILTERABLE, PARENT_ACCOUNT_HOLDER_KEY),
    PARENT_ACCOUNT_HOLDER_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE, PARENT_ACCOUNT_HOLDER_KEY),

    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * REVERSE_TRANSACTION_ID, ORIGINAL_TRANSACTION_ID and the parent and linked loan and savings
     * ID columns further down are each a displayable, unsortable, unfilterable string. Each is
     * linked to its hidden key from the earlier block.
     */
    REVERSE_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, REVERSAL_TRANSACTION_KEY),
    ORIGINAL_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, ORIGINAL_TRANSACTION_KEY),
    /**
     * The tax and rate columns from here to INTEREST_RATE are display-only, except INTEREST_RATE
     * itself, which is also sortable and filterable.
     */
    TAX_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    TAX_ON_INTEREST_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TAX_ON_FEES_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TAX_ON_PENALTY_PAID(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    TAX_DEFERRED_INTEREST(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    INDEX_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    PRINCIPAL_PAYMENT_FLAT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    PRINCIPAL_PAYMENT_PERCENTAGE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),

    PARENT_LOAN_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, PARENT_LOAN_TRANSACTION_KEY),
    LINKED_LOAN_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, LINKED_LOAN_TRANSACTION_KEY),
    LINKED_LOAN_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, LINKED_LOAN_ACCOUNT_KEY),
    LINKED_SAVINGS_TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, LINKED_SAVINGS_TRANSACTION_KEY),
    LINKED_SAVINGS_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE, LINKED_SAVINGS_ACCOUNT_KEY),
    /**
     * Among the overdraft columns, only OVERDRAFT_INTEREST_RATE is sortable and filterable; the
     * rest are display-only.
     */
    OVERDRAFT_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_FEE_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    OVERDRAFT_INTEREST_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE,
            FilteringCapabilities.FILTERABLE),
    OVERDRAFT_INDEX_RATE(DataType.BIG_DECIMAL, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    FUNDS_AMOUNT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE,
            FilteringCapabilities.UNFILTERABLE),
    /**
     * CURRENCY links to the hidden CURRENCY_CODE key. The trailing comma before the semicolon is
     * legal Java and adds no constant.
     */
    CURRENCY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CURRENCY_CODE),;

    /**
     * Set once by the five-argument constructor and returned by getDataType.
     */
    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    /**
     * Null for every constant built without an explicit link, including all four built by the
     * six-argument constructor.
     */
    private final TransactionsDataField  linkedDataField;

    /**
     * Null means the column has no suggest-box filter, which is exactly what
     * isRenderedAsSelectionFilterWidget tests. This field and keyType cannot be final, because the
     * six-argument constructor assigns them after delegating with this(...), and a final field
     * would then have to be set in the constructor it delegates to.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    /**
     * Null for every constant not built by the six-argument constructor, so it is null exactly
     * when suggestBoxSearchTypes is null.
     */
    private KeyType keyType;

    /**
     * Four-argument form for unlinked columns; it passes null as the linked field.
     */
    private TransactionsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

    /**
     * The only constructor that assigns the capability and link fields directly; every other
     * constructor reaches it through this(...).
     */
    private TransactionsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities, TransactionsDataField linkedDataField) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
        this.linkedDataField = linkedDataField;
    }

    /**
     * Used by the four suggest-box key constants. It first delegates to the four-argument form, so
     * the linked field ends up null, and then stores the search types and key type.
     */
    private TransactionsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
                           FilteringCapabilities filteringCapabilities, List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    @Override
    public DataType getDataType() {
        return columnType;
    }

    @Override
    public DataItemType getDataItemType() {
        // Returns the same value for every constant; forType is the way to present a field under
        // another item type.
        return DataItemType.TRANSACTION;
    }

    @Override
    public DataFieldType getDataFieldType() {
        // Returns NATIVE for every constant.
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
    public TransactionsDataField getLinkedDataField() {
        // Follows one step of the link only, or returns null. A caller that wants the end of a
        // chain, such as the one starting at TRANSACTION_DETAILS_TYPE, must call again on the
        // result.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // Returns null for every constant.
        return null;
    }

    /**
     * Builds a new DataFieldWrapper on each call, pairing this constant with the given item type.
     * The constant itself is unchanged, and two calls with the same argument give two distinct
     * wrapper objects.
     */
    public DataField forType(DataItemType dataItemType) {
        return new DataFieldWrapper(this, dataItemType);
    }

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // True for PARENT_ACCOUNT_KEY, BRANCH_KEY, CENTRE_KEY and PARENT_ACCOUNT_HOLDER_KEY, the
        // four constants that pass a search-type list, and false for every other constant.
        return suggestBoxSearchTypes != null;
    }

    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        // Returns the stored list itself, or null for constants without suggest-box data. For the
        // four suggest-box constants the list comes from Arrays.asList and is fixed-size, so
        // adding or removing entries throws UnsupportedOperationException.
        return suggestBoxSearchTypes;
    }

    @Override
    public KeyType getKeyType() {
        // For example, BRANCH_KEY returns KeyType.BRANCH and PARENT_ACCOUNT_HOLDER_KEY returns
        // KeyType.CLIENT_OR_GROUP. Every constant without suggest-box data returns null.
        return keyType;
    }

}

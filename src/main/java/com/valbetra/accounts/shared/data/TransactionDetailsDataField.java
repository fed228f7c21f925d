/*
 * Describes each column of a transaction details data item: its value type, its display, sort and
 * filter settings, and the suggest-box settings used for filtering. Three constructors chain
 * downward, each filling the omitted arguments with null, so only TARGET_SAVINGS_ACCOUNT_KEY
 * carries search types and a key type and only TARGET_SAVINGS_ACCOUNT_NAME carries a link. Item
 * type is fixed to TRANSACTION_DETAILS, field type to NATIVE, and there is no data-store field.
 */
package com.valbetra.accounts.shared.data;

import com.valbetra.clients.shared.data.IsSuggestBoxCapable;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.SearchType;

import java.util.Arrays;
import java.util.List;

/**
 * TransactionDetails Data Field
 */
public enum TransactionDetailsDataField implements DataField, IsSuggestBoxCapable {

	ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    /**
     * Filterable, but it has no suggest-box search types or key type, so it does not report itself
     * as a selection filter widget.
     */
    TRANSACTION_CHANNEL_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * The only constant with suggest-box settings: a one-entry list of SAVINGS_ACCOUNT searches
     * and the SAVINGS_ACCOUNT key type. Arrays.asList gives a fixed-size list, which
     * getSuggestBoxSearchTypes returns as is.
     */
    TARGET_SAVINGS_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.SAVINGS_ACCOUNT),KeyType.SAVINGS_ACCOUNT),
    /**
     * Links to the key column so the displayed name is tied to its account key. The key constant
     * must be declared above this one, because an enum constant argument cannot refer to a
     * constant declared after it.
     */
    TARGET_SAVINGS_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,  TARGET_SAVINGS_ACCOUNT_KEY);

    private final DataType columnType;
	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities;
	private final DataField linkedDataField;
	private final List<SearchType> suggestBoxSearchTypes;
	private final KeyType keyType;

	private TransactionDetailsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
                                        SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // Passes a null link; the next constructor then adds null search types and key type.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }

	private TransactionDetailsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
                                        SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, DataField linkedDataField) {
        // Fills both suggest-box settings with null, for columns that have no suggestion search.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null, null);
    }

	private TransactionDetailsDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
                                        SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, DataField linkedDataField, List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
		this.linkedDataField = linkedDataField;
		this.suggestBoxSearchTypes = suggestBoxSearchTypes;
		this.keyType = keyType;
	}

    @Override
	public DataType getDataType() {
		return columnType;
	}

	@Override
	public DataItemType getDataItemType() {
		return DataItemType.TRANSACTION_DETAILS;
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
		return linkedDataField;
	}

    @Override
	public DataField getDataStoreField() {
		return null;
	}

	/* (non-Javadoc)
	 * @see com.valbetra.clients.shared.data.IsSuggestBoxCapable#isRenderedAsSelectionFilterWidget()
	 */
	@Override
	public boolean isRenderedAsSelectionFilterWidget() {
		// True for TARGET_SAVINGS_ACCOUNT_KEY, whose list holds one entry; which result the other
		// constants get depends on how CollectionUtils.isEmpty treats their null list.
		return !CollectionUtils.isEmpty(suggestBoxSearchTypes);
	}

	/* (non-Javadoc)
	 * @see com.valbetra.clients.shared.data.IsSuggestBoxCapable#getSuggestBoxSearchTypes()
	 */
	@Override
	public List<SearchType> getSuggestBoxSearchTypes() {
		// Returns the stored list itself, so a caller that changes an element changes it for this
		// constant everywhere.
		return suggestBoxSearchTypes;
	}

	/* (non-Javadoc)
	 * @see com.valbetra.clients.shared.data.IsSuggestBoxCapable#getKeyType()
	 */
	@Override
	public KeyType getKeyType() {
		// SAVINGS_ACCOUNT for TARGET_SAVINGS_ACCOUNT_KEY and null for the other constants.
		return keyType;
	}
}

/*
 * Describes each column a journal-entry list can show, sort, filter or search on, and is also what
 * GLJournalEntryDataItem uses as its column keys. Each constant fixes its value type and whether
 * it is displayable, sortable and filterable. A display column may link to a hidden key column,
 * and the two key columns GL_ACCOUNT_KEY and USER_KEY also carry suggest-box search types and a
 * key type. The three constructors funnel into the one that takes a linked field, so every
 * constant sets the same four core settings.
 */
package com.valbetra.accounting.shared.column;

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
 * Suggest-box support comes from the search-type list: only GL_ACCOUNT_KEY and USER_KEY set one,
 * so they alone are rendered as selection filter widgets.
 */
public enum GLJournalEntryDataField implements DataField, IsSuggestBoxCapable {
    /**
     * The *_KEY constants are declared before the display columns that link to them, because a
     * constant's arguments can only name constants already declared.
     */
    ENTRY_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    PRODUCT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * Hidden but filterable: the user picks a GL account through a suggest box searching
     * SearchType.GL_ACCOUNT, and KeyType.GL_ACCOUNT_NAME goes with the chosen key.
     */
    GL_ACCOUNT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, 
    	Arrays.asList(SearchType.GL_ACCOUNT), KeyType.GL_ACCOUNT_NAME),
    USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
            Arrays.asList(SearchType.USER), KeyType.USER),

    // Main fields
    ENCODED_KEY(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    ENTRY_ID(DataType.NUMBER, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CREATION_DATE(DataType.DATE, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    TRANSACTION_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    GL_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE),
    GL_ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    GL_ACCOUNT_TYPE(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    /**
     * SOURCE can be filtered on but is neither shown nor sorted.
     */
    SOURCE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
    DEBIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    CREDIT(DataType.MONEY, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),

    /**
     * Each constant with a trailing key argument is linked to that key column; for example
     * ACCOUNT_NAME and ACCOUNT_ID both resolve to ACCOUNT_KEY, and USERNAME and USER both resolve
     * to USER_KEY.
     */
    PRODUCT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY),
    ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, ACCOUNT_KEY), // Account
                                                                                                                                                      // Name
    ACCOUNT_ID(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, ACCOUNT_KEY), // Account
                                                                                                                                                    // ID
    USERNAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, USER_KEY),
    USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, USER_KEY),
    NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
    BRANCH_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
    PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE, PRODUCT_KEY);

    /**
     * Unlike the capability fields this one is not final, though only the constructor assigns it.
     */
    private DataType columnType;
    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;
    private final GLJournalEntryDataField linkedDataField;
    /**
     * A null list means no suggest box and no selection filter widget.
     */
    private List<SearchType> suggestBoxSearchTypes = null;
    private KeyType keyType;

    private GLJournalEntryDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
    		SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities) {
        // Passing null resolves to the five-argument constructor (the one taking a linked field),
        // so these constants link to nothing.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
    }
    
    private GLJournalEntryDataField(DataType columnType, DisplayingCapabilities displayingCapabilities,
            SortingCapabilities sortingCapabilities, FilteringCapabilities filteringCapabilities, 
            List<SearchType> suggestBoxSearchTypes, KeyType keyType) {
    	
        // The search types and key type are assigned after this(...) returns, because the null
        // field initializer runs inside the delegated constructor and would otherwise overwrite
        // them; these constants never have a linked field.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
        this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
    }

    private GLJournalEntryDataField(DataType columnType, DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
            FilteringCapabilities filteringCapabilities, GLJournalEntryDataField linkedDataField) {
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
     * {@inheritDoc}
     * 
     * @return always DataItemType.JOURNAL_ENTRY
     */
    @Override
    public DataItemType getDataItemType() {
        return DataItemType.JOURNAL_ENTRY;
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
    public GLJournalEntryDataField getLinkedDataField() {
        // Null unless the constant was built with a linked key column.
        return linkedDataField;
    }

    @Override
    public DataField getDataStoreField() {
        // No constant maps to a data-store field.
        return null;
    }

	@Override
	public List<SearchType> getSuggestBoxSearchTypes() {
		return suggestBoxSearchTypes;
	}

	@Override
	public KeyType getKeyType() {
		return keyType;
	}

    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // True only for GL_ACCOUNT_KEY and USER_KEY, the two constants built with a search-type
        // list.
        return suggestBoxSearchTypes != null;
    }
}

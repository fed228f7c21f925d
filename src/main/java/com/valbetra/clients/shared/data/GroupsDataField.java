package com.valbetra.clients.shared.data;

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
 * Enumeration of all possible group {@link DataField}s.
 * 
 */
public enum GroupsDataField implements DataField, IsSuggestBoxCapable {

	/* non-displayable fields. */
	CLIENT_ROLE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
	/**
	 * BRANCH_KEY, CENTRE_KEY and CREDIT_OFFICER_KEY are the only constants given suggest box
	 * search types and a key type. That non-null list is what makes them render as selection
	 * filter widgets.
	 */
	BRANCH_KEY 		(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.BRANCH), KeyType.BRANCH),
	CENTRE_KEY 		(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.CENTRE), KeyType.CENTRE),
	CREDIT_OFFICER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE, null, Arrays.asList(SearchType.CREDIT_OFFICER), KeyType.USER),
	CLIENT_KEY 		(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	
	/* displayable fields. */
	ENCODED_KEY      (DataType.KEY,                    DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	/**
	 * An enum constant's arguments may only name constants declared above it. ENCODED_KEY must
	 * stay before GROUP_NAME and ID, and the key fields before the name fields that link to them,
	 * or this will not compile.
	 */
	GROUP_NAME       (DataType.STRING,                 DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
	CREATION_DATE    (DataType.DATE_UTC,                 DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	LAST_MODIFIED_DATE(DataType.DATE_UTC,             DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	ID               (DataType.STRING,                 DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE, ENCODED_KEY),
	/**
	 * Passing null here is the same as using the four-argument constructor: the field has no
	 * linked field.
	 */
	CLIENT_ROLE 	 (DataType.STRING,                 DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, null),
	HOME_PHONE_NUMBER(DataType.STRING, 				DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	MOBILE_PHONE_NUMBER(DataType.STRING, 				DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	EMAIL_ADDRESS    (DataType.STRING, 			DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	GROUP_ADDRESS    (DataType.STRING, 			DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 	
	PREFERRED_LANGUAGE(DataType.ENUM, 				DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
	DEPOSITS_BALANCE (DataType.MONEY,                DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	LOANS_BALANCE 	 (DataType.MONEY,                DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	TOTAL_BALANCE 	 (DataType.MONEY,                DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
    NUMBER_OF_MEMBERS(DataType.NUMBER,                DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	LOAN_CYCLE 	 	 (DataType.NUMBER,                DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	/**
	 * The name is shown and sorted, but filtering goes through the linked CREDIT_OFFICER_KEY,
	 * which is filterable.
	 */
	CREDIT_OFFICER_NAME(DataType.STRING,              DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CREDIT_OFFICER_KEY),
	BRANCH_NAME(DataType.STRING,                      DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
	CENTRE_NAME(DataType.STRING,                      DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, CENTRE_KEY),
	NOTES(DataType.STRING,                      	  DisplayingCapabilities.DISPLAYABLE, SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

    
	/**
	 * Field type.
	 */
	private DataType columnType;

	/**
	 * Describes if the column values can be displayed in UI
	 */
	private final DisplayingCapabilities										displayingCapabilities;

	/**
	 * Describe if the column is sortable
	 */
	private final SortingCapabilities											sortingCapabilities;

	/**
	 * Describe if the column is filterable
	 */
	private final FilteringCapabilities										    filteringCapabilities;

	/**
	 * The linked data field used for this data field
	 */
	private GroupsDataField 					                         linkedDataField;
	
	/**
	 * The search types used by the SuggestBox for this field, or {@code null} if the field is not SuggestBox capable.
	 */
	private final List<SearchType> 							               suggestBoxSearchTypes;
	
	/**
	 * The supported key-type to be used for this field
	 */
	private final KeyType                                                       keyType;
	
	/**
	 * Enumeration constructor 
	 * 
	 * @param columnType
	 * @param displayingCapabilities
	 * @param sortingCapabilities
	 * @param filteringCapabilities
	 */
	private GroupsDataField(DataType columnType, 
	        DisplayingCapabilities displayingCapabilities, 
	        SortingCapabilities sortingCapabilities,
	        FilteringCapabilities filteringCapabilities) {
		
		// Delegates with no linked field, so the field also has no search types and no key type.
		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, null);
	}
	
	/**
	 * Enumeration constructor
	 * 
	 * @param columnType
	 * @param displayingCapabilities
	 * @param sortingCapabilities
	 * @param filteringCapabilities
	 * @param linkedDataField 					The linked data field
	 */
	private GroupsDataField(DataType columnType, 
	        DisplayingCapabilities displayingCapabilities, 
	        SortingCapabilities sortingCapabilities,
	        FilteringCapabilities filteringCapabilities,
	        GroupsDataField linkedDataField) {
		
        // Null search types make isRenderedAsSelectionFilterWidget return false for every constant
        // built through this constructor.
        this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities, linkedDataField, null, null);
    }
	
	/**
	 * Enumeration constructor, creates the underlying enumeration elements
	 * 
	 * @param columnType 
	 * @param displayingCapabilities
	 * @param sortingCapabilities
	 * @param filteringCapabilities
	 * @param linkedDataField                    The linked data field
	 * @param suggestBoxSearchTypes              the search types on which the SuggestBox should search
	 * @param keyType                             The supported key-type to be used for this field
	 */
	private GroupsDataField(DataType columnType, 
	        DisplayingCapabilities displayingCapabilities,
	        SortingCapabilities sortingCapabilities,
	        FilteringCapabilities filteringCapabilities,
	        GroupsDataField linkedDataField,
	        List<SearchType> suggestBoxSearchTypes,
	        KeyType keyType) {

		// columnType and linkedDataField are not final, but they are only ever assigned here.
		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
		this.linkedDataField = linkedDataField;
		// The list is stored and returned as given. Lists from Arrays.asList are fixed-size, so
		// callers cannot add to or remove from them.
		this.suggestBoxSearchTypes = suggestBoxSearchTypes;
        this.keyType = keyType;
	}
	
	@Override
	public DataType getDataType() {
		return columnType;
	}

	@Override
	public DataItemType getDataItemType() {
		// Every constant reports GROUP, regardless of its own type.
		return DataItemType.GROUP;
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
	public GroupsDataField getLinkedDataField() {
		return linkedDataField;
	}

    @Override
    public DataField getDataStoreField() {
	    // No constant maps to a separate data store field.
	    return null;
    }

    /**
     * Whether or not this DataField should be rendered as a FilterWidget within the SelectionFilterBox.
     * 
     * @return {@code true} if it is to be rendered in the SelectionFilterBox.
     */
    @Override
    public boolean isRenderedAsSelectionFilterWidget() {
        // Depends only on null versus non-null. An empty list would still count as rendered.
        return suggestBoxSearchTypes != null;
    }

    /**
     * Return the criteria for rendering the underlying field data. <br>
     * <br>
     * Only set if {@link GroupsDataField#isRenderedAsSelectionFilterWidget()} returns {@code true}, otherwise
     * {@code null}<br>
     * 
     * @return the list of search criteria used on the field
     */
    @Override
    public List<SearchType> getSuggestBoxSearchTypes() {
        return suggestBoxSearchTypes;
    }

    /**
     * The supported key-type to be used for this field 
     * 
     * @return the supported key-type to be used for this field
     */
    @Override
    public KeyType getKeyType() {
        // Null for every constant except the three suggest box key fields.
        return keyType;
    }
}

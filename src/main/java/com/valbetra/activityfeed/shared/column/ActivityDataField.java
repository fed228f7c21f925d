/*
 * Describes each field of an activity record: its data type, whether it may be displayed, sorted
 * or filtered, and an optional linked field. The constants fall into three groups: hidden key and
 * type fields, the visible columns (several linked to one of those keys), and hidden target name
 * fields used for filtering. The two constructors feed one set of fields that the getters return
 * unchanged. Every constant reports the ACTIVITY item type and the NATIVE field type, and has no
 * data store field.
 */
package com.valbetra.activityfeed.shared.column;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum ActivityDataField implements DataField {
	/**
	 * Every entry from here to PARENT_ACTIVITY_KEY is undisplayable and unsortable, and only
	 * USER_KEY and TARGET_USER_KEY among them accept filters.
	 */
	USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE), 
	BRANCH_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	ASSIGNED_CENTRE_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	AFFECTED_ITEM_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	AFFECTED_ITEM_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	AFFECTED_CLIENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	AFFECTED_CLIENT_TYPE(DataType.ENUM, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	/**
	 * The target keys from here to TARGET_CENTRE_KEY carry DataType.STRING, while TARGET_USER_KEY
	 * below carries DataType.KEY, so code that branches on getDataType treats the two groups
	 * differently.
	 */
	TARGET_CLIENT_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	TARGET_GROUP_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	TARGET_LOAN_ACCOUNT_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	TARGET_LOAN_PRODUCT_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	TARGET_SAVINGS_ACCOUNT_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	TARGET_SAVINGS_PRODUCT_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE), 
	TARGET_TASK_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TARGET_GL_ACCOUNT_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TARGET_GL_ACCOUNT_CLOSURE_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TARGET_BRANCH_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TARGET_CENTRE_KEY(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TARGET_USER_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
	PARENT_ACTIVITY_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

	/**
	 * ENCODED_KEY and TRANSACTION_DATE are the only constants that are displayable, sortable and
	 * filterable at once.
	 */
	ENCODED_KEY(DataType.KEY, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	/**
	 * A visible name column names its key field as the linked field, here USER to USER_KEY. The
	 * key must be declared above, because a constant's arguments may only name constants that are
	 * already initialized; moving a key below its column would not compile.
	 */
	USER(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, USER_KEY),
	BRANCH(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE, BRANCH_KEY),
	ASSIGNED_CENTRE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.SORTABLE, FilteringCapabilities.UNFILTERABLE,
		ASSIGNED_CENTRE_KEY),
	TRANSACTION_DATE(DataType.DATE_UTC, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.SORTABLE, FilteringCapabilities.FILTERABLE),
	EVENT(DataType.ENUM, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE),
	AFFECTED_ITEM(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
		AFFECTED_ITEM_KEY),
	AFFECTED_CLIENT(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
		AFFECTED_CLIENT_KEY),

	/**
	 * The name fields from here to TARGET_GL_ACCOUNT_CLOSURE_DATE are hidden and unsortable, and
	 * all of them link to AFFECTED_ITEM_KEY rather than to their own TARGET_*_KEY. All of them but
	 * TARGET_USER_NAME accept filters.
	 */
	TARGET_CLIENT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY), 
	TARGET_GROUP_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY), 	
	TARGET_LOAN_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY), 
	TARGET_LOAN_PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY), 	
	TARGET_SAVINGS_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY), 
	TARGET_SAVINGS_PRODUCT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY),
	TARGET_BRANCH_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY),
	TARGET_CENTRE_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY),	
	TARGET_USER_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE,
		AFFECTED_ITEM_KEY),		
	TARGET_TASK_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY),
	TARGET_GL_ACCOUNT_NAME(DataType.STRING, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY),
	/**
	 * This uses DataType.DATE, whereas TRANSACTION_DATE uses DataType.DATE_UTC.
	 */
	TARGET_GL_ACCOUNT_CLOSURE_DATE(DataType.DATE, DisplayingCapabilities.UNDISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.FILTERABLE,
		AFFECTED_ITEM_KEY),
	/**
	 * NOTES can be shown, but it cannot be sorted or filtered and has no linked field.
	 */
	NOTES(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
		SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);

	/**
	 * This field is assigned only in the constructor, like the final fields below it.
	 */
	private DataType columnType;
	private final DisplayingCapabilities displayingCapabilities;
	private final SortingCapabilities sortingCapabilities;
	private final FilteringCapabilities filteringCapabilities;
	/**
	 * The field holds null for every constant built through the four-argument constructor, so
	 * callers of getLinkedDataField must allow for null.
	 */
	private final ActivityDataField linkedDataField;


	/**
	 * This constructor passes null as the linked field to the five-argument constructor, which
	 * does all the assignments.
	 */
	ActivityDataField(final DataType columnType,
		final DisplayingCapabilities displayingCapabilities,
		final SortingCapabilities sortingCapabilities,
		final FilteringCapabilities filteringCapabilities) {

		this(columnType, displayingCapabilities, sortingCapabilities, filteringCapabilities,
			null);
	}

	ActivityDataField(final DataType columnType,
		final DisplayingCapabilities displayingCapabilities,
		final SortingCapabilities sortingCapabilities,
		final FilteringCapabilities filteringCapabilities,
		final ActivityDataField linkedDataField) {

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

		// Every constant returns ACTIVITY here, the same type that ActivityDataItem passes to its
		// superclass.
		return DataItemType.ACTIVITY;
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
	public ActivityDataField getLinkedDataField() {

		return linkedDataField;
	}

	/**
	 * This returns null for every constant, so no activity field maps to a separate data store
	 * field.
	 */
	@Override
	public DataField getDataStoreField() {

		return null;
	}
}

/*
 * Describes the columns of a client's identification document: each constant carries its data type
 * and whether it can be displayed, sorted or filtered, and the DataField getters return those
 * values. No constant is sortable or filterable, and only the two key columns are hidden from
 * display. Every field reports itself as a native field of the identification document item type,
 * and none has a linked field or a data-store field.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum IdentificationDocumentDataField implements DataField {

	/**
	 * The key columns are undisplayable; ENCODED_KEY is the column from which
	 * IdentificationDocumentDataItem reads the item's encoded key.
	 */
	ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,	SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	CLIENT_KEY (DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,	SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	TYPE 	   (DataType.STRING, DisplayingCapabilities.DISPLAYABLE,SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	ID		   (DataType.STRING, DisplayingCapabilities.DISPLAYABLE,SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	ISSUING_AUTHORITY (DataType.STRING, DisplayingCapabilities.DISPLAYABLE,SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),
	/**
	 * Unlike the group fields, this date uses plain DataType.DATE rather than DATE_UTC.
	 */
	VALID_UNTIL_DATE  (DataType.DATE, DisplayingCapabilities.DISPLAYABLE,SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);
	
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
	private final FilteringCapabilities										filteringCapabilities;

	
	
	/**
	 * Field type.
	 */
	private DataType columnType;

	/**
	 * Enumeration constructor 
	 * 
	 * @param columnType
	 * @param displayingCapabilities
	 * @param sortingCapabilities
	 * @param filteringCapabilities
	 */
	private IdentificationDocumentDataField(DataType columnType, 
	        DisplayingCapabilities displayingCapabilities, 
	        SortingCapabilities sortingCapabilities,
	        FilteringCapabilities filteringCapabilities) {
		this.columnType = columnType;
		this.displayingCapabilities = displayingCapabilities;
		this.sortingCapabilities = sortingCapabilities;
		this.filteringCapabilities = filteringCapabilities;
	}
	
	@Override
	public DataType getDataType() {
		return columnType;
	}


	@Override
	public DataItemType getDataItemType() {
		// This is the same item type that IdentificationDocumentDataItem passes to its superclass,
		// so these fields and that item match.
		return DataItemType.IDENTIFICATION_DOCUMENT;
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
	public IdentificationDocumentDataField getLinkedDataField() {
		// Always null for every constant, so callers that follow linked fields must handle the
		// absence of a link.
		return null;
	}
	
	@Override
	public DataField getDataStoreField() {
		// Always null, so no constant maps to a separate data-store field.
		return null;
	}
	
}

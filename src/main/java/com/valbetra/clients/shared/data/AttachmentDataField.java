/*
 * Describes the four attachment fields a search can return, each fixed at construction with a
 * column data type and its display, sort and filter capabilities. The DataField getters hand these
 * back, while the item type is always ATTACHMENT, the field type always NATIVE, and no constant
 * has a linked or data-store field.
 */
package com.valbetra.clients.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

public enum AttachmentDataField implements DataField {
	/**
	 * Both key fields are hidden from display and can be neither sorted nor filtered.
	 */
	IDENTIFICATION_DOCUMENT_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
        SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

	ENCODED_KEY(DataType.KEY, DisplayingCapabilities.UNDISPLAYABLE,
        SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

	/**
	 * NAME and TYPE are string columns that can be shown but not sorted or filtered.
	 */
	NAME(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
        SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE),

	TYPE(DataType.STRING, DisplayingCapabilities.DISPLAYABLE,
            SortingCapabilities.UNSORTABLE, FilteringCapabilities.UNFILTERABLE);


    private DataType columnType;

    private final DisplayingCapabilities displayingCapabilities;
    private final SortingCapabilities sortingCapabilities;
    private final FilteringCapabilities filteringCapabilities;

    /**
     * Stores the four values unchanged; no capability is derived from the data type.
     */
    AttachmentDataField(DataType columnType,
                        DisplayingCapabilities displayingCapabilities, SortingCapabilities sortingCapabilities,
                        FilteringCapabilities filteringCapabilities
    ) {
        this.columnType = columnType;

        this.displayingCapabilities = displayingCapabilities;

        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filteringCapabilities;
    }

    @Override
    public DataItemType getDataItemType() {
        return DataItemType.ATTACHMENT;
    }

    @Override
    public DataType getDataType() {
        return columnType;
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
		// Null for every constant, so callers resolving a linked field must handle null.
		return null;
	}

	@Override
	public DataField getDataStoreField() {
		// Also null for every constant, so there is no separate data-store field to map to.
		return null;
	}
}

/*
 * Defines the five columns of a document template listing, each fixed at construction with a data
 * type and flags for display, sorting and filtering. The getters expose those flags to listing and
 * filter code and always report the DOCUMENT_TEMPLATE item type and NATIVE field type. They also
 * always report no linked field and no data store field. DocumentTemplateDataItem keys its stored
 * values by these constants and looks incoming names up with valueOf.
 */
package com.valbetra.admin.shared.data;

import static com.valbetra.core.shared.data.DisplayingCapabilities.DISPLAYABLE;
import static com.valbetra.core.shared.data.DisplayingCapabilities.UNDISPLAYABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.FILTERABLE;
import static com.valbetra.core.shared.data.FilteringCapabilities.UNFILTERABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.SORTABLE;
import static com.valbetra.core.shared.data.SortingCapabilities.UNSORTABLE;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldType;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.data.DataType;
import com.valbetra.core.shared.data.DisplayingCapabilities;
import com.valbetra.core.shared.data.FilteringCapabilities;
import com.valbetra.core.shared.data.SortingCapabilities;

/** Fields for document template listing */
public enum DocumentTemplateDataField implements DataField {

    /**
     * Hidden, unsortable and unfilterable; DocumentTemplateDataItem reads it back as the row's
     * encoded key.
     */
    ENCODED_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, UNFILTERABLE),
    /**
     * The only filterable column in this enum, holding the key read by
     * DocumentTemplateDataItem.getParentKey.
     */
    PARENT_KEY(DataType.KEY, UNDISPLAYABLE, UNSORTABLE, FILTERABLE),
    /**
     * The only sortable column, a LONG value that is never displayed.
     */
    INDEX(DataType.LONG, UNDISPLAYABLE, SORTABLE, UNFILTERABLE),
    /**
     * NAME and TYPE are the only displayable columns, and neither can be sorted or filtered.
     */
    NAME(DataType.STRING, DISPLAYABLE, UNSORTABLE, UNFILTERABLE),
    TYPE(DataType.ENUM, DISPLAYABLE, UNSORTABLE, UNFILTERABLE);

    private DataType columnType;
    private DisplayingCapabilities displayingCapabilities;
    private SortingCapabilities sortingCapabilities;
    private FilteringCapabilities filteringCapabilities;

    /**
     * Stores the four values each constant passes; no shown code reassigns them after
     * construction.
     */
    DocumentTemplateDataField(final DataType columnType,
            final DisplayingCapabilities displayingCapabilities,
            final SortingCapabilities sortingCapabilities,
            final FilteringCapabilities filterabaleCapabilities) {
        this.columnType = columnType;
        this.displayingCapabilities = displayingCapabilities;
        this.sortingCapabilities = sortingCapabilities;
        this.filteringCapabilities = filterabaleCapabilities;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getDataItemType()
     */
    @Override
    public DataItemType getDataItemType() {
        // Every constant reports DOCUMENT_TEMPLATE, matching the type that
        // DocumentTemplateDataItem passes to its superclass.
        return DataItemType.DOCUMENT_TEMPLATE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getDataType()
     */
    @Override
    public DataType getDataType() {
        return columnType;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getDataFieldType()
     */
    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.NATIVE;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getDisplayingCapabilities()
     */
    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return displayingCapabilities;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getSortingCapabilities()
     */
    @Override
    public SortingCapabilities getSortingCapabilities() {
        return sortingCapabilities;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getFilteringCapabilities()
     */
    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return filteringCapabilities;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getLinkedDataField()
     */
    @Override
    public DataField getLinkedDataField() {
        // Always null, so no column here points to another field.
        return null;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.valbetra.core.shared.data.DataField#getDataStoreField()
     */
    @Override
    public DataField getDataStoreField() {
        // Always null for every constant.
        return null;
    }

}

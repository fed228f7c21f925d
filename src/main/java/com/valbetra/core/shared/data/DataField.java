package com.valbetra.core.shared.data;

/**
 * A field (column) of a data item: the native fields of an entity are enumerations implementing this interface,
 * the custom fields are represented by {@link CustomDataField}s.
 */
public interface DataField {

    /**
     * @return the type of the values of this field
     */
    DataType getDataType();

    /**
     * @return the type of the data item this field belongs to
     */
    DataItemType getDataItemType();

    /**
     * @return whether this is a native or a custom field
     */
    DataFieldType getDataFieldType();

    DisplayingCapabilities getDisplayingCapabilities();

    SortingCapabilities getSortingCapabilities();

    FilteringCapabilities getFilteringCapabilities();

    /**
     * @return the field this field is linked to (e.g. the type of a key field), or null
     */
    DataField getLinkedDataField();

    /**
     * @return the field in which the values of this field are stored, or null when stored in itself
     */
    DataField getDataStoreField();
}

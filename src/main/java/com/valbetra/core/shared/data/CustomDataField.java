package com.valbetra.core.shared.data;

import com.valbetra.core.shared.model.CustomField;

import java.io.Serializable;

/**
 * The {@link DataField} of a custom field. Two custom data fields are the same field when they have the same key
 * (the encoded key of the custom field).
 */
public class CustomDataField implements DataField, Serializable {

    private static final long serialVersionUID = 2804683466290651853L;

    private CustomField customField;

    private String key;

    public CustomDataField(CustomField customField) {
        this.customField = customField;
        this.key = customField == null ? null : customField.getEncodedKey();
    }

    public CustomField getCustomField() {
        return customField;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return customField == null ? null : customField.getName();
    }

    /**
     * @return the data type matching the data type of the custom field, or null if it is not known
     */
    @Override
    public DataType getDataType() {
        if (customField == null || customField.getDataType() == null) {
            return null;
        }
        switch (customField.getDataType()) {
            case NUMBER:
                return DataType.NUMBER;
            case CHECKBOX:
                return DataType.BOOLEAN;
            case DATE:
                return DataType.DATE;
            case USER_LINK:
            case CLIENT_LINK:
            case GROUP_LINK:
                return DataType.KEY;
            default:
                return DataType.STRING;
        }
    }

    @Override
    public DataItemType getDataItemType() {
        return customField == null ? null : customField.getDataItemType();
    }

    @Override
    public DataFieldType getDataFieldType() {
        return DataFieldType.CUSTOM;
    }

    @Override
    public DisplayingCapabilities getDisplayingCapabilities() {
        return DisplayingCapabilities.DISPLAYABLE;
    }

    @Override
    public SortingCapabilities getSortingCapabilities() {
        return SortingCapabilities.SORTABLE;
    }

    @Override
    public FilteringCapabilities getFilteringCapabilities() {
        return FilteringCapabilities.FILTERABLE;
    }

    @Override
    public DataField getLinkedDataField() {
        return null;
    }

    @Override
    public DataField getDataStoreField() {
        return null;
    }

    /**
     * @return the key of the custom field, which names the field in filters
     */
    @Override
    public String toString() {
        return key;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomDataField)) {
            return false;
        }
        String otherKey = ((CustomDataField) obj).key;
        return key == null ? otherKey == null : key.equals(otherKey);
    }

    @Override
    public int hashCode() {
        return key == null ? 0 : key.hashCode();
    }
}

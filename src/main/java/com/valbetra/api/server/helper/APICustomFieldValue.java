/*
 * Holds a custom field's plain value and its linked entity key as two separate strings. The typed
 * getter chooses which of the two to return from the field's data type.
 */
package com.valbetra.api.server.helper;

import com.valbetra.core.shared.model.CustomFieldDataType;

/**
 * Holds a custom field value together with its linked entity key value
 */
public class APICustomFieldValue {

    private String value;
    private String linkedEntityKeyValue;

    public APICustomFieldValue(String value, String linkedEntityKeyValue) {
        this.value = value;
        this.linkedEntityKeyValue = linkedEntityKeyValue;
    }

    public String getValue() {
        return value;
    }

    public String getLinkedEntityKeyValue() {
        return linkedEntityKeyValue;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setLinkedEntityKeyValue(String linkedEntityKeyValue) {
        this.linkedEntityKeyValue = linkedEntityKeyValue;
    }

    /**
     * A linked entity type returns the linked key; every other type returns the plain value. A
     * null data type throws RuntimeException rather than returning either string.
     */
    public String getValue(CustomFieldDataType dataType) {
        if (dataType == null)
            throw new RuntimeException("Invalid custom field data type");

        if (dataType.isLinkedEntityTypeCustomField()) {
            return linkedEntityKeyValue;
        } else {
            return value;
        }
    }
}

/*
 * Carries one custom field value plus the context used to validate it: the raw value, its custom
 * field, a linked entity key, and optional parent key, required linked key and maximum length. It
 * is built either from loose parts or from an existing CustomFieldValue, and fromCustomFieldValue
 * converts a whole list the second way. Fields no constructor sets keep their defaults until a
 * setter fills them.
 */
package com.valbetra.core.server.model;

import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.util.LinkedList;
import java.util.List;

public class ValidationCustomFieldValueDetails {

    // the value to validate against
    private String cfValue;
    // if wrapper over a realcustomfieldvalue then this is it
    private CustomFieldValue customFieldValue;
    // the custom field of this value
    private CustomField customField;
    // the linked entity key value
    private String linkedEntityKeyValue;
    // if actual CustomFieldValue
    private boolean valueInDb;
    // the parent key
    private String parentKey;
    // the required linked entity key
    private String requiredLinkedEntityKey;
    // the max length
    private int maxLength = 0;

    /**
     * With this constructor customFieldValue stays null and valueInDb stays false unless the
     * setters change them.
     */
    public ValidationCustomFieldValueDetails(final String cfValue, final CustomField customField, final String linkedEntityKeyValue) {
        this.cfValue = cfValue;
        this.customField = customField;
        this.linkedEntityKeyValue = linkedEntityKeyValue;
    }

    /**
     * Copies value, field and linked key out of the given CustomFieldValue but does not keep the
     * object itself; getCustomFieldValue returns null until setCustomFieldValue is called.
     */
    public ValidationCustomFieldValueDetails(final CustomFieldValue customFieldValue) {
        final CustomField customField = customFieldValue.getCustomField();
        if (customField == null) {
            throw new IllegalArgumentException("Custom field must be provided inside of CustomFieldValue");
        }
        // The value is read as a string for the field's own data type.
        this.cfValue = customFieldValue.getValue(customFieldValue.getCustomField().getDataType());
        this.customField = customField;
        this.linkedEntityKeyValue = customFieldValue.getLinkedEntityKeyValue();
        // A non-null encoded key marks the value as already persisted; a null key gives false.
        this.valueInDb = customFieldValue.getEncodedKey() != null;
    }

    public String getCfValue() {
        return cfValue;
    }

    public CustomField getCustomField() {
        return customField;
    }

    public String getLinkedEntityKeyValue() {
        return linkedEntityKeyValue;
    }

    /**
     * Null input gives null, not an empty list, while an empty list gives an empty list. Any
     * element without a custom field makes the constructor throw, which aborts the whole
     * conversion.
     */
    public static List<ValidationCustomFieldValueDetails> fromCustomFieldValue(final List<CustomFieldValue> customFieldValues) {
        if (customFieldValues == null) {
            return null;
        }
        final List<ValidationCustomFieldValueDetails> result = new LinkedList<ValidationCustomFieldValueDetails>();
        for (final CustomFieldValue customFieldValue : customFieldValues) {
            result.add(new ValidationCustomFieldValueDetails(customFieldValue));
        }
        return result;
    }

    public boolean isValueInDb() {
        return valueInDb;
    }

    /**
     * Can set manually whether this value is actual persisted value or not
     */

    public void setValueInDb(final boolean valueInDb) {
        this.valueInDb = valueInDb;
    }

    public String getRequiredLinkedEntityKey() {
        return requiredLinkedEntityKey;
    }

    public void setRequiredLinkedEntityKey(final String requiredLinkedEntityKey) {
        this.requiredLinkedEntityKey = requiredLinkedEntityKey;
    }

    public int getMaxLength() {
        return maxLength;
    }

    public void setMaxLength(final int maxLength) {
        this.maxLength = maxLength;
    }

    public CustomFieldValue getCustomFieldValue() {
        return customFieldValue;
    }

    public void setCustomFieldValue(final CustomFieldValue customFieldValue) {
        this.customFieldValue = customFieldValue;
    }

    public String getParentKey() {
        return parentKey;
    }

    public void setParentKey(final String parentKey) {
        this.parentKey = parentKey;
    }

}

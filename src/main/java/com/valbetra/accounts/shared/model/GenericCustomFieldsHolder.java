package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasCustomFields;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds a list of custom field values.
 */
public class GenericCustomFieldsHolder implements HasCustomFields, Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The held custom field values
     */
    private List<CustomFieldValue> customFieldValues = new ArrayList<CustomFieldValue>();

    /**
     * {@inheritDoc}
     * 
     * Get list of custom field values
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns the held list itself, so changes made by callers alter this holder.
        return customFieldValues;
    }

    /**
     * {@inheritDoc}
     * 
     * Sets list of custom field values
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Stores the given reference without copying; a null list is kept and later returned by
        // the getter.
        this.customFieldValues = customFieldValues;
    }

}

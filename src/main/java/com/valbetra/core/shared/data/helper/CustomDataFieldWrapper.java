/*
 * Gives access to a custom data field that may be held directly or inside a DataFieldWrapper.
 * getCustomFieldKey goes through getCustomDataField, so both share its unwrapping.
 */
package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.CustomDataField;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataFieldWrapper;

/**
 * Data field wrapper where the wrapped data field is a custom data field.
 */
public class CustomDataFieldWrapper {

    private DataField dataField;

    public CustomDataFieldWrapper(DataField dataField) {
        this.dataField = dataField;
    }

    public CustomDataField getCustomDataField() {
        CustomDataField customDataField;
        // Only one level is unwrapped. If the field, or the wrapped one, is not a CustomDataField,
        // the cast throws ClassCastException.
        if(dataField instanceof DataFieldWrapper) {
            customDataField = (CustomDataField) ((DataFieldWrapper) dataField).getWrappedDataField();
        } else {
            customDataField = (CustomDataField)dataField;
        }
        return customDataField;
    }

    public String getCustomFieldKey() {
        return getCustomDataField().getKey();
    }
}

/*
 * Holds one document template row in the inherited DataItem map, keyed by
 * DocumentTemplateDataField constants. It exposes the row's key, parent key, name and type through
 * the HasEncodedKey and IsRearrangeable interfaces and through typed getters.
 */
package com.valbetra.admin.shared.data;

import com.valbetra.accounts.shared.model.DocumentTemplateType;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.IsRearrangeable;

public class DocumentTemplateDataItem extends DataItem implements IsRearrangeable, HasEncodedKey {

    private static final long serialVersionUID = 6715938521397663277L;

    public DocumentTemplateDataItem() {
        super(DataItemType.DOCUMENT_TEMPLATE);
    }

    @Override
    public String getEncodedKey() {
        // toString throws NullPointerException if the ENCODED_KEY value is null; the NAME and
        // PARENT_KEY getters behave the same way.
        return getValue(DocumentTemplateDataField.ENCODED_KEY).toString();
    }

    @Override
    public String getName() {
        return getValue(DocumentTemplateDataField.NAME).toString();
    }

    @Override
    public void put(final Object columnVal, final Object value) {
        // The key's string form must exactly match a constant name, such as "NAME", or valueOf
        // throws IllegalArgumentException.
        super.put(DocumentTemplateDataField.valueOf(columnVal.toString()), value);
    }

    public String getParentKey() {
        return getValue(DocumentTemplateDataField.PARENT_KEY).toString();
    }

    public DocumentTemplateType getDocumentTemplateType() {
        // The cast assumes TYPE was stored as a DocumentTemplateType and throws ClassCastException
        // for any other non-null value.
        return (DocumentTemplateType) getValue(DocumentTemplateDataField.TYPE);
    }

    public String getDocumentTemplateName() {
        // Reads the same NAME value as getName.
        return getValue(DocumentTemplateDataField.NAME).toString();
    }
}

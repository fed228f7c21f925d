package com.valbetra.core.server.data;

import com.valbetra.core.server.data.helper.DataFieldHelper;
import com.valbetra.core.server.helper.BytesUtil;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Class for storing information about a data item which is linked to an entity from the code.
 */
public class GenericDataItem extends DataItem {

    /**
     * Initialize logger
     */
    private static final Logger logger = LoggerFactory.getLogger(GenericDataItem.class);

    /**
     * Default serial version uid
     */
    private static final long serialVersionUID = 96268007444604754L;

    public GenericDataItem() {
        // No backing entity: the parent gets null, and getEncodedKey returns null.
        super(null);
    }

    @Override
    public String getEncodedKey() {
        return null;
    }

    @Override
    public void put(Object dataField, Object value) {
        try {
            // Keys starting with CFV are custom field value tags and must be Strings; every other
            // key is parsed into a DataField from its toString.
            if (dataField.toString().startsWith("CFV")) {
                // a custom field value data field tag
                putCustomFieldValue((String) dataField, value);
                return;
            }

            super.put(DataFieldHelper.createDataField(dataField.toString()), value);
        }
        catch (Exception e) {
            // Any failure, including an unparsable field name or a non-String CFV key, is logged
            // and rethrown unchecked.
            logger.error(e.getMessage(), e);
            throw new RuntimeException(e);
        }
    }

    @Override
    public Object getJavaBlobValue(DataField dataField, Object value) {
        return BytesUtil.getObjectFromByteContent((byte[]) value);
    }

}

/*
 * Holds one product row of report data keyed by ProductDataField, turning keys into fields on put
 * and DATE_RANGE_TYPE values into ReportsDateRange.
 */
package com.valbetra.intelligence.shared.data;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;

/**
 * Product data item
 * 
 */
public class ProductDataItem extends DataItem {

    private static final long serialVersionUID = 4480385047899149203L;

    public ProductDataItem() {
        super(DataItemType.PRODUCT);
    }

    @Override
    public String getEncodedKey() {
        return getValue(ProductDataField.PRODUCT_KEY).toString();
    }

    @Override
    public void put(Object dataField, Object value) {
        // The key's toString must exactly match a ProductDataField name, or valueOf throws
        // IllegalArgumentException.
        super.put(ProductDataField.valueOf(dataField.toString()), value);
    }

    @Override
    public Enum<?> getEnumValue(final DataField column, final Object value) {
        if (value == null) {
            return null;
        }

        // Only DATE_RANGE_TYPE maps to an enum; for example the value "WEEKS" gives
        // ReportsDateRange.WEEKS.
        switch ((ProductDataField) column) {
            case DATE_RANGE_TYPE:
                return ReportsDateRange.valueOf(value.toString());
            default:
                return null;
        }
    }
}

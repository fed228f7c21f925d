package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

/**
 * Provider that populates the value for a data field based on the original value of the item.
 */
public class OriginalDataFieldValueProvider extends DefaultDataFieldValueProvider {

    @Override
    public Money getMoneyValue(DataField field, Object value){
        // Null stays null here, whereas the parent returns zero. Non-null values go through the
        // parent's conversion.
        if(value == null) {
            return null;
        }

        return super.getMoneyValue(field, value);
    }

    @Override
    public Number getNumberValue(DataField field, Object value){
        // Null stays null rather than becoming BigDecimal.ZERO. Other values use the parent's
        // cast.
        if(value == null) {
            return null;
        }

        return super.getNumberValue(field, value);
    }
}

/*
 * Converts raw field values to Money or Number, replacing null with a zero value. The subclass for
 * original values overrides both methods to keep null.
 */
package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * Provides null values as Money.zero and BigDecimal.ZERO
 *
 */
public class DefaultDataFieldValueProvider implements DataFieldValueProvider{

    @Override
    public Money getMoneyValue(DataField field, Object value){
        // Non-null values must be Money or BigDecimal; anything else makes the cast throw
        // ClassCastException.
        if(value == null) {
            return Money.zero();
        } else if (value instanceof Money) {
            return (Money)value;
        } else {
            return Money.from((BigDecimal)value);
        }
    }

    @Override
    public Number getNumberValue(DataField field, Object value){
        if(value == null) {
            return BigDecimal.ZERO;
        } else
            return (Number)value;
    }
}

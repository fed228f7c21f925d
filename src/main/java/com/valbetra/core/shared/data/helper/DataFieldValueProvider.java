package com.valbetra.core.shared.data.helper;

import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.model.Money;

/**
 * Provides values for each data field depending on their value.
 */
public interface DataFieldValueProvider {

    /**
     * Implementations decide what a null value becomes. The default provider returns zero, and the
     * original-value provider keeps null.
     */
    public Money getMoneyValue(DataField dataField, Object value);

    public Number getNumberValue(DataField dataField, Object value);
}

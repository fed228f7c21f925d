/*
 * Serializes BigDecimal values to JSON strings rather than JSON numbers, in a plain form without
 * trailing zeros.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.helper.BigDecimalUtils;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Java big decimal json serializer.
 *  
 */
@Singleton
public class BigDecimalJsonSerializer extends BaseJsonSerializer<BigDecimal> {

    @Inject
    public BigDecimalJsonSerializer() {
    }

    /*
     * (non-Javadoc)
     * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type,
     * com.google.gson.JsonSerializationContext)
     */
    @Override
    public JsonElement serialize(BigDecimal src, Type type, JsonSerializationContext context) {

        // A null amount becomes an empty string instead of JSON null.
        if (src == null) {
            return new JsonPrimitive("");
        }
        // Zero of any scale, such as 0.00, is written as "0".
        if (BigDecimalUtils.isZero(src)) {
            return new JsonPrimitive("0");
        }
        // stripTrailingZeros drops the trailing zeros and toPlainString avoids exponent notation,
        // so 12.500 gives "12.5" and 1000 gives "1000", not "1E+3".
        return new JsonPrimitive(src.stripTrailingZeros().toPlainString());
    }


}

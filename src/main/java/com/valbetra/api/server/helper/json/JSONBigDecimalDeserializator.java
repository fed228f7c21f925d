/*
 * Deserializes a BigDecimal through a plain default Gson, so both JSON numbers and numeric strings
 * parse. A malformed value is reported as a JsonParseException wrapping an INVALID_PARAMETERS
 * error whose text includes the offending JSON.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;
import java.math.BigDecimal;

/**
 * Json deserializator for BigDecimal.
 *  
 */
public class JSONBigDecimalDeserializator implements JsonDeserializer<BigDecimal> {

    private static final String INVALID_VALUE = "invalid value:";

    @Override
    public BigDecimal deserialize(JsonElement jsonElement, Type type,
            JsonDeserializationContext context) throws JsonParseException {

        try {
            // A fresh default Gson is used instead of the context, so this deserializer is not
            // called again for the same element.
            Gson gson = new GsonBuilder().create();
            return gson.fromJson(jsonElement, BigDecimal.class);
        } catch (JsonSyntaxException e) {
            // For example, the string "abc" gives the text invalid value:"abc", because the
            // element's toString is its JSON text.
            throw new JsonParseException(new InvalidRequestParameterException(
                    ReturnCode.INVALID_PARAMETERS, INVALID_VALUE + jsonElement));
        }
    }
}

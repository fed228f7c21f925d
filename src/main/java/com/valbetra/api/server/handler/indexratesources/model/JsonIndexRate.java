/*
 * Wraps an IndexRate so it can be handled as an IsJSONObject, and supplies a Gson deserializer
 * that builds an IndexRate from a JSON object. The deserializer ignores the outer Gson context and
 * parses with a Gson of its own, where dates use the yyyy-MM-dd pattern and BigDecimal values go
 * through JSONBigDecimalDeserializator.
 */
package com.valbetra.api.server.handler.indexratesources.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.IndexRate;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Json wrapper for IndexRate
 *
 * @see IndexRate
 */
public class JsonIndexRate implements IsJSONObject {

    private IndexRate indexRate;

    public JsonIndexRate(final IndexRate indexRate) {
        setIndexRate(indexRate);
    }

    public IndexRate getIndexRate() {
        return indexRate;
    }

    public void setIndexRate(final IndexRate indexRate) {
        this.indexRate = indexRate;
    }

    @Override
    public String getEncodedKey() {
        // Delegates to the wrapped rate, so a wrapper built with null throws NullPointerException
        // here.
        return indexRate.getEncodedKey();
    }

    public static class IndexRateJsonDeserializer implements JsonDeserializer<IndexRate> {

        @Override
        public IndexRate deserialize(final JsonElement json, final Type type,
                final JsonDeserializationContext context) throws JsonParseException {

            // Gson's getAsJsonObject throws IllegalStateException when the element is an array or
            // a primitive rather than an object.
            JsonObject jsonObject = json.getAsJsonObject();

            // A new builder is made on every call, so settings of the calling Gson do not apply to
            // the IndexRate fields.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

            return gsonBuilder.create().fromJson(jsonObject, IndexRate.class);
        }
    }


}

/*
 * Turns a JSON object into a LineOfCredit by handing it to a separately built Gson that reads
 * dates and BigDecimal amounts with the API's own deserializers. The caller's context and
 * requested type are not used.
 */
package com.valbetra.api.server.handler.linesofcredit.deserializer;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Json deserializer for lines of credit sent to the API: dates and amounts are read by the API's deserializers.
 */
@Singleton
public class LineOfCreditJsonDeserializer implements JsonDeserializer<LineOfCredit> {

    @Inject
    public LineOfCreditJsonDeserializer() {
    }

    @Override
    public LineOfCredit deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // Gson throws an IllegalStateException here if the request body is not a JSON object, such
        // as an array or a primitive.
        JsonObject jsonObject = json.getAsJsonObject();

        // A fresh builder is made on each call and registers no adapter for LineOfCredit, so
        // fromJson binds the fields directly rather than calling this deserializer again and
        // recursing.
        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
        gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

        return gsonBuilder.create().fromJson(jsonObject, LineOfCredit.class);
    }
}

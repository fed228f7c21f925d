/*
 * Holds a LineOfCredit for the JSON API and can build itself from request parameters. The from
 * method takes the first value of the "json" parameter and parses it with a Gson that hands
 * LineOfCredit to the given deserializer. Any exception during parsing gives a wrapper with a null
 * line of credit, whose encoded key is then null.
 */
package com.valbetra.api.server.handler.linesofcredit.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valbetra.api.server.handler.linesofcredit.deserializer.LineOfCreditJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.linesofcredit.shared.model.LineOfCredit;

import java.util.Map;

/**
 * The object is used as a wrapper for line of credit data in the API.
 */
public class JSONLineOfCredit implements IsJSONObject {

    protected LineOfCredit lineOfCredit;

    public JSONLineOfCredit(LineOfCredit lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    public LineOfCredit getLineOfCredit() {
        return lineOfCredit;
    }

    public void setLineOfCredit(LineOfCredit lineOfCredit) {
        this.lineOfCredit = lineOfCredit;
    }

    @Override
    public String getEncodedKey() {
        if (lineOfCredit == null) {
            return null;
        }

        return lineOfCredit.getEncodedKey();
    }

    public static JSONLineOfCredit from(Map<String, String[]> params,
            LineOfCreditJsonDeserializer lineOfCreditJsonDeserializer) {

        // Only the first value of the parameter is read. A missing "json" key makes get return
        // null, and this line then throws NullPointerException outside the try block.
        String jsonParam = params.get("json")[0];

        GsonBuilder gsonBuilder = new GsonBuilder();
        gsonBuilder.registerTypeAdapter(LineOfCredit.class, lineOfCreditJsonDeserializer);

        final Gson gson = gsonBuilder.create();
        try {
            return gson.fromJson(jsonParam, JSONLineOfCredit.class);
        } catch (Exception e) {
            // unparsable input yields an empty wrapper
            return new JSONLineOfCredit(null);
        }
    }

}

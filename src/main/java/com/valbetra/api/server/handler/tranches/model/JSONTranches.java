/*
 * Holds a list of loan tranches and turns each JSON object into a LoanTranche. Unlike the other
 * wrappers here, it has no encoded key. The list stays null until setTranches is called. The
 * deserializer handles one tranche at a time, with its own Gson instance for dates and decimal
 * amounts.
 */
package com.valbetra.api.server.handler.tranches.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;
import com.valbetra.loans.shared.model.LoanTranche;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

public class JSONTranches {


    private List<LoanTranche> tranches;

    public List<LoanTranche> getTranches() {
        return tranches;
    }

    public void setTranches(List<LoanTranche> tranches) {
        this.tranches = tranches;
    }

    /**
     * Works per element: it is meant for a single tranche object, so a list of tranches needs one
     * call for each element.
     */
    public static class TranchesJsonDeserializer implements JsonDeserializer<LoanTranche> {

        @Override
        public LoanTranche deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            // A non-object element, such as JSON null, makes getAsJsonObject throw
            // IllegalStateException.
            JsonObject jsonObject = json.getAsJsonObject();

            // Because this deserializer is not registered on the inner builder, fromJson reads
            // LoanTranche reflectively and does not recurse.
            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

            return gsonBuilder.create().fromJson(jsonObject, LoanTranche.class);
        }
    }
}

/*
 * Holds a list of guarantees read from a JSON request and supplies a Gson deserializer for each
 * Guaranty. Every call builds a fresh Gson with two adapters, one turning BigDecimal amounts
 * through JSONBigDecimalDeserializator and one parsing the GuarantyType enum, then maps the object
 * onto Guaranty.
 */
package com.valbetra.api.server.handler.guarantees.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * JSON representation of guarantees that are related to a loan.
 * 
 * Also contains a deserializer for guarantees
 */
public class JSONGuarantees {

    /** Collection of guarantees, related to a loan */
    private List<Guaranty> guarantees;

    public List<Guaranty> getGuarantees() {
        return guarantees;
    }

    public void setGuarantees(final List<Guaranty> guarantees) {
        this.guarantees = guarantees;
    }

    public static class GuarantyJsonDeserializer implements JsonDeserializer<Guaranty> {

        @Override
        public Guaranty deserialize(final JsonElement json,
                final Type typeOfT,
                final JsonDeserializationContext context) throws JsonParseException {
            // Throws IllegalStateException when the element is not a JSON object.
            final JsonObject jsonObject = json.getAsJsonObject();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());
            // Only GuarantyType gets this enum adapter; fields of other types use Gson's default
            // handling.
            gsonBuilder.registerTypeAdapter(Guaranty.GuarantyType.class, new EnumJsonDeserializer<Guaranty.GuarantyType>(Guaranty.GuarantyType.class));

            // The passed context is unused, so adapters on the caller's Gson do not apply here,
            // and this call cannot re-enter this deserializer.
            return gsonBuilder.create().fromJson(jsonObject, Guaranty.class);
        }
    }
}

/*
 * Holds a list of investor funds read from a JSON request and supplies a Gson deserializer for
 * each fund. For every fund the deserializer builds its own Gson instance with a BigDecimal
 * adapter, then maps the JSON object onto InvestorFund with that instance.
 */
package com.valbetra.api.server.handler.funds.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.List;

/**
 * JSON representation of investor funds that are related to a loan.
 * 
 * Also contains a deserializer for investor funds
 */
public class JSONInvestorFunds {

    /** Collection of investor funds, related to a loan */
    private List<InvestorFund> funds;

    public List<InvestorFund> getFunds() {

        return funds;
    }

    public void setFunds(final List<InvestorFund> funds) {

        this.funds = funds;
    }

    public static class InvestorFundsJsonDeserializer implements JsonDeserializer<InvestorFund> {

        @Override
        public InvestorFund deserialize(final JsonElement json,
                final Type typeOfT,
                final JsonDeserializationContext context) throws JsonParseException {
            // Gson's getAsJsonObject throws IllegalStateException when the element is an array,
            // primitive or JSON null rather than an object.
            final JsonObject jsonObject = json.getAsJsonObject();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

            // The fresh Gson has no InvestorFund adapter, so this call does not re-enter this
            // deserializer; the passed context is unused, so adapters on the caller's Gson do not
            // reach the fund's fields.
            return gsonBuilder.create().fromJson(jsonObject, InvestorFund.class);
        }
    }
}

package com.valbetra.api.server.handler.loan.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.JSONBigDecimalDeserializator;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;

/**
 * Request body for applying a manual fee, adding an optional instalment number to the transaction
 * request fields. Its nested deserializer parses the whole object with a Gson of its own, where
 * dates use the date-time deserializer and BigDecimal values use JSONBigDecimalDeserializator.
 */
public class JSONApplyManualFee extends JSONTransactionRequest {

    /**
     * Instalment number.
     */
    private Integer repayment;

    public Integer getRepayment() {
        return repayment;
    }

    public void setRepayment(final Integer repayment) {
        this.repayment = repayment;
    }

    public static class JSONApplyManualFeeDeserializer
            implements JsonDeserializer<JSONApplyManualFee> {

        @Override
        public JSONApplyManualFee deserialize(final JsonElement json, final Type arg1,
                final JsonDeserializationContext arg2) {

            final JsonObject jsonObject = json.getAsJsonObject();

            // A separate Gson is built on each call. Gson also reads inherited fields, so Date and
            // BigDecimal fields from JSONTransactionRequest go through these adapters too.
            final GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer());
            gsonBuilder.registerTypeAdapter(BigDecimal.class, new JSONBigDecimalDeserializator());

            final JSONApplyManualFee feeRequest = gsonBuilder.create()
                    .fromJson(jsonObject, JSONApplyManualFee.class);

            return feeRequest;
        }
    }
}

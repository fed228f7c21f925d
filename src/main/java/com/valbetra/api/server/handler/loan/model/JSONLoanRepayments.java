/*
 * Holds a list of loan repayments for the API and provides a Gson deserializer for a single
 * Repayment. The deserializer parses the object with a Gson of its own, where dates use the
 * yyyy-MM-dd pattern and Repayment.State goes through the enum deserializer. It then sets to null
 * each due amount, and the due date, that the JSON did not carry.
 */
package com.valbetra.api.server.handler.loan.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.loans.shared.model.Repayment;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * API Entity for loan repayments
 * 
 * @see Repayment
 */
public class JSONLoanRepayments {

    private List<Repayment> repayments;

    public JSONLoanRepayments(List<Repayment> repayments) {
        this.repayments = repayments;
    }

    public List<Repayment> getRepayments() {
        return repayments;
    }

    public void setRepayments(List<Repayment> repayments) {
        this.repayments = repayments;
    }

    public static class RepaymentJsonDeserializer implements JsonDeserializer<Repayment> {
        @Override
        public Repayment deserialize(final JsonElement json, final Type arg1,
                final JsonDeserializationContext arg2) throws JsonParseException {
            JsonObject jsonObject = json.getAsJsonObject();

            GsonBuilder gsonBuilder = new GsonBuilder();
            gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
            gsonBuilder.registerTypeAdapter(Repayment.State.class, new EnumJsonDeserializer<>(
                    Repayment.State.class));

            Repayment repayment = gsonBuilder.create().fromJson(jsonObject, Repayment.class);

            // Gson leaves a field with no matching key at whatever value the new Repayment already
            // holds, and these checks force such fields to null. Only absent keys count: get
            // returns null for them, while an explicit JSON null yields JsonNull. For example,
            // {"interestDue": 5} keeps interest due at 5 and nulls principal, fees and penalty due
            // and the due date.
            if (jsonObject.get("principalDue") == null) {
                // The cast fixes the null argument's type as BigDecimal for the setter call.
                repayment.setPrincipalDue((BigDecimal) null);
            }

            if (jsonObject.get("interestDue") == null) {
                repayment.setInterestDue((BigDecimal) null);
            }

            if (jsonObject.get("feesDue") == null) {
                repayment.setFeesDue((BigDecimal) null);
            }

            if (jsonObject.get("penaltyDue") == null) {
                repayment.setPenaltyDue((BigDecimal) null);
            }

            if (jsonObject.get("dueDate") == null) {
                repayment.setDueDate(null);
            }

            return repayment;
        }
    }

}

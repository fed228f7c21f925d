/*
 * Serializes a Repayment with a Gson built by the inherited factory for its runtime class, then
 * drops the repaymentFeeDetails member from the resulting object so those details never appear in
 * the output.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.loans.shared.model.Repayment;

import java.lang.reflect.Type;

/**
 * Custom json serializer for {@link Repayment} class
 */
@Singleton
public class RepaymentJsonSerializer extends BaseJsonSerializer<Repayment> {

    public static final String REPAYMENT_FEE_DETAILS = "repaymentFeeDetails";

    @Inject
    public RepaymentJsonSerializer(){ }

    @Override
    public JsonElement serialize(Repayment repayment, Type type, JsonSerializationContext context) {

        GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(repayment.getClass());
        Gson gson = gsonBuilder.create();

        // The tree comes from a fresh Gson, not from the passed context; getAsJsonObject requires
        // the tree to be an object, and removing a member that is absent does nothing.
        JsonElement defaultJsonElement = gson.toJsonTree(repayment);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        // removing the fee details field from json
        defaultJsonObject.remove(REPAYMENT_FEE_DETAILS);

        return defaultJsonObject;
    }
}

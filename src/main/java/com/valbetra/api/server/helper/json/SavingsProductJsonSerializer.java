/*
 * Serializes a SavingsProduct with a Gson built for its runtime class, then passes the
 * overdraftInterestRateSettings element to JsonUtils.replaceField twice, pairing
 * minOverdraftInterestRate with minInterestRate and maxOverdraftInterestRate with maxInterestRate.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.savings.shared.model.SavingsProduct;

import java.lang.reflect.Type;

/**
 * Custom json serializer for {@link com.valbetra.savings.shared.model.SavingsProduct} class
 */
@Singleton
public class SavingsProductJsonSerializer extends BaseJsonSerializer<SavingsProduct> {

    @Inject
    public SavingsProductJsonSerializer() {
    }

    @Override
    public JsonElement serialize(SavingsProduct product, Type typeOfSrc, JsonSerializationContext context) {
        GsonBuilder builder = getGsonBuildFactory().createGsonBuilder(product.getClass());
        Gson gson = builder.create();
        JsonObject json = gson.toJsonTree(product).getAsJsonObject();

        // json.get returns null when the settings member is absent, and that null is what both
        // replaceField calls receive.
        JsonElement replacementElement = json.get("overdraftInterestRateSettings");
        JsonUtils.replaceField(json, "minOverdraftInterestRate", replacementElement, "minInterestRate");
        JsonUtils.replaceField(json, "maxOverdraftInterestRate", replacementElement, "maxInterestRate");
        return json;
    }
}

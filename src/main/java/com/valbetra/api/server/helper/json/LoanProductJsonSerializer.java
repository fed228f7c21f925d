/*
 * Serializes a loan product, then overwrites nine top-level interest fields with the same-named
 * values from its nested interestRateSettings object. The nested object stays in the output as
 * well.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.loans.shared.model.LoanProduct;

import java.lang.reflect.Type;

/**
 * Serialization mapping for {@link LoanProduct} attributes that allow backward compatibility
 */

@Singleton
public class LoanProductJsonSerializer extends BaseJsonSerializer<LoanProduct> {

    @Inject
    public LoanProductJsonSerializer() {
    }

    @Override
    public JsonElement serialize(LoanProduct product, Type typeOfSrc, JsonSerializationContext context) {
        GsonBuilder createGsonBuilder = getGsonBuildFactory().createGsonBuilder(product.getClass());
        // Every custom adapter except this one is applied. The builder does not serialize nulls,
        // so a null interestRateSettings is absent and replacement below is null.
        JsonObject json = createGsonBuilder.create().toJsonTree(product).getAsJsonObject();
        JsonElement replacement = json.get("interestRateSettings");
        // With no replacement object, each call changes nothing. Otherwise the field is removed
        // and re-added from the nested object: a nested 7 overwrites a top-level 5, and if the
        // nested object lacks the field, the top-level field is dropped.
        JsonUtils.replaceField(json, "minInterestRate", replacement, "minInterestRate");
        JsonUtils.replaceField(json, "maxInterestRate", replacement, "maxInterestRate");
        JsonUtils.replaceField(json, "defaultInterestRate", replacement, "defaultInterestRate");
        JsonUtils.replaceField(json, "interestRateSource", replacement, "interestRateSource");
        JsonUtils.replaceField(json, "interestRateReviewUnit", replacement, "interestRateReviewUnit");
        JsonUtils.replaceField(json, "interestRateReviewCount", replacement, "interestRateReviewCount");
        JsonUtils.replaceField(json, "interestRateFloorValue", replacement, "interestRateFloorValue");
        JsonUtils.replaceField(json, "interestRateCeilingValue", replacement, "interestRateCeilingValue");
        JsonUtils.replaceField(json, "indexSourceKey", replacement, "indexSourceKey");
        return json;
    }
}

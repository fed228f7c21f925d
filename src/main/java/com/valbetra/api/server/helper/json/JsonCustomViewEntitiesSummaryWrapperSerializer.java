/*
 * Wraps the default serialization of a custom view summary in an outer object, so the whole
 * summary appears under a single "summary" key.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.handler.customviews.model.CustomViewEntitiesSummaryWrapper;

import java.lang.reflect.Type;

/**
 * Serialization mapping for {@link CustomViewEntitiesSummaryWrapper} object.
 */
@Singleton
public class JsonCustomViewEntitiesSummaryWrapperSerializer extends BaseJsonSerializer<CustomViewEntitiesSummaryWrapper> {

	private static final String SUMMARY = "summary";
	
	@Inject
	public JsonCustomViewEntitiesSummaryWrapperSerializer() {
	}

	@Override
	public JsonElement serialize(CustomViewEntitiesSummaryWrapper jsonSummary, Type type, JsonSerializationContext context) {

		// The builder leaves out this serializer's own adapter, so serializing the same object
		// again uses Gson's field mapping instead of recursing here.
		GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonSummary.getClass());
		Gson gson = gsonBuilder.create();
		JsonElement defaultJsonElement = gson.toJsonTree(jsonSummary);
		JsonObject jsonResult = new JsonObject();

		// For example, a summary that serializes to {"total":3} is returned as
		// {"summary":{"total":3}}.
		jsonResult.add(SUMMARY, defaultJsonElement);
		return jsonResult;
	}
}

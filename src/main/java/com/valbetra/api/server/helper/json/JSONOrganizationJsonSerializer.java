/*
 * Serializes an organization wrapper as the inner organization's JSON object. Its address, when
 * present, is added under an "address" key, which replaces any such key already there.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.handler.settings.organization.model.JSONOrganization;
import com.valbetra.core.shared.model.Address;

import java.lang.reflect.Type;

@Singleton
public class JSONOrganizationJsonSerializer extends BaseJsonSerializer<JSONOrganization> {

	private static final String ADDRESS = "address";

	@Inject
	public JSONOrganizationJsonSerializer() {
	}

	@Override
	public JsonElement serialize(JSONOrganization jsonOrganization, Type type, JsonSerializationContext context) {
		GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonOrganization.getClass());
		Gson gson = gsonBuilder.create();
		// Only this wrapper's own adapter is left out. A null organization yields JsonNull, and
		// the getAsJsonObject below then throws IllegalStateException.
		JsonElement baseJsonOrganization = gson.toJsonTree(jsonOrganization.getOrganization());
		JsonObject jsonResult = baseJsonOrganization.getAsJsonObject();
		Address address = jsonOrganization.getAddress();
		if (address != null) {
			jsonResult.add(ADDRESS, JsonUtils.toJson(address, getGsonBuildFactory()));
		}
		return jsonResult;
	}
}

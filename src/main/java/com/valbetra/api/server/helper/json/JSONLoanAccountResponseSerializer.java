/*
 * Turns a loan account response into one flat JSON object: the wrapped account's own fields form
 * the base, and the settlement savings accounts are added beside them under one extra key. Nested
 * builders come from the factory that ValbetraGsonBuilderFactory hands to this serializer.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.handler.loan.model.JSONLoanAccountResponse;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Serialization mapping for {@link JSONLoanAccountResponse} object.
 */
@Singleton
public class JSONLoanAccountResponseSerializer extends BaseJsonSerializer<JSONLoanAccountResponse> {

	private static final String SETTLEMENT_ACCOUNTS = "settlementAccounts";

	@Inject
	public JSONLoanAccountResponseSerializer() {
	}

	@Override
	public JsonElement serialize(JSONLoanAccountResponse jsonLoanAccountResponse, Type typeOfSrc, JsonSerializationContext context) {

		// The builder leaves out only the adapter registered for this response class, so the
		// account itself is serialized with every other custom adapter.
		GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonLoanAccountResponse.getClass());
		Gson gson = gsonBuilder.create();
		JsonElement loanAccountJsonElement = gson.toJsonTree(jsonLoanAccountResponse.getAccount());
		// getAccount() must not be null, because Gson turns null into JsonNull and getAsJsonObject
		// on it throws IllegalStateException.
		JsonObject jsonResult = loanAccountJsonElement.getAsJsonObject();

		// Serialize other custom elements
		serializeSettlementAccounts(jsonLoanAccountResponse, jsonResult);

		return jsonResult;
	}

	private void serializeSettlementAccounts(JSONLoanAccountResponse jsonLoanAccountResponse, JsonObject jsonResult) {
		List<SavingsAccount> settlementAccounts = jsonLoanAccountResponse.getSettlementAccounts();
		// A null list adds no key, while an empty list adds an empty array.
		if(settlementAccounts != null) {
			jsonResult.add(SETTLEMENT_ACCOUNTS, JsonUtils.toJson(settlementAccounts, getGsonBuildFactory()));
		}
	}
}

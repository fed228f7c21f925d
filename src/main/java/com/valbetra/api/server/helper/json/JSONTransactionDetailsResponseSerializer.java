/*
 * Serializes transaction details with their default field mapping, then adds the full transaction
 * channel, looked up by the channel key the details carry. The channel service is injected once,
 * and each serialize call makes at most one lookup through getChannel.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.server.service.GetTransactionChannelService;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.accounts.shared.model.TransactionDetails;

import java.lang.reflect.Type;

/**
 * Serialization mapping for {@link TransactionDetails} object.
 */
@Singleton
public class JSONTransactionDetailsResponseSerializer extends BaseJsonSerializer<TransactionDetails> {

	private static final String CHANNEL_FIELD = "transactionChannel";
	private final GetTransactionChannelService getTransactionChannelService;

	@Inject
	public JSONTransactionDetailsResponseSerializer(GetTransactionChannelService getTransactionChannelService) {
		this.getTransactionChannelService = getTransactionChannelService;
	}

	@Override
	public JsonElement serialize(TransactionDetails jsonDetailsResponse, Type typeOfSrc, JsonSerializationContext context) {
		// Leaving out this class's own adapter stops the nested Gson from calling this serializer
		// again for the same object and recursing without end.
		GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(jsonDetailsResponse.getClass());
		Gson gson = gsonBuilder.create();
		JsonElement transactionJsonElement = gson.toJsonTree(jsonDetailsResponse);
		JsonObject jsonResult = transactionJsonElement.getAsJsonObject();

		// Serialize other custom elements
		serializeChannel(jsonDetailsResponse, jsonResult);

		return jsonResult;
	}

	private void serializeChannel(TransactionDetails jsonDetailsResponse, JsonObject jsonResult) {
		TransactionChannel channel = getChannel(jsonDetailsResponse);
		// If there is no key or no channel is found, no field is written. Otherwise add replaces
		// any "transactionChannel" entry that the default mapping produced.
		if(channel != null) {
			jsonResult.add(CHANNEL_FIELD, JsonUtils.toJson(channel, getGsonBuildFactory()));
		}
	}

	public TransactionChannel getChannel(TransactionDetails transactionDetails) {
		// Null details and details without a channel key both return null before the service is
		// called.
		if (transactionDetails != null && transactionDetails.hasTransactionChannelKey()) {
			String channelKey = transactionDetails.getTransactionChannelKey();
			TransactionChannel channel = getTransactionChannelService.getTransactionChannelDetached(channelKey);

			return channel;
		}

		return null;
	}
}

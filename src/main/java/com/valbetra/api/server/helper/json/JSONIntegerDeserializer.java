package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Type;

/**
 * This class will convert the json representation of a number to an integer. Values that can't be
 * converted are reported as invalid request parameters.
 */
public class JSONIntegerDeserializer implements JsonDeserializer<Integer> {

	private static final String INVALID_VALUE = "invalid value:";

	@Override
	public Integer deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
		try {
			// A fresh Gson without the custom adapters is used here, so this deserializer is never
			// re-entered for the Integer it is reading.
			return new GsonBuilder().create().fromJson(json, Integer.class);
		} catch (JsonSyntaxException e) {
			// A value Gson cannot read as an Integer, such as non-numeric text, becomes an
			// invalid-parameters error whose message carries the raw element.
			throw new JsonParseException(new InvalidRequestParameterException(ReturnCode.INVALID_PARAMETERS, INVALID_VALUE + json));
		}
	}

}

/*
 * Wraps a Client together with its custom field values, identification documents and addresses for
 * JSON exchange, and supplies a Gson deserializer that turns a JSON object into a Client. The
 * deserializer reads dates and the ClientState and Gender enums with dedicated adapters and maps
 * everything else by Gson's reflective field mapping. The three lists are separate from the Client
 * and stay null until their setters are called.
 */
package com.valbetra.api.server.handler.client.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateTimeJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.model.ClientState;
import com.valbetra.clients.shared.model.IdentificationDocument;
import com.valbetra.core.shared.model.Address;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.Gender;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.List;

/**
 * Helper class for (de)serialization json Client object.
 */
public class JSONClient {


    public static class ClientJsonDeserializer implements JsonDeserializer<Client> {
	@Override
	public Client deserialize(JsonElement json, Type type, JsonDeserializationContext context) throws JsonParseException {
	    // Gson's getAsJsonObject throws IllegalStateException when the element is not a JSON
	    // object, so arrays and primitives are rejected here.
	    JsonObject jsonObject = json.getAsJsonObject();
	    
	    // A new Gson is built on every call. No adapter for Client is registered on it, so
	    // fromJson maps Client fields reflectively and does not call back into this deserializer.
	    GsonBuilder gsonBuilder = new GsonBuilder();
	    // Both a full date-time pattern with a zone offset and a date-only pattern are passed to
	    // the date adapter.
	    gsonBuilder.registerTypeAdapter(Date.class, new DateTimeJsonDeserializer("yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd"));
	    gsonBuilder.registerTypeAdapter(ClientState.class, new EnumJsonDeserializer(ClientState.class));
	    gsonBuilder.registerTypeAdapter(Gender.class, new EnumJsonDeserializer(Gender.class));

	    Gson gson = gsonBuilder.create();
	    return gson.fromJson(jsonObject, Client.class);
	}
    }

    private Client client;

    /**
     * Only the client is set here; the list fields remain null.
     */
    public JSONClient(Client client) {
	this.client = client;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public Client getClient() {
        return client;
    }

    private List<CustomFieldValue> customInformation;

    public void setCustomInformation(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }
    
    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }


    private List<IdentificationDocument> idDocuments;

    public void setIdDocuments(List<IdentificationDocument> idDocuments) {
        this.idDocuments = idDocuments;
    }

    public List<IdentificationDocument> getIdDocuments() {
        return idDocuments;
    }

    private List<Address> addresses;

	public List<Address> getAddresses() {
		return addresses;
	}

	public void setAddresses(List<Address> addresses) {
		this.addresses = addresses;
	}
    
    
}

package com.valbetra.api.server.helper.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

/***
 * Various utility methods used across the handlers when dealing with json serialisation /
 * deserialisation.
 */
public class JsonUtils {
    // we use this to generate empty values for null date fields in the JSON forms
    private static String NULL_DATE = "";

    /**
     * Converts an object to a json element.
     * 
     * This method uses GSONs json converting method using the (possibly custom) converters from the
     * builder factory.
     */
    public static JsonElement toJson(Object obj, ValbetraGsonBuilderFactory gsonBuilderFactory) {
        // Builds a new Gson on each call, with every custom adapter registered and none excluded.
        final Gson gson = gsonBuilderFactory.createGsonBuilder().create();
        return gson.toJsonTree(obj);
    }

    public static JsonElement toJson(Object obj, ValbetraGsonBuilderFactory gsonBuilderFactory, List<ExclusionStrategy> exclusionStrategies) {

        // A null list falls back to the plain conversion. An empty list gives the same output
        // through the strategies builder.
        if (exclusionStrategies == null){
            return toJson(obj, gsonBuilderFactory);
        }

        final Gson gson = gsonBuilderFactory.createGsonBuilderWithSerializationStrategies(exclusionStrategies).create();
        return gson.toJsonTree(obj);
    }

    /**
     * Replaces a field of the main Json Object with a field taken from the replacement element
     * 
     * @param json the main Json Object
     * @param fieldToReplace the name of the field to be replaced
     * @param replacementElement the JsonElement containing the replacement value
     * @param replacementField the name of the Json field holding the replacement value
     */
    static void replaceField(JsonObject json, String fieldToReplace, JsonElement replacementElement, String replacementField) {
        if (replacementElement != null) {
            // Throws IllegalStateException if the replacement element is not a JSON object.
            JsonObject replacementObject = replacementElement.getAsJsonObject();
            // The old field is removed even when the replacement lacks the field, so the result
            // then holds neither value.
            if (json.get(fieldToReplace) != null) {
                json.remove(fieldToReplace);
            }
            if (replacementObject.get(replacementField) != null) {
                json.add(fieldToReplace, replacementObject.get(replacementField));
            }
        }

    }

    /**
     * @param jsonDate - field date from the object or custom field
     * @return whether the jsonDate is actually NULL value.
     */
    static boolean isNullDate(String jsonDate) {
        // Throws NullPointerException for a null jsonDate, since equals is called on it.
        return jsonDate.equals(NULL_DATE);
    }

}

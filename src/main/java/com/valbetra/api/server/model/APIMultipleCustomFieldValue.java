/*
 * Turns a JSON object holding a "customInformation" array into a wrapper around a list of
 * CustomFieldValue objects. The nested Gson deserializer walks the array in order and builds one
 * CustomFieldValue per object element, reading "customFieldID" and "value" as strings and an
 * optional integer "customFieldSetGroupIndex". A missing required key stops the whole parse with a
 * JsonParseException whose message is the key name.
 */
package com.valbetra.api.server.model;

import com.google.common.collect.Lists;
import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.List;

/**
 * Wrapper class for multiple custom field values submitted via the API.
 *
 */
public class APIMultipleCustomFieldValue {

    static public class APIMultipleCustomFieldValueJsonDeserializer
            implements JsonDeserializer<APIMultipleCustomFieldValue> {

        private static final String CUSTOM_INFORMATION = "customInformation";
        private static final String CUSTOM_FIELD_SET_GROUP_INDEX =
                "customFieldSetGroupIndex";
        private static final String CUSTOM_FIELD_ID = "customFieldID";
        private static final String VALUE = "value";

        @Override
        public APIMultipleCustomFieldValue deserialize(JsonElement json, Type typeOfT,
                JsonDeserializationContext context) throws JsonParseException {

            // Gson's getAsJsonObject throws IllegalStateException when the root is not a JSON
            // object, so arrays or primitives fail before any key check.
            JsonObject jsonObject = json.getAsJsonObject();

            if (!jsonObject.has(CUSTOM_INFORMATION)) {
                throw new JsonParseException(CUSTOM_INFORMATION);
            }

            // A "customInformation" value that is not an array also throws IllegalStateException
            // here rather than a JsonParseException.
            JsonArray jsonCustomInformation =
                    jsonObject.get(CUSTOM_INFORMATION).getAsJsonArray();

            List<CustomFieldValue> customFieldValues = Lists.newArrayList();

            for (JsonElement element : jsonCustomInformation) {

                // Elements that are not objects, such as a number or JSON null, are skipped
                // silently, so [{...}, 5] yields a one-item list.
                if (element.isJsonObject()) {

                    JsonObject object = (JsonObject) element;

                    CustomFieldValue customFieldValue = new CustomFieldValue();

                    try {

                        // the group index is optional
                        JsonElement indexElement = object.get(CUSTOM_FIELD_SET_GROUP_INDEX);
                        if (indexElement != null) {
                            // A non-numeric string such as "abc" makes getAsInt throw
                            // NumberFormatException, which the catch below rethrows as a
                            // JsonParseException naming this key.
                            int index = indexElement.getAsInt();
                            customFieldValue.setCustomFieldSetGroupIndex(index);
                        }

                    } catch (NumberFormatException e) {
                        throw new JsonParseException(CUSTOM_FIELD_SET_GROUP_INDEX);
                    }

                    if (!object.has(CUSTOM_FIELD_ID)) {
                        throw new JsonParseException(CUSTOM_FIELD_ID);
                    }

                    // getAsString also accepts JSON numbers and booleans, so an id of 42 is stored
                    // as "42".
                    customFieldValue
                            .setCustomFieldId(object.get(CUSTOM_FIELD_ID).getAsString());

                    if (!object.has(VALUE)) {
                        throw new JsonParseException(VALUE);
                    }

                    customFieldValue.setValue(object.get(VALUE).getAsString());

                    customFieldValues.add(customFieldValue);
                }
            }

            // An empty array gives an empty list, never null.
            return new APIMultipleCustomFieldValue(customFieldValues);
        }
    }

    /**
     * Stays null when the no-argument constructor is used; the deserializer always sets it.
     */
    private List<CustomFieldValue> customInformation;

    public APIMultipleCustomFieldValue() {}

    public APIMultipleCustomFieldValue(List<CustomFieldValue> customInformation) {
        this.customInformation = customInformation;
    }

    public List<CustomFieldValue> getCustomInformation() {
        return customInformation;
    }
}

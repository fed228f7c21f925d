package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.api.server.helper.APICustomFieldHelper;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CustomFieldValue;

import java.lang.reflect.Type;
import java.util.Arrays;

/**
 * Changes the CustomFieldValue, and the CustomField it links to, in place before writing them. The
 * caller's objects are changed after serialization.
 */
@Singleton
public class CustomFieldValuesJsonSerializer extends BaseJsonSerializer<CustomFieldValue> {

    @Inject
    public CustomFieldValuesJsonSerializer() {
    }

    /*
     * (non-Javadoc)
     * @see com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type,
     * com.google.gson.JsonSerializationContext)
     */
    @Override
    public JsonElement serialize(CustomFieldValue customFieldValue, Type type,
            JsonSerializationContext context) {

        GsonBuilder gsonBuilder = getGsonBuildFactory().createGsonBuilder(
                customFieldValue.getClass());

        Gson gson = gsonBuilder.create();

        if (customFieldValue.getCustomField() != null) {

            // clear the custom fields of the set to avoid
            // JSON circular reference error
            if (customFieldValue.getCustomField().getCustomFieldSet() != null) {

                // Clears the field list on the shared CustomFieldSet itself. Any other holder of
                // that set loses the list.
                customFieldValue.getCustomField().getCustomFieldSet().setCustomFields(null);
            }

            // Fills a missing id from the linked definition, so the output always names the field
            // when a definition is attached.
            if (StringUtils.isEmpty(customFieldValue.getCustomFieldId())) {
                customFieldValue.setCustomFieldId(customFieldValue.getCustomField().getId());
            }
        }

        // These changes must come before toJsonTree, since the default serialization writes
        // whatever is still set.
        customFieldValue.setLinkedEntitySummary(null);

        // Links for custom fields are not exposed, so they are removed from the
        // custom values sent to the client
        APICustomFieldHelper.removeCustomFieldLinks(Arrays.asList(customFieldValue));

        // Don't expose on API.
        customFieldValue.setSkipUniqueValidation(null);

        // default serialization
        JsonElement defaultJsonElement = gson.toJsonTree(customFieldValue);
        JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();

        return defaultJsonObject;
    }
}

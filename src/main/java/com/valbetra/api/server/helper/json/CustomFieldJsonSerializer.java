/*
 * Serializes a CustomField to JSON in two stages. It first runs a Gson built by the injected
 * factory for the field's runtime class. For fields with no dependency, it then adds two derived
 * members: "values", the option values in option order, and "amounts", a map from option value to
 * score for the options that have a score. The factory must be set on the base class before
 * serialize runs, because it is used without a null check.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.helpers.DependentCustomFieldUtils;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldSelection;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Singleton
public class CustomFieldJsonSerializer extends BaseJsonSerializer<CustomField> {

    @Inject
    public CustomFieldJsonSerializer() {
    }


    /*
     * (non-Javadoc)
     * @see
     * com.google.gson.JsonSerializer#serialize(java.lang.Object, java.lang.reflect.Type,
     * com.google.gson.JsonSerializationContext)
     */
    @Override
    public JsonElement serialize(final CustomField customField, final Type type,
            final JsonSerializationContext context) {
        
    	final ValbetraGsonBuilderFactory localGsonBuildFactory = getGsonBuildFactory();
    	
    	// A separate Gson is built for the concrete class; calling the context to serialize the
    	// same CustomField would hand it back to this serializer again.
    	final GsonBuilder gsonBuilder = localGsonBuildFactory.createGsonBuilder(customField
                .getClass());

        final Gson gson = gsonBuilder.create();
        
        //default serialization
        final JsonElement defaultJsonElement = gson.toJsonTree(customField);
        final JsonObject defaultJsonObject = defaultJsonElement.getAsJsonObject();
        
        
        // Fields with a dependency get no "values" or "amounts" members at all, not empty ones.
        if (!DependentCustomFieldUtils.hasDependency(customField)) {
            //selection values and amounts are added explicitly for custom fields without dependencies
     
            JsonElement valueJsonElement = JsonUtils.toJson(getCustomFieldSelectionOptionValues(customField.getCustomFieldSelectionOptions()), localGsonBuildFactory);
            JsonElement scoreJsonElement = JsonUtils.toJson(getCustomFieldSelectionOptionScore(customField.getCustomFieldSelectionOptions()), localGsonBuildFactory);
            
            // add replaces any member of the same name that the default tree already holds.
            defaultJsonObject.add("values", valueJsonElement); //$NON-NLS-1$
            defaultJsonObject.add("amounts", scoreJsonElement); //$NON-NLS-1$
        }
        
        return defaultJsonObject;
    }

    private List<String> getCustomFieldSelectionOptionValues(final List<CustomFieldSelection> options) {
        final List<String> values = new ArrayList<String>();
        for (CustomFieldSelection customFieldSelection : options) {
            values.add(customFieldSelection.getValue());
        }
        return values;
    }
    
    /**
     * The map is keyed by option value, so a repeated option value keeps its last score. Options
     * with a null score are left out: options A with score 5 and B with no score give the single
     * entry A→5.
     */
    private Map<String, BigDecimal> getCustomFieldSelectionOptionScore(final List<CustomFieldSelection> options) {
        final Map<String, BigDecimal> score = new HashMap<String, BigDecimal>();
        for (CustomFieldSelection customFieldSelection : options) {
            if (customFieldSelection.getScore() != null) {
                score.put(customFieldSelection.getValue(), customFieldSelection.getScore());
            }
        }
        return score;
    }
    
}

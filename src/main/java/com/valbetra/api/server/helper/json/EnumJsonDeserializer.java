package com.valbetra.api.server.helper.json;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.exception.InvalidRequestParameterException;
import com.valbetra.api.server.model.ReturnCode;

import java.lang.reflect.Field;
import java.lang.reflect.Type;

/**
 * Json deserializator for enums.
 *  
 * @param <T> generic type for the enumeration of which one instance is built
 */
public class EnumJsonDeserializer<T extends Enum<T>> implements JsonDeserializer<T> {

    private Class<T> clazz;


    public EnumJsonDeserializer(Class<T> clazz) {
        this.clazz = clazz;
    }


    @Override
    public T deserialize(JsonElement json, Type type, JsonDeserializationContext context)
            throws JsonParseException {
        try {
            String enumJSON = json.getAsString();
            // Input is upper-cased, so "active" matches ACTIVE, but constants containing
            // lower-case letters can never match. Non-text input throws from getAsString and is
            // not wrapped.
            return Enum.valueOf(clazz, enumJSON.toUpperCase());
        } catch (IllegalArgumentException e) {
            {
                // The error names the enum type, not the rejected value.
                InvalidRequestParameterException invalidDateException = new InvalidRequestParameterException(
                        ReturnCode.INVALID_PARAMETERS, clazz.getSimpleName());
                throw new JsonParseException(invalidDateException);
            }
        }
    }

    /**
     * Registers an {@link EnumJsonDeserializer} for the type of each enum field declared by the class
     * 
     * @param gsonBuilder the builder to register the deserializers with
     * @param clazz the class whose enum fields are deserialized
     */
    @SuppressWarnings({ "unchecked", "rawtypes" })
    public static void registerForEnumFields(GsonBuilder gsonBuilder, Class<?> clazz) {
        // Only fields declared by the class itself are covered, not inherited ones. Each
        // registration applies to that enum type everywhere in the resulting Gson, not just these
        // fields.
        for (Field field : clazz.getDeclaredFields()) {
            if (field.getType().isEnum()) {
                gsonBuilder.registerTypeAdapter(field.getType(), new EnumJsonDeserializer(field.getType()));
            }
        }
    }
}

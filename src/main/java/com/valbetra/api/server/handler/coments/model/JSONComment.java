package com.valbetra.api.server.handler.coments.model;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.core.shared.model.Comment;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * A wrapper for the Comment object exposing its encoded key.
 * 
 * 
 */
public class JSONComment implements IsJSONObject {

    /** wrapped comment */
    private Comment comment;

    /**
     * Constructor.
     * 
     * @param comment the wrapped comment
     */
    public JSONComment(final Comment comment) {
        this.comment = comment;
    }

    public void setComment(final Comment comment) {
        this.comment = comment;
    }

    public Comment getComment() {
        return comment;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException when the wrapped comment is null, which the constructor and
        // setter both allow.
        return comment.getEncodedKey();
    }

    /**
     * Custom JSON deserialization for Comment class when it is
     * originated from Client
     * 
     */
    public static class CommentJsonDeserializer implements
            JsonDeserializer<Comment> {

        @Override
        public Comment deserialize(JsonElement json, Type arg1,
                JsonDeserializationContext arg2) throws JsonParseException {
            // Gson throws IllegalStateException here if the element is not a JSON object, for
            // example an array or primitive.
            JsonObject jsonObject = json.getAsJsonObject();

            // Register a custom deserialiser for the {@link Date} type using the custom format and
            // use this instance to de-serialize the JSON into the new data structure
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Only Date fields use the custom deserializer with pattern yyyy-MM-dd; all other
            // Comment fields use Gson's default mapping.
            gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
            // A separate Gson instance is used instead of the passed context, so deserializing
            // Comment does not re-enter this deserializer.
            Gson gson = gsonBuilder.create();

            Comment comment = gson.fromJson(jsonObject, Comment.class);
            return comment;
        }
    }
}

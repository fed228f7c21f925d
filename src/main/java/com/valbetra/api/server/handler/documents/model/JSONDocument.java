package com.valbetra.api.server.handler.documents.model;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.valbetra.api.server.helper.json.DateJsonDeserializer;
import com.valbetra.api.server.helper.json.EnumJsonDeserializer;
import com.valbetra.api.server.model.IsJSONObject;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.docs.shared.model.OwnerType;

import java.lang.reflect.Type;
import java.util.Date;

/**
 * JSON representation of a document.
 * <p/>
 * Used to hold the information needed when creating a document `Document`
 *
 */
public class JSONDocument implements IsJSONObject {

    /** the document to serialize / deserialize */
    private Document   document;

    /** the content of the document */
    private String documentContent;

    /**
     * setter
     *
     * @param document the document to set
     */
    public void setDocument(final Document document) {
        this.document = document;
    }

    /**
     * getter
     *
     * @return the appropriate field
     */
    public Document getDocument() {
        return document;
    }

    /**
     * setter
     *
     * @param documentContent the documentContent to set
     */
    public void setDocumentContent(final String documentContent) {
        this.documentContent = documentContent;
    }

    /**
     * getter
     *
     * @return the appropriate field
     */
    public String getDocumentContent() {
        return documentContent;
    }

    @Override
    public String getEncodedKey() {
        // Throws NullPointerException if no document was set.
        return document.getEncodedKey();
    }

    /**
     * Uses a fresh Gson rather than the context, so only the adapters below apply. Calling
     * context.deserialize for Document would re-enter this deserializer if it is registered for
     * that type.
     */
    public static class DocumentJsonDeserializer implements JsonDeserializer<Document> {
        @Override
        public Document deserialize(final JsonElement json,
                final Type typeOfT,
                final JsonDeserializationContext context) throws JsonParseException {

            // Throws IllegalStateException if the element is not a JSON object.
            final JsonObject jsonObject = json.getAsJsonObject();
            final GsonBuilder gsonBuilder = new GsonBuilder();
            // Dates must be plain yyyy-MM-dd with no time part; other formats fail in this
            // deserializer.
            gsonBuilder.registerTypeAdapter(Date.class, new DateJsonDeserializer("yyyy-MM-dd"));
            gsonBuilder.registerTypeAdapter(OwnerType.class, new EnumJsonDeserializer<>(OwnerType.class));

            return gsonBuilder.create().fromJson(jsonObject, Document.class);
        }
    }
}

package com.valbetra.api.server.helper;

import com.google.gson.ExclusionStrategy;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;

import java.util.List;

/**
 * Utility class for creating API Handler responses
 */
public class APIHandlerResponseFactory {

    /**
     * Creates a standard response for a handler with the given serialization exclusion strategies
     */
    public static ApiHandlerResponse createStandardApiHandlerResponse(
            HttpResponseCode httpResponseCode, Object payload, String creationID, List<ExclusionStrategy> serializationExclusionStrategies) {

        // The exclusion strategies go with the response and control which payload fields are
        // serialized.
        return new ApiHandlerResponseImpl(httpResponseCode, payload, creationID, serializationExclusionStrategies);
    }

}

package com.valbetra.api.server.handler;

import com.google.gson.ExclusionStrategy;
import com.google.gson.GsonBuilder;
import com.valbetra.api.server.helper.ErrorSourceMessages;
import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.api.server.model.ApiExecutionStatus;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;

import java.util.List;

/**
 * An {@link ApiHandlerResponse} that carries either a payload, serialized to JSON, or a {@link ReturnCode} with an
 * optional error source, serialized as an {@link ApiExecutionStatus}.
 *
 */
public class ApiHandlerResponseImpl implements ApiHandlerResponse {

    private final HttpResponseCode httpResponseCode;

    private final ReturnCode returnCode;

    private final String errorSource;

    private final Object payload;

    private final List<ExclusionStrategy> serializationExclusionStrategies;

    public ApiHandlerResponseImpl(HttpResponseCode httpResponseCode, ReturnCode returnCode) {
        this(httpResponseCode, returnCode, null);
    }

    public ApiHandlerResponseImpl(HttpResponseCode httpResponseCode, ReturnCode returnCode, String errorSource) {
        this.httpResponseCode = httpResponseCode;
        this.returnCode = returnCode;
        this.errorSource = errorSource;
        this.payload = null;
        this.serializationExclusionStrategies = null;
    }

    /**
     * A response whose body is the message
     * 
     * @param httpResponseCode the HTTP response code
     * @param message the message serialized as the body
     */
    public ApiHandlerResponseImpl(HttpResponseCode httpResponseCode, String message) {
        this(httpResponseCode, message, null, null);
    }

    /**
     * A response whose body is the payload
     * 
     * @param httpResponseCode the HTTP response code
     * @param payload the object serialized as the body
     * @param creationID the id of the created entity, or null
     * @param serializationExclusionStrategies the exclusion strategies used when serializing the payload, or null
     */
    public ApiHandlerResponseImpl(HttpResponseCode httpResponseCode, Object payload, String creationID,
            List<ExclusionStrategy> serializationExclusionStrategies) {
        this.httpResponseCode = httpResponseCode;
        this.returnCode = null;
        this.errorSource = null;
        this.payload = payload;
        this.serializationExclusionStrategies = serializationExclusionStrategies;
    }

    /**
     * @return a 200 (OK) response with {@link ReturnCode#SUCCESS}
     */
    public static ApiHandlerResponseImpl successResponse() {
        return new ApiHandlerResponseImpl(HttpResponseCode.OK, ReturnCode.SUCCESS);
    }

    /**
     * @return a 400 (bad request) response with the return code
     */
    public static ApiHandlerResponseImpl badRequest(ReturnCode returnCode) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, returnCode);
    }

    /**
     * @return a 400 (bad request) response with the return code and the error source
     */
    public static ApiHandlerResponseImpl badRequest(ReturnCode returnCode, String errorSource) {
        return new ApiHandlerResponseImpl(HttpResponseCode.BAD_REQUEST, returnCode, errorSource);
    }

    /**
     * @return a 404 (not found) response with the return code
     */
    public static ApiHandlerResponseImpl notFound(ReturnCode returnCode) {
        return new ApiHandlerResponseImpl(HttpResponseCode.NOT_FOUND, returnCode);
    }

    /**
     * @return a 500 (internal server error) response with {@link ReturnCode#INTERNAL_ERROR}
     */
    public static ApiHandlerResponseImpl internalServerError() {
        return internalServerError(ReturnCode.INTERNAL_ERROR);
    }

    /**
     * @return a 500 (internal server error) response with the return code
     */
    public static ApiHandlerResponseImpl internalServerError(ReturnCode returnCode) {
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, returnCode);
    }

    /**
     * @return a 500 (internal server error) response with {@link ReturnCode#INTERNAL_ERROR} and the error source
     */
    public static ApiHandlerResponseImpl internalServerError(String errorSource) {
        return new ApiHandlerResponseImpl(HttpResponseCode.INTERNAL_SERVER_ERROR, ReturnCode.INTERNAL_ERROR,
                errorSource);
    }

    /**
     * @return a 400 (bad request) response with {@link ReturnCode#INVALID_PARAMETERS} and the error source
     */
    public static ApiHandlerResponseImpl invalidParametersResponse(String errorSource) {
        return badRequest(ReturnCode.INVALID_PARAMETERS, errorSource);
    }

    /**
     * @param parameter the required parameter that is missing
     * @return a 400 (bad request) response with {@link ReturnCode#INVALID_PARAMETERS}, saying the parameter is missing
     */
    public static ApiHandlerResponseImpl requiredParameter(String parameter) {
        return invalidParametersResponse(ErrorSourceMessages.isRequiredButMissing(parameter));
    }

    /**
     * @return a 400 (bad request) response with {@link ReturnCode#INVALID_PARAMETERS}, for a request without parameters
     */
    public static ApiHandlerResponseImpl emptyParametersMapInvalidResponse() {
        return badRequest(ReturnCode.INVALID_PARAMETERS);
    }

    /**
     * @return a 403 (forbidden) response with {@link ReturnCode#INVALID_PERMISSIONS}
     */
    public static ApiHandlerResponseImpl forbiddenInvalidPermissionsResponse() {
        return forbiddenInvalidPermissionsResponse(null);
    }

    /**
     * @param errorSource what the user may not do, or null
     * @return a 403 (forbidden) response with {@link ReturnCode#INVALID_PERMISSIONS} and the error source
     */
    public static ApiHandlerResponseImpl forbiddenInvalidPermissionsResponse(String errorSource) {
        return new ApiHandlerResponseImpl(HttpResponseCode.FORBIDDEN, ReturnCode.INVALID_PERMISSIONS, errorSource);
    }

    @Override
    public boolean isHttpOK200() {
        return HttpResponseCode.isOK(httpResponseCode);
    }

    @Override
    public HttpResponseCode getHttpResponseCode() {
        return httpResponseCode;
    }

    @Override
    public String getJson(ValbetraGsonBuilderFactory gsonBuilderFactory) {
        if (returnCode != null) {
            return new GsonBuilder().create().toJson(new ApiExecutionStatus(returnCode, errorSource));
        }
        if (serializationExclusionStrategies != null) {
            return gsonBuilderFactory.createGsonBuilderWithSerializationStrategies(serializationExclusionStrategies)
                    .create().toJson(payload);
        }
        return gsonBuilderFactory.createGsonBuilder().create().toJson(payload);
    }

}

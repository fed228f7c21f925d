/*
 * Sends JSON replies through a servlet response. Both overloads set a UTF-8 JSON content type and
 * the status code before getting the writer, then print the body and flush. One overload takes the
 * status and the body from an ApiHandlerResponse, whose JSON is built with the given Gson builder
 * factory. The other takes an explicit status and serializes an ApiExecutionStatus with a plain
 * default Gson.
 */
package com.valbetra.api.server.helper.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.model.ApiExecutionStatus;

import java.io.IOException;
import java.io.PrintWriter;

import javax.servlet.http.HttpServletResponse;

/**
 * Writes an ApiHandlerResponse or an ApiExecutionStatus as JSON to the HTTP response.
 */
public final class ApiHandlerResponseSerializer {

    protected static final String APPLICATION_JSON_CONTENT_TYPE = "application/json; charset=utf-8"; //$NON-NLS-1$


    private ApiHandlerResponseSerializer() {
    }

    public static void writeToHttpResponse(HttpServletResponse response,
            ApiHandlerResponse apiHandlerResponse, ValbetraGsonBuilderFactory gsonBuilderFactory)
            throws IOException {
        // Content type and status are set before getWriter is called, because the servlet API
        // fixes the writer's character encoding from the content type at that moment; a charset
        // set afterwards has no effect.
        response.setContentType(APPLICATION_JSON_CONTENT_TYPE);
        response.setStatus(apiHandlerResponse.getHttpResponseCode().value());
        PrintWriter writer = response.getWriter();

        writer.print(apiHandlerResponse.getJson(gsonBuilderFactory));
        writer.flush();

    }

    public static void writeToHttpResponse(HttpServletResponse response,
            int httpServletRepsonseCode, ApiExecutionStatus apiExecutionStatus) throws IOException {
        response.setContentType(APPLICATION_JSON_CONTENT_TYPE);
        response.setStatus(httpServletRepsonseCode);
        PrintWriter writer = response.getWriter();
        // A default Gson is built on each call, so none of the factory's custom adapters apply to
        // the status object.
        Gson gson = new GsonBuilder().create();
        writer.print(gson.toJsonTree(apiExecutionStatus));
        writer.flush();

    }
}

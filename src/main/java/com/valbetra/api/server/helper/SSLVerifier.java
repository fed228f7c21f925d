package com.valbetra.api.server.helper;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.valbetra.api.server.model.ApiExecutionStatus;
import com.valbetra.api.server.model.ReturnCode;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * Class that verifies if a request is made via HTTPS. A request counts as secure if the servlet container considers it
 * secure or if the X-Forwarded-Proto header, as set by a load balancer terminating SSL, is "https".
 * 
 */
public final class SSLVerifier {

    private static final String HTTPS_PROTOCOL_NAME = "https";

    private static final String X_FORWARDED_PROTO_HEADER = "X-Forwarded-Proto";

    /**
     * Not instantiable
     */
    private SSLVerifier() {}

    /**
     * Verifies the request and returns the error code json element if SSL is required or not applyed
     * 
     * @param req - the request
     * @param resp - the response
     * 
     * @return the error code if SSL is required or not applyed, otherwise null
     */
    public static JsonElement verifyRequestTransferredViaHttps(
            HttpServletRequest req,
            HttpServletResponse resp) {
        JsonElement json = null;
        // Returns null when the request counts as secure. Otherwise the status is set to 403 and
        // the error body is returned for the caller to write; nothing is written to the response
        // here.
        if (!SSLVerifier.isRequestOverHttps(req)) {
            // Set Status to Forbidden and stop processing.
            resp.setStatus(HttpServletResponse.SC_FORBIDDEN);

            Gson gson = new GsonBuilder().create();
            json = gson.toJsonTree(new ApiExecutionStatus(ReturnCode.INVALID_API_PROTOCOL, "SSL required"));
        }
        return json;
    }

    /**
     * Validate if http request is over https or not. Works for the two common cases the SSL was used :
     * <ul>
     * <li>1. the web container handles HTTPS</li>
     * <li>2. a load balancer forwards HTTPS packets, the web container handles HTTP and detects HTTPS via HTTP header</li>
     * </ul>
     */
    public static boolean isRequestOverHttps(HttpServletRequest req) {

        boolean servletContainerConsidersRequestAsSecure = req.isSecure();

        // The comparison is case-insensitive, so "HTTPS" also counts. getHeader returns only the
        // first value when the header is repeated.
        boolean xForwardProtoHeaderSetToHttps = (req.getHeader(X_FORWARDED_PROTO_HEADER) != null
                && req.getHeader(X_FORWARDED_PROTO_HEADER).toLowerCase().equals(HTTPS_PROTOCOL_NAME)) ? true : false;

        // Either source alone is enough; a request is refused only when both say it is not HTTPS.
        if (!servletContainerConsidersRequestAsSecure && !xForwardProtoHeaderSetToHttps) {
            return false;
        }
        return true;
    }
}

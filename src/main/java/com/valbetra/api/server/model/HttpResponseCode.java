package com.valbetra.api.server.model;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;

/**
 * Response codes returned by the API
 *
 */
public enum HttpResponseCode {

    // Success
    OK(200),
    CREATED(201),

    // Requester Errors
    BAD_REQUEST(400),
    UNAUTHORIZED(401),
    PAYMENT_FORBIDDEN(402),
    FORBIDDEN(403),
    NOT_FOUND(404),

    // Server Errors
    INTERNAL_SERVER_ERROR(500),
    GATEWAY_ERROR(502),
    SERVICE_UNAVAILABLE(503);

    private final int value;

    private HttpResponseCode(final int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    /**
     * Must stay declared above the static block that fills it. valueOf(int) returns null for any
     * code not listed, for example 405.
     */
    private static final Map<Integer, HttpResponseCode> lookup =
            new HashMap<Integer, HttpResponseCode>();

    static {
        for (HttpResponseCode s : EnumSet.allOf(HttpResponseCode.class)) {
            lookup.put(s.value(), s);
        }
    }

    public static HttpResponseCode valueOf(final int value) {
        return lookup.get(value);
    }

    /**
     * Convenience method to check if the request was successful
     *
     * @param responseCode HttpResponseCode
     * @return true if the response was successful
     */
    public static boolean isOK(final HttpResponseCode responseCode) {
        // Only OK counts as successful. CREATED (201) returns false.
        if (responseCode != HttpResponseCode.OK) {
            return false;
        } else {
            return true;
        }
    }

}

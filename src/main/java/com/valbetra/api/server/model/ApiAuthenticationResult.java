package com.valbetra.api.server.model;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.core.shared.model.User;

/**
 * This class contains the result of the authentication operation.
 *
 */
public class ApiAuthenticationResult {
    // the error response, or a success response if the authentication succeeded
    private final ApiHandlerResponse authenticationErrorResponse;
    private final boolean authenticated;
    private final User user; // the user which was authenticated

    /**
     * Instances come only from the two factories. A failed result always has a null user and
     * authenticated false. A successful one carries a success response in the error-response
     * field.
     */
    private ApiAuthenticationResult(User user, boolean authenticated,
            ApiHandlerResponse authenticationErrorResponse) {
        this.user = user;
        this.authenticated = authenticated;
        this.authenticationErrorResponse = authenticationErrorResponse;
    }

    /**
     *
     * @return the authentication error response
     */
    public ApiHandlerResponse getAuthenticationErrorResponse() {
        // On success this holds a success response rather than null, so callers can return it
        // whichever way authentication went.
        return authenticationErrorResponse;
    }

    /**
     *
     * @return whether or not the authentication was successful
     */
    public boolean isAuthenticated() {
        return authenticated;
    }

    /**
     * Create a failed authentication result
     *
     * @param apiHandlerResponse the response
     */
    public static ApiAuthenticationResult
            failedAuthentication(ApiHandlerResponse apiHandlerResponse) {
        return new ApiAuthenticationResult(null, false, apiHandlerResponse);
    }

    /**
     * Create a successful authentication result data object
     *
     * @param user the user which was authenticated
     */
    public static ApiAuthenticationResult successfulAuthentication(User user) {
        return new ApiAuthenticationResult(user, true,
                ApiHandlerResponseImpl.successResponse());
    }

    /**
     *
     * @return the user which was authenticated
     */
    public User getUser() {
        return user;
    }
}

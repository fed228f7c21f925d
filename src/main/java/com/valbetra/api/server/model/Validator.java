package com.valbetra.api.server.model;

import com.valbetra.api.server.handler.ApiHandlerResponse;

/**
 * Interface for validations that produce an ApiHandlerResponse.
 *
 */
@FunctionalInterface
public interface Validator {

    /**
     * returns null if no validation error occurs or an ApiHandlerResponse which signals
     * the validation error
     */
    public ApiHandlerResponse validate();

}

package com.valbetra.api.server.model;

/**
 * Interface representing a boolean validator based on the value of the request parameter
 * associated to it.
 *
 *
 */
public interface BooleanValidator {

    /**
     * Validates the parameter value.
     *
     * @param paramValue the actual request parameter value
     */
    public boolean validate(String paramValue);

}

package com.valbetra.api.server.exception;

import com.valbetra.api.server.model.ReturnCode;

/**
 * Thrown when a parameter of an API request is invalid. Carries the {@link ReturnCode} that the API returns for it and,
 * optionally, the source of the error (the field or value at fault).
 */
public class InvalidRequestParameterException extends Exception {

    private static final long serialVersionUID = 1L;

    private final ReturnCode returnCode;

    private final String errorSource;

    public InvalidRequestParameterException(ReturnCode returnCode) {
        this(returnCode, null);
    }

    public InvalidRequestParameterException(ReturnCode returnCode, String errorSource) {
        super(errorSource == null ? String.valueOf(returnCode) : returnCode + ": " + errorSource);
        this.returnCode = returnCode;
        this.errorSource = errorSource;
    }

    /**
     * @return the return code of the API for this error
     */
    public ReturnCode getReturnCode() {
        return returnCode;
    }

    /**
     * @return the source of the error, or null
     */
    public String getErrorSource() {
        return errorSource;
    }
}

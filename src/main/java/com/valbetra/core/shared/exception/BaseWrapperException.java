package com.valbetra.core.shared.exception;

/**
 * Wraps an exception thrown by a lower layer, to be unwrapped by the caller.
 */
public class BaseWrapperException extends Exception {

    private static final long serialVersionUID = 1L;

    private Throwable causeException;

    public BaseWrapperException() {
        super();
    }

    /**
     * @return the wrapped exception
     */
    public Throwable getCauseException() {
        // Falls back to the standard cause when no wrapped exception is held; the result may be
        // null.
        return causeException != null ? causeException : getCause();
    }
}

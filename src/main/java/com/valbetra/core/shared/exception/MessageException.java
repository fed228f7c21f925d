package com.valbetra.core.shared.exception;

/**
 * An exception carrying only a message.
 */
public class MessageException extends Exception {

    private static final long serialVersionUID = 1L;

    public MessageException() {
        super();
    }

    public MessageException(String message) {
        super(message);
    }
}

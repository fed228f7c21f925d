/*
 * Common checked-exception base for transaction channel errors; the message constructor lets
 * subclasses carry a reason text.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Base of the exceptions about transaction channels.
 */
public class BaseTransactionChannelException extends Exception {

    private static final long serialVersionUID = 1L;

    public BaseTransactionChannelException() {
        super();
    }

    public BaseTransactionChannelException(String message) {
        super(message);
    }
}

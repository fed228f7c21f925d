package com.valbetra.tellers.shared.exception;

/**
 * Thrown when a transaction is logged for a closed till.
 */
public class TransactionLoggedForClosedTillException extends Exception {

    private static final long serialVersionUID = 1L;

    public TransactionLoggedForClosedTillException() {
        super();
    }
}

package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a transaction exceeds the transaction limits of the user.
 */
public class TransactionLimitExceededException extends Exception {

    private static final long serialVersionUID = 1L;

    public TransactionLimitExceededException() {
        super();
    }
}

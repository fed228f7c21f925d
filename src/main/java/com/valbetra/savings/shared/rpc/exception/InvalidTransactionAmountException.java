package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the amount of a savings transaction is not valid.
 */
public class InvalidTransactionAmountException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public InvalidTransactionAmountException() {
        super();
    }
}

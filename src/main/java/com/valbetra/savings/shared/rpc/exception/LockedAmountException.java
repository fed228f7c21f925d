package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when an operation would use the locked amount of a savings account.
 */
public class LockedAmountException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public LockedAmountException() {
        super();
    }
}

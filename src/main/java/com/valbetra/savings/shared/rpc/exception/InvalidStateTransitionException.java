package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a savings account cannot change to the requested state.
 */
public class InvalidStateTransitionException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public InvalidStateTransitionException() {
        super();
    }
}

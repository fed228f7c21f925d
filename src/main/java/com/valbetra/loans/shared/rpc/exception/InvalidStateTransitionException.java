package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a loan account cannot move from its current state to the requested one.
 */
public class InvalidStateTransitionException extends LoanException {

    private static final long serialVersionUID = 1L;

    public InvalidStateTransitionException() {
        super();
    }
}

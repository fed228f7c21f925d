package com.valbetra.linesofcredit.shared.exception;

import com.valbetra.linesofcredit.shared.model.LineOfCreditState;

/**
 * Thrown when the state of a line of credit does not allow the operation.
 */
public class InvalidLineOfCreditStateException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    private LineOfCreditState state;

    public InvalidLineOfCreditStateException() {
        super();
    }

    public LineOfCreditState getState() {
        return state;
    }
}

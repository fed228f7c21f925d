package com.valbetra.linesofcredit.shared.exception;

/**
 * Base exception for the line of credit operations.
 */
public class LineOfCreditException extends Exception {

    private static final long serialVersionUID = 1L;

    public LineOfCreditException() {
        super();
    }
}

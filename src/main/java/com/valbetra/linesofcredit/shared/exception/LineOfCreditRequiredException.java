package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when the product of an account requires a line of credit.
 */
public class LineOfCreditRequiredException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    public LineOfCreditRequiredException() {
        super();
    }
}

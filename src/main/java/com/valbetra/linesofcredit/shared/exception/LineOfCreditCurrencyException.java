package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when the currency of an account does not match the line of credit.
 */
public class LineOfCreditCurrencyException extends LineOfCreditException {

    private static final long serialVersionUID = 1L;

    public LineOfCreditCurrencyException() {
        super();
    }
}

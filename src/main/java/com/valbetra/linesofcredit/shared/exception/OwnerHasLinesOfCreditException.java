package com.valbetra.linesofcredit.shared.exception;

/**
 * Thrown when a client or group cannot be deleted because it owns lines of credit.
 */
public class OwnerHasLinesOfCreditException extends Exception {

    private static final long serialVersionUID = 1L;

    public OwnerHasLinesOfCreditException() {
        super();
    }
}

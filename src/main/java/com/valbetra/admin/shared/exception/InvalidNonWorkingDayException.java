package com.valbetra.admin.shared.exception;

/**
 * Thrown when the non working days settings are invalid
 */
public class InvalidNonWorkingDayException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidNonWorkingDayException() {
        super();
    }
}

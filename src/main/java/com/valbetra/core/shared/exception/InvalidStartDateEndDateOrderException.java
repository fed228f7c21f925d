package com.valbetra.core.shared.exception;

/**
 * Thrown when a start date is after its end date.
 */
public class InvalidStartDateEndDateOrderException extends Exception {

    private static final long serialVersionUID = 1L;

    public InvalidStartDateEndDateOrderException() {
        super();
    }
}

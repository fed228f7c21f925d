package com.valbetra.accounts.shared.exception;

/**
 * Thrown when the currencies of the accounts of an operation do not match.
 */
public class IncompatibleAccountCurrenciesException extends Exception {

    private static final long serialVersionUID = 1L;

    public IncompatibleAccountCurrenciesException() {
        super();
    }
}

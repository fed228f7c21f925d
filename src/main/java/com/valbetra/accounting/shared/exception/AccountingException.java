package com.valbetra.accounting.shared.exception;

/**
 * Base exception for the accounting operations
 */
public class AccountingException extends Exception {

    private static final long serialVersionUID = 1L;

    public AccountingException() {
        super();
    }
}

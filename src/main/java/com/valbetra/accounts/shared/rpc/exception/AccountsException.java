package com.valbetra.accounts.shared.rpc.exception;

/**
 * Base exception for the account operations.
 */
public class AccountsException extends Exception {

    private static final long serialVersionUID = 1L;

    public AccountsException() {
        super();
    }
}

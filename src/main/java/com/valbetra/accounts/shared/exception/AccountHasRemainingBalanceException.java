package com.valbetra.accounts.shared.exception;

/**
 * Thrown when an account cannot be closed because it has a remaining balance.
 */
public class AccountHasRemainingBalanceException extends Exception {

    private static final long serialVersionUID = 1L;

    public AccountHasRemainingBalanceException() {
        super();
    }
}

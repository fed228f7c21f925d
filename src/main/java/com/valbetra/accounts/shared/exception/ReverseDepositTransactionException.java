/*
 * Signals that a deposit reversal was refused, carrying a Reason that covers the account state and
 * the amount and balance checks; getMessage stays null, and the cause is read through getReason.
 */
package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a deposit transaction cannot be reversed.
 */
public class ReverseDepositTransactionException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        ACTIVE_FIXED_DEPOSITS_ACCOUNTS_WITH_MATURITY_DATE_CANNOT_BE_REVERTED,
        AMOUNT_IS_NOT_SPECIFIED,
        AMOUNT_IS_POSITIVE,
        BALANCE_IS_NULL
    }

    private Reason reason;

    /**
     * The reason stays null here.
     */
    public ReverseDepositTransactionException() {
        super();
    }

    public ReverseDepositTransactionException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

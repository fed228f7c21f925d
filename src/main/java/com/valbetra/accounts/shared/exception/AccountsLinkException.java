package com.valbetra.accounts.shared.exception;

/**
 * Thrown when a loan account cannot be linked to a savings account.
 */
public class AccountsLinkException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        CURRENCIES_NOT_MATCHING,
        INVALID_SAVINGS_ACCOUNT_HOLDER,
        INVALID_SAVINGS_PRODUCT_ACCOUNTING_STATE,
        LOAN_ACCOUNT_ALREADY_LINKED,
        PRODUCT_DOES_NOT_ALLOW_LINKING,
        UNLINKABLE_SAVINGS_PRODUCT
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle null.
     */
    private Reason reason;

    public AccountsLinkException() {
        super();
    }

    /**
     * The message stays null; the cause is read only through getReason.
     */
    public AccountsLinkException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.accountsecurity.shared.exception;

import com.valbetra.savings.shared.rpc.exception.SavingsException;

/**
 * Thrown when a savings account funding loans cannot be closed.
 */
public class CloseFundingSavingsAccountException extends SavingsException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        POSITIVE_SECURED_AMOUNT
    }

    /**
     * The no-argument constructor leaves this null, so callers of getReason must handle a missing
     * reason.
     */
    private Reason reason;

    public CloseFundingSavingsAccountException() {
        super();
    }

    public CloseFundingSavingsAccountException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a withdrawal goes past the overdraft limit of a savings account.
 */
public class WithdrawPastOverdraftConstraintException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public WithdrawPastOverdraftConstraintException() {
        super();
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when the state of a savings account does not allow withdrawals.
 */
public class InvalidStateForWithdrawalException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public InvalidStateForWithdrawalException() {
        super();
    }
}

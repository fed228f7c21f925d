package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the amount deposited on a loan account is not valid.
 */
public class InvalidDepositAmountException extends LoanException {

    private static final long serialVersionUID = 1L;

    public InvalidDepositAmountException() {
        super();
    }
}

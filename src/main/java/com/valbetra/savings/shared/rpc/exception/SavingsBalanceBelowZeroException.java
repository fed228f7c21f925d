package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when an operation would bring the balance of a savings account below zero.
 */
public class SavingsBalanceBelowZeroException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public SavingsBalanceBelowZeroException() {
        super();
    }
}

package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a withdrawal exceeds the maximum withdrawal amount.
 */
public class MaxWithdrawalAmountExceeded extends SavingsException {

    private static final long serialVersionUID = 1L;

    public MaxWithdrawalAmountExceeded() {
        super();
    }
}

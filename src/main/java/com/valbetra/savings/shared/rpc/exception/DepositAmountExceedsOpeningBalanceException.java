package com.valbetra.savings.shared.rpc.exception;

/**
 * Thrown when a deposit exceeds the maximum opening balance.
 */
public class DepositAmountExceedsOpeningBalanceException extends SavingsException {

    private static final long serialVersionUID = 1L;

    public DepositAmountExceedsOpeningBalanceException() {
        super();
    }
}

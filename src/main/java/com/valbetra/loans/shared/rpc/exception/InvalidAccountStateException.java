package com.valbetra.loans.shared.rpc.exception;

import com.valbetra.accounts.shared.model.AccountState;

/**
 * Thrown when the state of a loan account does not allow the operation.
 */
public class InvalidAccountStateException extends LoanException {

    private static final long serialVersionUID = 1L;

    private AccountState accountState;

    public InvalidAccountStateException() {
        super();
    }

    /**
     * @return the state that does not allow the operation
     */
    public AccountState getAccountState() {
        return accountState;
    }
}

package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a loan account has not been in arrears long enough for the operation.
 */
public class MinimumArrearsDaysNotReachedException extends LoanException {

    private static final long serialVersionUID = 1L;

    public MinimumArrearsDaysNotReachedException() {
        super();
    }
}

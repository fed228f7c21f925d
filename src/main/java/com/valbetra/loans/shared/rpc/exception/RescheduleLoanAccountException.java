package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a loan account cannot be rescheduled or refinanced.
 */
public class RescheduleLoanAccountException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Type {
        PRODUCT_ACCOUNTING_RESTRICTS_CAPITALIZED_AMOUNTS,
        PRODUCT_FUNDING_SOURCE_SETUP_RESTRICTS_CAPITALIZED_AMOUNTS
    }

    private Type reason;

    public RescheduleLoanAccountException() {
        super();
    }

    public Type getType() {
        return reason;
    }
}

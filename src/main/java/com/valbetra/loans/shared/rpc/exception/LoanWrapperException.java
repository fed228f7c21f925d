package com.valbetra.loans.shared.rpc.exception;

/**
 * Carries the exception of an action made on a loan account, so that it can go through the calls that only
 * declare {@link LoanException}.
 */
public class LoanWrapperException extends LoanException {

    private static final long serialVersionUID = 1L;

    private Exception actionException;

    public LoanWrapperException() {
        super();
        this.actionException = this;
    }

    /**
     * @return the wrapped exception, or this exception when nothing is wrapped
     */
    public Exception getActionException() {
        return actionException;
    }
}

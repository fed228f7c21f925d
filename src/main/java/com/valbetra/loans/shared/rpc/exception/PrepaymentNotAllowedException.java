package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a prepayment is made on a loan account whose product does not accept it.
 */
public class PrepaymentNotAllowedException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        /**
         * The only reason; serialized by name, so keep the name as written.
         */
        NOT_ALLOWED_BY_PRODUCT
    }

    private Reason reason;

    /**
     * The reason stays null here.
     */
    public PrepaymentNotAllowedException() {
        super();
    }

    public PrepaymentNotAllowedException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the availability options of a loan product are not valid.
 */
public class LoanProductAvailabilityException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        NO_OPTION_SPECIFIED,
        HYBRID_GROUP_AND_INDIVIDUAL_OR_PURE_GROUP
    }

    private Reason reason;

    public LoanProductAvailabilityException() {
        super();
    }

    public LoanProductAvailabilityException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }
}

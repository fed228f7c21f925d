/*
 * Reports why an edited repayment schedule was rejected, carrying one Reason constant that callers
 * read back through getReason; the exception message stays empty.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when an edited (custom) repayment schedule is not valid.
 */
public class CustomRepaymentsScheduleException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        CUSTOM_MADE_INTALLMENT_ADDED_BEFORE_PAID_INSTALLMENT_FOR_REVOLVING_CREDIT_ACCOUNT,
        DUE_DATES_NOT_ASCENDING,
        DUE_DATES_NOT_UNIQUE,
        INCONSISTENT_WITH_CENTRE_MEETING_DAY,
        INCONSISTENT_WITH_LINE_OF_CREDIT_VALID_UNTIL_DATE,
        INSTALLMENT_WITH_INTEREST_APPLIED_EDITED,
        INVALID_ACCOUNT_STATE,
        INVALID_AMOUNT_WITH_DECIMALS,
        INVALID_GRACE_PERIOD_SETUP,
        INVALID_NUMBER_OF_INSTALLMENTS,
        INVALID_TOTAL_PRINCIPAL,
        NON_CUSTOM_MADE_INTALLMENT_DELETED_FOR_REVOLVING_CREDIT_ACCOUNT,
        NON_NATIVE_GRACE_INSTALLMENT_DELETED,
        NON_NATIVE_GRACE_INSTALLMENT_EDITED,
        NOT_ALLOWED_BY_PRODUCT,
        PAID_OR_PURE_GRACE_INSTALLMENT_DELETED,
        UNABLE_TO_DETERMINE_DELETED_REPAYMENTS
    }

    private Reason reason;

    /**
     * Leaves reason null, so getReason returns null for instances built this way.
     */
    public CustomRepaymentsScheduleException() {
        super();
    }

    /**
     * Stores the reason without a message; super() sets none, so getMessage returns null and the
     * reason is only exposed by getReason.
     */
    public CustomRepaymentsScheduleException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

/*
 * Rejects invalid disbursement tranches with one Reason constant kept on the exception for callers
 * to inspect through getReason, without a message.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the disbursement tranches of a loan account are not valid.
 */
public class LoanTrancheException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        AMOUNT_DECIMALS_NOT_ALLOWED_WITH_ROUNDING,
        AMOUNT_SHOULD_BE_STRICT_POSITIVE,
        CANNOT_DELETE_DISBURSED_TRANCHE,
        CANNOT_MODIFY_TRANCHES_ON_RESCHEDULED_REFINANCED_ACCOUNTS,
        DISBURSEMENT_DATE_AFTER_LAST_REPAYMENT_DUE_DATE,
        DISBURSEMENT_DATE_BEFORE_NOT_REVERSED_TRANSACTION,
        DISBURSEMENT_DATE_IN_HOLIDAY,
        INVALID_ACCOUNT_STATE,
        INVALID_DISBURSEMENT_DATE,
        MORE_TRANCHES_THAN_ALLOWED,
        NO_TRANCHE_ALLOWED,
        NO_TRANCHE_DEFINED,
        TOTAL_AMOUNT_MORE_THAN_LOAN_AMOUNT,
        TOTAL_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT
    }

    /**
     * Null unless the Reason constructor was used; nothing changes it afterwards.
     */
    private Reason reason;

    public LoanTrancheException() {
        super();
    }

    /**
     * Passes no message to super(), so getMessage returns null; the reason reaches callers only
     * through getReason.
     */
    public LoanTrancheException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

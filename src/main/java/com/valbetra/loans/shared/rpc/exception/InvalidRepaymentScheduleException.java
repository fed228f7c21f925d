/*
 * Explains why a change to the repayment schedule was refused through one Reason constant, set at
 * construction and returned by getReason; no message text is passed to the superclass.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when a change of the repayment schedule is not valid.
 */
public class InvalidRepaymentScheduleException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        APPLIED_INTEREST_BALANCE_CANNOT_BE_REALLOCATED,
        AUTOMATICALLY_ADDED_INSTALLEMENTS_ARE_NOT_EDITABLE,
        BALANCE_OUTSIDE_CONSTRAINTS,
        DUE_DATE_BEFORE_ACCOUNTING_CLOSURE,
        DUE_DATE_BEFORE_FEE_AMORTIZATION,
        DUE_DATE_BEFORE_LOGGED_TRANSACTION,
        EDITING_DATE_NOT_IN_CENTER_MEETING_DAY,
        EDITING_FEES_NOT_ALLOWED,
        EDITING_REPAYMENTS_NOT_ALLOWED,
        INTEREST_BALANCE_CANT_BE_EDITED_AT_SPECIFIED_DATE,
        INVALID_DUE_DATE,
        NEGATIVE_BALANCE,
        NON_POSITIVE_TOTAL_BALANCE,
        PURE_GRACE_REPAYMENTS_ARE_NOT_EDITABLE,
        REPAYMENT_HAS_INTEREST_APPLIED,
        REPAYMENT_WAS_FULLY_PAID
    }

    /**
     * No setter exists, so the reason can only be chosen at construction; the no-argument
     * constructor leaves it null.
     */
    private Reason reason;

    public InvalidRepaymentScheduleException() {
        super();
    }

    public InvalidRepaymentScheduleException(Reason reason) {
        super();
        this.reason = reason;
    }

    /**
     * Returns null for instances made with the no-argument constructor.
     */
    public Reason getReason() {
        return reason;
    }
}

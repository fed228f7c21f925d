package com.valbetra.loans.shared.rpc.exception;

import com.valbetra.core.shared.model.Money;

/**
 * Thrown when a loan account cannot be disbursed.
 */
public class LoanDisbursementException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        AMOUNT_MORE_THAN_AVAILABLE_AMOUNT,
        LOCKED_LOAN_ACCOUNT
    }

    private Reason reason;

    /** the amount that could still be disbursed */
    private Money availableAmount;

    /** the amount requested, capitalized fees included */
    private Money totalDisbursedAmount;

    /** whether capitalized fees were added to the requested amount */
    private boolean hasCapitalizedFees;

    public LoanDisbursementException() {
        super();
    }

    public LoanDisbursementException(Reason reason) {
        super(String.valueOf(reason));
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }

    public Money getAvailableAmount() {
        return availableAmount;
    }

    public void setAvailableAmount(Money availableAmount) {
        this.availableAmount = availableAmount;
    }

    public Money getTotalDisbursedAmount() {
        return totalDisbursedAmount;
    }

    public void setTotalDisbursedAmount(Money totalDisbursedAmount) {
        this.totalDisbursedAmount = totalDisbursedAmount;
    }

    public void setHasCapitalizedFees(boolean hasCapitalizedFees) {
        this.hasCapitalizedFees = hasCapitalizedFees;
    }
}

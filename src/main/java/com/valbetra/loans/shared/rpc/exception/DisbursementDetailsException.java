/*
 * Signals invalid disbursement details through one Reason constant held on the exception and read
 * with getReason; no message text is set.
 */
package com.valbetra.loans.shared.rpc.exception;

/**
 * Thrown when the disbursement details of a loan account are not valid.
 */
public class DisbursementDetailsException extends LoanException {

    private static final long serialVersionUID = 1L;

    /**
     * The cause of the exception
     */
    public enum Reason {
        CUSTOM_AMOUNT_IS_MANDATORY,
        DEDUCTED_FEES_TOTAL_MORE_THAN_LOAN_AMOUNT,
        DISBURSE_TO_SAVINGS_NOT_AVALAIBLE_WITH_INVESTOR_FUNDS,
        FEE_AMOUNT_ALREADY_DEFINED_IN_PRODUCT,
        FEE_NOT_ACTIVE,
        FIRST_REPAYMENT_DATE_BEFORE_EXPECTED_DISBURSEMENT_DATE,
        NO_CAPITALIZED_DISBURSEMENT_FEES_WHEN_ZERO_LOAN_AMOUNT,
        TRANSACTION_CHANNEL_IS_MANDATORY,
        TRANSACTION_CHANNEL_NOT_AVAILABLE_WHEN_DISBURSE_TO_SAVINGS
    }

    private Reason reason;

    /**
     * With this constructor reason stays null, so a switch over getReason() throws
     * NullPointerException unless null is checked first.
     */
    public DisbursementDetailsException() {
        super();
    }

    public DisbursementDetailsException(Reason reason) {
        super();
        this.reason = reason;
    }

    public Reason getReason() {
        return reason;
    }
}

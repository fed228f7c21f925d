package com.valbetra.loans.shared.model;

/**
 * Loan account information needed for disbursements.
 *
 */
public interface HasDisbursementCapabilities {

    /**
     * @return loan account encoded key
     */
    String getEncodedKey();

    /**
     * @return true if partial disbursement has been made
     */
    boolean isPartiallyDisbursed();

    /**
     * @return loan type
     */
    LoanType getLoanType();

    /**
     * @return true if account has been approved or is already active
     */
    boolean wasApproved();

    /**
     * @return true if partial application
     */
    Boolean isPartialApplication();

    /**
     * @return true if loan is pending approval
     */
    Boolean isPendingApproval();

    /**
     * @return true if loan is approved or active
     */
    Boolean isApproved();
}

package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.DateDTO;

import java.io.Serializable;

/**
 * Wrapper for common parameters required to generate repayments schedules
 */
public abstract class BaseComputeRepaymentsScheduleParameters implements Serializable {

    /** Generated Serial Version UID */
    private static final long serialVersionUID = -3932272618615694625L;

    /**
     * The loan account for which repayments are being calculated, or with which the preview is being performed.
     */
    private LoanAccount       account;

    /** The expected disbursement date (preview) */
    private DateDTO           expectedDisbursementDate;

    /**
     * The first repayment date for the given product
     */
    private DateDTO           firstRepaymentDate;

    /**
     * Protected Constructor
     */
    protected BaseComputeRepaymentsScheduleParameters() {
    }

    /**
     * @return the account
     */
    public LoanAccount getAccount() {
        // All three fields start null, and the setters store their arguments as given. Nothing
        // here validates a value or compares the two dates.
        return account;
    }

    /**
     * @param anAccount
     *            the account to set
     */
    public void setAccount(final LoanAccount anAccount) {
        this.account = anAccount;
    }

    /**
     * @return the expectedDisbursementDate
     */
    public DateDTO getExpectedDisbursementDate() {
        // The field doc ties this date to previews. Nothing here reads it together with the
        // account, so which of the two applies is left to the caller.
        return expectedDisbursementDate;
    }

    /**
     * @param anExpectedDisbursementDate
     *            the expectedDisbursementDate to set
     */
    public void setExpectedDisbursementDate(final DateDTO anExpectedDisbursementDate) {
        this.expectedDisbursementDate = anExpectedDisbursementDate;
    }

    /**
     * @return the firstRepaymentDate
     */
    public DateDTO getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    /**
     * @param aFirstRepaymentDate
     *            the firstRepaymentDate to set
     */
    public void setFirstRepaymentDate(final DateDTO aFirstRepaymentDate) {
        // Setting this leaves expectedDisbursementDate untouched. The class does not check whether
        // the first repayment falls after disbursement.
        this.firstRepaymentDate = aFirstRepaymentDate;
    }
}

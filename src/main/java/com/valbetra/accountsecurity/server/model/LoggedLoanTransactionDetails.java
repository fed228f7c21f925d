/*
 * Pairs a loan transaction with optional organization interest details. The constructor sets only
 * the transaction, so the details stay null until setOrganizationInterestDetails is called, and
 * callers reading them must be ready for null.
 */
package com.valbetra.accountsecurity.server.model;

import com.valbetra.loans.shared.model.LoanTransaction;

public class LoggedLoanTransactionDetails {

    private LoanTransaction transaction;
    private InvestorFundsOrganizationInterestDetails organizationInterestDetails;

    public LoggedLoanTransactionDetails(LoanTransaction transaction) {
        setTransaction(transaction);
    }

    public LoanTransaction getTransaction() {
        return transaction;
    }

    public void setTransaction(LoanTransaction transaction) {
        this.transaction = transaction;
    }

    public InvestorFundsOrganizationInterestDetails getOrganizationInterestDetails() {
        return organizationInterestDetails;
    }

    public void setOrganizationInterestDetails(InvestorFundsOrganizationInterestDetails organizationInterestDetails) {
        this.organizationInterestDetails = organizationInterestDetails;
    }

}

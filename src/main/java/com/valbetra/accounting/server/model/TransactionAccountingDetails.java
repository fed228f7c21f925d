package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.EntryType;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.accountsecurity.server.model.InvestorFundsOrganizationInterestDetails;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

/**
 * Encapsulates the details relevant to a financial transaction for
 * determining P/L (Profit/Loss) accounts for logging an entry.
 * <p/>
 * This should be used only for parameters and detail that are important for
 * financial flows, but no constraints should be placed and/or any validations
 * implemented on fields of this particular class and subclasses.
 */
public class TransactionAccountingDetails {

    private TransactionAmounts     transactionAmounts;

    /**
     * Defaults to false, as do isTransfer and the nested inter-branch flag.
     */
    private boolean isReversal;

    /**
     * NOTE: Transfer flag for specific block G/L Accounting (for the logging of
     * G/L Journal Entries). Used to specify whether the Financial Transaction
     * has concluded a transfer.
     */
    private boolean isTransfer;

    /**
     * The product type of the financial transaction.
     */
    private ProductType productType;
    
    /**
     * Kept as the shared TransactionType interface; getSavingsType and getLoanType convert it by
     * name on each call.
     */
    private TransactionType transactionType;

    /**
     * The interest application method of the financial transaction
     */
    private InterestApplicationMethod interestApplicationMethod;

    /**
     * The accounting method of the organization
     */
    private AccountingMethod accountingMethod;

    /**
     * The entry type of the financial transaction
     */
    private EntryType entryType;

    /**
     * The three nested details objects stay null unless set; callers must check before reading
     * them.
     */
    private InterBranchTransferDetails interBranchTransferDetails;

    private InvestorFundsDetails investorFundsDetails;
        
    private RescheduleAccountingDetails rescheduleAccountingDetails;


    /**
     * Holds a single flag; logInterBranchTransfer() reads it and it defaults to false.
     */
    public static class InterBranchTransferDetails  {

	private boolean logInterBranchTransfer;
	
	public boolean logInterBranchTransfer() {
	    return logInterBranchTransfer;
	}

	public void setLogInterBranchTransfer(boolean logInterBranchTransfer) {
	    this.logInterBranchTransfer = logInterBranchTransfer;
	}
    }

    public static class InvestorFundsDetails {

	private InvestorFundsOrganizationInterestDetails investorFundsOrganizationInterestDetails;

	public InvestorFundsOrganizationInterestDetails getInvestorFundsOrganizationInterestDetails() {
	    return investorFundsOrganizationInterestDetails;
	}

	public void setInvestorFundsOrganizationInterestDetails(InvestorFundsOrganizationInterestDetails investorFundsOrganizationInterestDetails) {
	    this.investorFundsOrganizationInterestDetails = investorFundsOrganizationInterestDetails;
	}
    }

    /**
     * @return the transactionAmounts
     */
    public TransactionAmounts getTransactionAmounts() {

        return transactionAmounts;
    }

    /**
     * @param transactionAmounts
     *            the transactionAmounts to set
     */
    public void setTransactionAmounts(TransactionAmounts transactionAmounts) {
        // Stored as given; following the class rule, no field is validated.
        this.transactionAmounts = transactionAmounts;
    }

    public boolean isReversal() {
        return isReversal;
    }

    public void setReversal(boolean isReversal) {
        this.isReversal = isReversal;
    }

    public AccountingMethod getAccountingMethod() {
        return accountingMethod;
    }

    public void setAccountingMethod(AccountingMethod accountingMethod) {
        this.accountingMethod = accountingMethod;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    /**
     * Initialize the 'isTransfer' flag for specific G/L Accounting Procedures
     * 
     * @param isTransfer marks if this Transaction Details has been set inside
     *            a transfer context
     */
    public void setIsTransfer(boolean isTransfer) {
	this.isTransfer = isTransfer;
    }

    /**
     * NOTE: Retrieve the 'isTransfer' flag for specific G/L Accounting
     * Procedures, for determine whether the entries need to be added inside a
     * flow linked to account transfer
     * 
     * @return whether the Transaction Details are related to a transaction that
     *         is generated inside a transfer context
     */
    public boolean isTransfer() {
	return isTransfer;
    }

    /**
     * Maps by name: the transaction type's toString must equal a SavingsTransactionType constant
     * name. A null type throws NullPointerException, and a name with no matching constant throws
     * IllegalArgumentException, e.g. an AccruedAmountTransactionType, whose toString is the
     * default Object form.
     */
    public SavingsTransactionType getSavingsType() {
        return SavingsTransactionType.valueOf(getTransactionType().toString());
    }
    
    /**
     * Same name mapping as getSavingsType, against LoanTransactionType; a savings type name with
     * no LoanTransactionType constant of that name throws IllegalArgumentException.
     */
    public LoanTransactionType getLoanType() {
        return LoanTransactionType.valueOf(getTransactionType().toString());
    }

    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }
                                         
    public
 InterestApplicationMethod getInterestApplicationMethod() {
	return interestApplicationMethod;
    }

    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        this.interestApplicationMethod = interestApplicationMethod;
    }

    public InterBranchTransferDetails getInterBranchTransferDetails() {
	return interBranchTransferDetails;
    }

    public void setInterBranchTransferDetails(InterBranchTransferDetails interBranchTransferDetails) {
        this.interBranchTransferDetails = interBranchTransferDetails;
    }

    /**
     * @return the entryType
     */
    public EntryType getEntryType() {
	return entryType;
    }

    /**
     * @param entryType
     *            the entryType to set
     */
    public void setEntryType(EntryType entryType) {
        this.entryType = entryType;
    }

    public InvestorFundsDetails getInvestorFundsDetails() {
	return investorFundsDetails;
    }

    public void setInvestorFundsDetails(InvestorFundsDetails investorFundsDetails) {
        this.investorFundsDetails = investorFundsDetails;
    }
    
    public RescheduleAccountingDetails getRescheduleAccountingDetails() {
        return rescheduleAccountingDetails;
    }

    public void setRescheduleAccountingDetails(RescheduleAccountingDetails rescheduleAccountingDetails) {
        this.rescheduleAccountingDetails = rescheduleAccountingDetails;
    }
}

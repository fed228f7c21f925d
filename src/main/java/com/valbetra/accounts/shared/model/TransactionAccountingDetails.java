package com.valbetra.accounts.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

/**
 * Used to carry some details to the BO solely for accounting purposes.
 *
 */
public class TransactionAccountingDetails {

    /**
     * Used only for withdrawal transactions; specifies where the funds should be transferred to and draw from.
     */
    private TransactionAmounts transactionAmounts;

    /** Says if a transaction is reversed. */
    private boolean isReversal;
    /**
     * Defaults to false; the setter is setIsTransfer while the getter is isTransfer.
     */
    private boolean isTransfer;
    /**
     * One type field serves both savings and loans; the two typed getters below convert it by
     * constant name.
     */
    private TransactionType transactionType;
    private AccountingMethod accountingMethod;
    private ProductType productType;
    private InterestApplicationMethod interestApplicationMethod;

    /**
     * @return transactionAmounts
     */
    public TransactionAmounts getTransactionAmounts() {
        return transactionAmounts;
    }

    /**
     * @param transactionAmounts to set
     */
    public void setTransactionAmounts(TransactionAmounts transactionAmounts) {
        this.transactionAmounts = transactionAmounts;
    }

    /**
     * @return whether the transaction is a reversal
     */
    public boolean isReversal() {
        return isReversal;
    }

    /**
     * @param isReversal - whether the transaction is a reversal
     */
    public void setReversal(boolean isReversal) {
        this.isReversal = isReversal;
    }

    /**
     * @return the accountingMethod
     */
    public AccountingMethod getAccountingMethod() {
        return accountingMethod;
    }

    /**
     * @param accountingMethod the accountingMethod to set
     */
    public void setAccountingMethod(AccountingMethod accountingMethod) {
        this.accountingMethod = accountingMethod;
    }

    /**
     * @return the product type
     */
    public ProductType getProductType() {
        return productType;
    }

    /**
     * @param productType the product type
     */
    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    /**
     * @return whether the transaction is a transfer
     */
    public boolean isTransfer() {
        return isTransfer;
    }

    /**
     * @param isTransfer whether the transaction is a transfer
     */
    public void setIsTransfer(boolean isTransfer) {
        this.isTransfer = isTransfer;
    }

    /**
     *
     * @return Savings transaction type
     */
    public SavingsTransactionType getSavingsType(){
        // Relies on the toString of the transaction type matching a SavingsTransactionType
        // constant name exactly. With no such constant, valueOf throws IllegalArgumentException;
        // with no type set, toString throws NullPointerException.
        return SavingsTransactionType.valueOf(getTransactionType().toString());
    }

    /**
     *
     * @return LoanTransactionType transaction type
     */
    public LoanTransactionType getLoanType(){
        // Same conversion for loans: a type with no same-named LoanTransactionType constant throws
        // IllegalArgumentException, and an unset type throws NullPointerException.
        return LoanTransactionType.valueOf(getTransactionType().toString());
    }


    public TransactionType getTransactionType() {
        return transactionType;
    }

    public void setTransactionType(TransactionType transactionType) {
        this.transactionType = transactionType;
    }


    /**
     *
     * @return InterestApplicationMethod InterestApplicationMethod
     */
    public InterestApplicationMethod getInterestApplicationMethod(){
        // Null unless set; nothing here fills it from the transaction type.
        return interestApplicationMethod;
    }

    /**
     * @param method InterestApplicationMethod
     */
    public void setInterestApplicationMethod(InterestApplicationMethod method) {
        this.interestApplicationMethod = method;
    }
}

/*
 * Wraps an AccruedAmount so it can pass through code that takes a FinancialTransaction. Only the
 * branch key, entry date, product key, product type, accrued amount and the accrued amount type
 * fixed at construction hold data; the other interface getters return null or false, and their
 * setters ignore the value. getType builds a fresh AccruedAmountTransactionType from the product
 * type and the accrued amount type. getTransactionAmounts copies the interest and overdraft
 * interest accruals. Set the product type before calling getParentAccountType, and the accrued
 * amount before calling getTransactionAmounts; otherwise those calls dereference null.
 */
package com.valbetra.accounting.server.model;

import com.valbetra.accounts.server.model.AccruedAmount;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.model.FinancialTransaction;
import com.valbetra.core.shared.model.Money;

import java.util.Date;
import java.util.List;

/**
 * Simulates a financial transaction based on the {@link AccruedAmount}
 */
public class AccruedAmountTransaction implements FinancialTransaction {

    /**
     * Returned by getProductTypeKey and set through setProductTypeKey; nothing checks it against
     * productType.
     */
    private String                                           productKey;

    /**
     * Read by getParentAccountType, which needs it non-null, and copied into every type that
     * getType builds.
     */
    private ProductType                                      productType;

    private String                                           branchKey;

    /**
     * Null until setEntryDate is called; getCreationDate does not use it and always returns null.
     */
    private Date                                             entryDate;

    /**
     * Source of both amounts in getTransactionAmounts; it must be set before that method is
     * called.
     */
    private AccruedAmount                                    accruedAmount;

    /**
     * Fixed by the constructor and never changed, so an instance is either a regular accrual or an
     * adjustment for its whole life.
     */
    private AccruedAmountTransactionType.AccruedAmountType   accuredAmountType;

    /**
     * Constructor with {@link AccruedAmountTransactionType.AccruedAmountType}
     * 
     * @param accuredAmountType
     */
    public AccruedAmountTransaction(final AccruedAmountTransactionType.AccruedAmountType accuredAmountType) {
        // A null here is kept, and the type returned by getType then fails when its isReversal is
        // called.
        this.accuredAmountType = accuredAmountType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<PredefinedFeeAmount> getPredefinedFeeAmounts() {
        // Callers get null rather than an empty list, so they must check for null before
        // iterating.
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setPredefinedFeeAmounts(List<PredefinedFeeAmount> predefinedFeeAmounts) {
        //no implementation
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public PredefinedFee getPredefinedFee() {
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getAmount() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getBalance() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getBranchKey() {

        return branchKey;
    }

    /**
     * Sets the branch key
     * 
     * @param branchKey
     */
    public void setBranchKey(String branchKey) {

        this.branchKey = branchKey;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getCentreKey() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getComment() {

        // do nothing
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setComment(String comment) {

        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionDetails getDetails() {

        // do nothing
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getEncodedKey() {

        // do nothing
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getParentAccountKey() {

        // do nothing
        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Account.Type getParentAccountType() {
        // Account type comes from the product type, not from any stored account, so this throws
        // NullPointerException if setProductType was never called.
        return getProductType().getAccountType();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getCreationDate() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getEntryDate() {

        return entryDate;
    }

    /**
     * Sets the entry date
     * 
     * @param entryDate
     */
    public void setEntryDate(Date entryDate) {

        this.entryDate = entryDate;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Long getTransactionId() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getUserKey() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getTillKey() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setTillKey(String tillKey) {

        // do nothing
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getReversalTransactionKey() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isReversal() {

        return false;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getOriginalAmount() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOriginalCurrencyCode() {

        return null;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getProductTypeKey() {

        return productKey;
    }

    /**
     * Sets the product key
     * 
     * @param productKey
     */
    public void setProductTypeKey(String productKey) {

        this.productKey = productKey;
    }

    /**
     * Returns the product type
     * 
     * @return the product type
     */
    public ProductType getProductType() {

        return productType;
    }

    /**
     * Sets the product type
     * 
     * @param productType
     */
    public void setProductType(ProductType productType) {

        this.productType = productType;
    }

    /**
     * Get the accrued amount
     * 
     * @return accruedAmount
     */
    public AccruedAmount getAccruedAmount() {

        return accruedAmount;
    }

    /**
     * Sets the accrued amount
     * 
     * @param accruedAmount
     */
    public void setAccruedAmount(AccruedAmount accruedAmount) {

        this.accruedAmount = accruedAmount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionType getType() {

        // Initialize an accruedAmountTransactionType
        AccruedAmountTransactionType accuredAmountTransactionType = new AccruedAmountTransactionType();

        // Set the product type
        accuredAmountTransactionType.setProductType(this.productType);

        // Set the accrued amount type
        accuredAmountTransactionType.setAccuredAmountType(accuredAmountType);

        // Each call returns a new object, so a type fetched earlier keeps the product type that
        // was set at that time. For an ACCRUED_TRANSACTION_ADJUSTMENT, the returned type's
        // isReversal is true, while this class's own isReversal stays false.
        return accuredAmountTransactionType;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public TransactionAmounts getTransactionAmounts() {

        // Only the two interest fields are filled; every other amount keeps the default that
        // TransactionAmounts gives it.
        TransactionAmounts transactionAmounts = new TransactionAmounts();

        // If accruedAmount is null this throws NullPointerException before any amount is copied.
        transactionAmounts.setInterestAmount(this.accruedAmount.getInterestAccruedAmount());
        transactionAmounts.setOverdraftInterestAmount(this.accruedAmount.getOverdraftInterestAccruedAmount());

        return transactionAmounts;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean wasReversed() {

        return false;
    }
}

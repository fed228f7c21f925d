package com.valbetra.accounting.shared.column;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionType;
import com.valbetra.core.shared.data.DataField;
import com.valbetra.core.shared.data.DataItem;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.util.Date;

/**
 * dataItem that is used for storage of transaction data
 */
public class TransactionDataItem extends DataItem {
    private static final long serialVersionUID = -2233003891394136286L;
    private boolean isReversal;
    private boolean wasReversed;
    private boolean canBeReversed;
    private Currency originalCurrency;
    private Currency accountCurrency;
    
    private boolean taxesOnInterestEnabled;
    private boolean taxesOnFeesEnabled;
    private boolean taxesOnPenaltyEnabled;

    public TransactionDataItem() {
        super(DataItemType.TRANSACTION);
    }

    public void setCanBeReversed(boolean canBeReversed) {
        this.canBeReversed = canBeReversed;
    }

    public boolean canBeReversed() {
        return canBeReversed;
    }
    
    public void setIsReversal(boolean isReversal) {
        this.isReversal = isReversal;
    }
    
    public boolean isReversal() {
        return isReversal;
    }

    public void setWasReversed(boolean wasReversed) {
        this.wasReversed = wasReversed;
    }

    public boolean wasReversed() {
        return wasReversed;
    }
    
    /**
     * @return the encoded key
     */
    @Override
    public String getEncodedKey() {
        // Casts rather than converts, so the stored ENCODED_KEY must already be a String.
        return (String) getValue(TransactionsDataField.ENCODED_KEY);
    }
    
    /**
     * @return the transaction id
     */
    public Long getTransactionId() {
        // TRANSACTION_ID must be stored as a Long; an Integer or a String here throws
        // ClassCastException.
        return (Long) getValue(TransactionsDataField.TRANSACTION_ID);
    }

    /**
     * Utility method to get the product type
     * 
     * @return the product type
     */
    public ProductType getProductType() {
        // The stored value's string form must match a ProductType constant name. A missing value
        // throws NullPointerException and an unknown name throws IllegalArgumentException. The
        // same holds for the other toString-based getters below.
        return ProductType.valueOf(getValue(TransactionsDataField.PRODUCT_TYPE).toString());
    }

    /**
     * @return The fee type of the transaction, or null if it is not a fee transaction.
     */
    public PredefinedFee.Trigger getFeeType() {
        // Unlike the other getters, a missing FEE_TYPE is allowed and gives null.
        Object feeType = getValue(TransactionsDataField.FEE_TYPE);
        if (feeType != null) {
            return PredefinedFee.Trigger.valueOf(feeType.toString());
        }

        return null;
    }

    /**
     * Utility method to get the parent account holder type
     * 
     * @return the parent account holder type
     */
    public AccountHolderType getParentAccountHolderType() {
        return AccountHolderType.valueOf(getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_TYPE).toString());
    }

    /**
     * A cheeky utility method to get the parent account holder Key
     * 
     * @return the parent holder key
     */
    public String getParentAccountHolderKey() {
        return getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_KEY).toString();
    }
    
    /**
     * A cheeky utility method to get the parent account holder ID
     * 
     * @return the parent holder ID
     */
    public String getParentAccountHolderId() {
        return getValue(TransactionsDataField.PARENT_ACCOUNT_HOLDER_ID).toString();
    }
    
    public TransactionType getType() {
      
      //kind of works like that
      //more proper would be to look at the real transaction type
      if ( getProductType() == ProductType.LOAN){
          return LoanTransactionType.valueOf(getValue(TransactionsDataField.EVENT).toString());
      } else {
          return SavingsTransactionType.valueOf(getValue(TransactionsDataField.EVENT).toString());
      }
      
    }

    /**
     * Utility method to get the parent account key
     * 
     * @return the parent account key
     */
    public String getParentAccountKey() {
        return getValue(TransactionsDataField.PARENT_ACCOUNT_KEY).toString();
    }
    
    /**
     * Utility method to get the product type key
     * 
     * @return the product type key
     */
    public String getProductTypeKey() {
        return getValue(TransactionsDataField.PRODUCT_TYPE_KEY).toString();
    }
    
    /**
     * Utility method to get the parent account id
     * 
     * @return the parent account id
     */
    public String getParentAccountID() {
        return getValue(TransactionsDataField.PARENT_ACCOUNT_ID).toString();
    }

    /**
     * @return TRANSACTION_DATE as date
     */
    public Date getCreationDate() {
        // Despite the method name, this reads the TRANSACTION_DATE column.
        return getDateValue(TransactionsDataField.TRANSACTION_DATE);
    }
    
    /**
     * @return the amount of the transaction
     */
    public Money getAmount() {
        return getMoneyValue(TransactionsDataField.AMOUNT);
    }

    @Override
    public void put(Object column, Object value) {
        // Only DataField columns are accepted; any other key type throws ClassCastException.
        // Unlike GLJournalEntryDataItem, no name lookup and no zero filtering are done.
        super.put((DataField) column, value);
    }
    
    public Currency getOriginalCurrency() {
        return originalCurrency;
    }
    
    public void setOriginalCurrency(Currency originalCurrency) {
        this.originalCurrency = originalCurrency;
    }
    
    public Currency getAccountCurrency() {
        return accountCurrency;
    }
    
    public void setAccountCurrency(Currency accountCurrency) {
        this.accountCurrency = accountCurrency;
    }
    
    /**
     * @return the taxesOnInterestEnabled
     */
    public boolean isTaxesOnInterestEnabled() {
        return taxesOnInterestEnabled;
    }
    
    /**
     * @param taxesOnInterestEnabled the taxesOnInterestEnabled to set
     */
    public void setTaxesOnInterestEnabled(boolean taxesOnInterestEnabled) {
        this.taxesOnInterestEnabled = taxesOnInterestEnabled;
    }
    
    /**
     * @return the taxesOnFeesEnabled
     */
    public boolean isTaxesOnFeesEnabled() {
        return taxesOnFeesEnabled;
    }
    
    /**
     * @param taxesOnFeesEnabled the taxesOnFeesEnabled to set
     */
    public void setTaxesOnFeesEnabled(boolean taxesOnFeesEnabled) {
        this.taxesOnFeesEnabled = taxesOnFeesEnabled;
    }
    
    /**
     * @return the taxesOnPenaltyEnabled
     */
    public boolean isTaxesOnPenaltyEnabled() {
        return taxesOnPenaltyEnabled;
    }
    
    /**
     * @param taxesOnPenaltyEnabled the taxesOnPenaltyEnabled to set
     */
    public void setTaxesOnPenaltyEnabled(boolean taxesOnPenaltyEnabled) {
        this.taxesOnPenaltyEnabled = taxesOnPenaltyEnabled;
    }
}

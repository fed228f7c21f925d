/*
 * Holds the inputs for logging one G/L journal entry: date, user, notes, amount, transaction id,
 * account and product, plus an optional accounting rule from the product. Each field is read and
 * written only through its plain getter and setter, with no checks, so a caller may leave any
 * field null. The user key and notes start as null.
 */
package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.Money;

import java.util.Date;

/**
 * The parameters that are used for logging a G/L Journal Entry
 */
public class GLJournalEntryDetails {
    
    /**
     * Null until set; nothing here supplies a default date.
     */
    private Date date;
    
    private String userKey = null;
    
    private String notes = null;
    
    /**
     * The entry's amount; unlike GLFinancialResourceAmount, it carries no debit or credit side.
     */
    private Money money;
    
    /**
     * Stored as a String, whereas FinancialTransaction.getTransactionId returns a Long, so a
     * caller must convert between the two.
     */
    private String transactionId;
    
    private String accountKey;
    
    private String productKey;
    
    private ProductType productType;
    
    /**
     * Stays null unless a product-specific rule is set.
     */
    private GLAccountingRule productOverridenRule;

    public void setDate(Date date) {
        this.date = date;
    }

    public Date getDate() {
        return date;
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNotes() {
        return notes;
    }

    public Money getMoney() {
        return money;
    }

    public void setMoney(Money money) {
        this.money = money;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public String getProductKey() {
        return productKey;
    }

    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    public ProductType getProductType() {
        return productType;
    }

    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    public void setTransactionId(String transactionId) {
	this.transactionId = transactionId;
    }

    public String getTransactionId() {
	return transactionId;
    }

    public GLAccountingRule getProductOverridenRule() {
        return productOverridenRule;
    }

    public void setProductOverridenRule(GLAccountingRule productOverridenRule) {
        this.productOverridenRule = productOverridenRule;
    }
}

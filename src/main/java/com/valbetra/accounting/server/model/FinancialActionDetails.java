package com.valbetra.accounting.server.model;

import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounts.shared.model.ProductType;

/**
 * Carries the keys one financial action is posted against; the transaction id is kept as text,
 * converted from the Long the constructors take.
 */
public class FinancialActionDetails {
  
    private String transactionId;
    private String accountKey;
    private String productKey;
    private ProductType productType;
    /**
     * Stays null when the four-argument constructor is used; only the five-argument constructor or
     * the setter fill it.
     */
    private GLAccountingRule productOverridenRule;
    
    public FinancialActionDetails(Long transactionId, String accountKey, String productKey, ProductType productType) {
        super();
        // A null transactionId throws NullPointerException here, since toString is called on the
        // Long itself. A value of 42 is stored as "42".
        this.setTransactionId(transactionId.toString());
        this.accountKey = accountKey;
        this.productKey = productKey;
        this.productType = productType;
    }
    
    /**
     * Constructor
     * 
     * @param transactionId the transaction id
     * @param accountKey the account key for which the processing happens
     * @param productKey the product key for which the processing happens
     * @param productType the product type (see {@link ProductType})
     * @param productOverridenRule used by {@link GLAccountingRule#PER_PRODUCT}
     */
    public FinancialActionDetails(Long transactionId, String accountKey, String productKey, ProductType productType, GLAccountingRule productOverridenRule) {
        super();
        // Same conversion as the shorter constructor, so both keep transactionId as the decimal
        // text of the Long and both reject null.
        this.setTransactionId(transactionId.toString());
        this.accountKey = accountKey;
        this.productKey = productKey;
        this.productType = productType;
        // The only field the shorter constructor leaves unset.
        this.productOverridenRule = productOverridenRule;
    }

    /**
     * @return the accountKey
     */
    public String getAccountKey() {
        return accountKey;
    }

    /**
     * @param accountKey the accountKey to set
     */
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * @return the productKey
     */
    public String getProductKey() {
        return productKey;
    }

    /**
     * @param productKey the productKey to set
     */
    public void setProductKey(String productKey) {
        this.productKey = productKey;
    }

    /**
     * @return the productType
     */
    public ProductType getProductType() {
        return productType;
    }

    /**
     * @param productType the productType to set
     */
    public void setProductType(ProductType productType) {
        this.productType = productType;
    }

    /**
     * @param string the transactionId to set
     */
    public void setTransactionId(String string) {
        // Takes the id already as text; nothing here checks that it holds a number.
        this.transactionId = string;
    }

    /**
     * @return the transactionId
     */
    public String getTransactionId() {
        return transactionId;
    }

    /**
     * Getter for the product override rule (see {@link GLAccountingRule#PER_PRODUCT})
     * 
     * @return the rule for classifying accounts in closures.
     */
    public GLAccountingRule getProductOverridenRule() {
        return productOverridenRule;
    }

    /**
     * Setter for the product override rule (see {@link GLAccountingRule#PER_PRODUCT})
     * 
     * @param rule the rule for classifying accounts in closures. 
     */
    public void setProductOverridenRule(GLAccountingRule rule) {
        this.productOverridenRule = rule;
    }
}

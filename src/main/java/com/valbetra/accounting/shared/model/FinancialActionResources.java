/*
 * Immutable holder that pairs a financial action with the debit and credit GL resources it posts
 * to, plus the accounting method and product type it applies under; every field is final, set once
 * by the constructor and only read back through getters.
 */
package com.valbetra.accounting.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

/**
 * 
 * Model class that holds all the information regarding the resources provided
 * to execute a financial action within the system
 * 
 */
public class FinancialActionResources {

    private final AccountingMethod accountingMethod;

    private final ProductType productType;

    private final FinancialAction action;

    private final GLFinancialResource debitResource;

    private final GLFinancialResource creditResource;

    /**
     * Arguments are stored as given, with no null or consistency check; the order is action,
     * debit, credit, accounting method, product type, which differs from the field declaration
     * order.
     */
    public FinancialActionResources(final FinancialAction action,
            final GLFinancialResource debitResource,
            final GLFinancialResource creditResource,
            final AccountingMethod accountingMethod,
            final ProductType productType) {

        this.action = action;

        this.debitResource = debitResource;

        this.creditResource = creditResource;

        this.accountingMethod = accountingMethod;

        this.productType = productType;
    }

    public FinancialAction getAction() {
        return action;
    }

    public GLFinancialResource getDebitResource() {
        return debitResource;
    }

    public GLFinancialResource getCreditResource() {
        return creditResource;
    }

    public AccountingMethod getAccountingMethod() {
        return accountingMethod;
    }

    public ProductType getProductType() {
        return productType;
    }
}

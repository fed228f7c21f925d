/*
 * Bundles what is needed to store a new loan account through the API, so the values travel as one
 * object. The constructor sets them all together, and setters replace them one by one. Nothing is
 * checked, so null values pass through unchanged.
 */
package com.valbetra.api.server.handler.loan.model;

import com.valbetra.core.shared.model.User;
import com.valbetra.loans.shared.model.LoanProduct;

/**
 * This class is transfer object for parameters used when store new loan account using api.
 */
public class StoreLoanAccountApiParameter {

    private String tenantId;

    private User user;

    private String identifier;

    /**
     * Carries both the loan account and its custom field values, since JSONLoanAccount holds both.
     */
    private JSONLoanAccount jsonLoanAccount;

    private LoanProduct product;

    /**
     * A primitive, so it can never be null and is always given explicitly through the constructor.
     */
    private boolean returnOnlyLoanAccount;

    /**
     * Takes every value at once without checks, so a null tenant, user, identifier, account or
     * product is stored exactly as given.
     */
    public StoreLoanAccountApiParameter(final String tenantId, final User user,
            final String identifier, final JSONLoanAccount jsonLoanAccount,
            final LoanProduct product, final boolean returnOnlyLoanAccount) {
        this.tenantId = tenantId;
        this.user = user;
        this.identifier = identifier;
        this.jsonLoanAccount = jsonLoanAccount;
        this.product = product;
        this.returnOnlyLoanAccount = returnOnlyLoanAccount;
    }

    /**
     * Getter for tenantId
     */
    public String getTenantId() {
        return tenantId;
    }

    /**
     * Setter for tenantId
     */
    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * Getter for user
     */
    public User getUser() {
        return user;
    }

    /**
     * Setter for user
     */
    public void setUser(final User user) {
        this.user = user;
    }

    /**
     * Getter for identifier
     */
    public String getIdentifier() {
        return identifier;
    }

    /**
     * Setter for identifier
     */
    public void setIdentifier(final String identifier) {
        this.identifier = identifier;
    }

    /**
     * Getter for jsonLoanAccount
     */
    public JSONLoanAccount getJsonLoanAccount() {
        return jsonLoanAccount;
    }

    /**
     * Setter for jsonLoanAccount
     */
    public void setJsonLoanAccount(final JSONLoanAccount jsonLoanAccount) {
        this.jsonLoanAccount = jsonLoanAccount;
    }

    /**
     * Getter for product
     */
    public LoanProduct getProduct() {
        return product;
    }

    /**
     * Setter for product
     */
    public void setProduct(final LoanProduct product) {
        this.product = product;
    }

    public boolean isReturnOnlyLoanAccount() {
        return returnOnlyLoanAccount;
    }

    public void setReturnOnlyLoanAccount(final boolean returnOnlyLoanAccount) {
        this.returnOnlyLoanAccount = returnOnlyLoanAccount;
    }
}

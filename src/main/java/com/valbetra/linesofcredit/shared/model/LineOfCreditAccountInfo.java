/*
 * Serializable value pairing an account's key with its product type, which IsPartOfLineOfCredit
 * implementations return to identify the account on a line of credit. Both fields can be changed
 * through the setters and may be null.
 */
package com.valbetra.linesofcredit.shared.model;

import com.valbetra.accounts.shared.model.ProductType;

import java.io.Serializable;

/**
 * 
 * Used in the {@link IsPartOfLineOfCredit} interface for providing the key and type of an account.
 *
 */
public class LineOfCreditAccountInfo implements Serializable {

    private static final long serialVersionUID = 6277455724592765371L;

    private String accountKey;
    private ProductType accountType;

    /**
     * Package-private, so code outside this package must use the two-argument constructor; both
     * fields stay null until set.
     */
    LineOfCreditAccountInfo() {
    }

    public LineOfCreditAccountInfo(String accountKey, ProductType accountType) {
        this.accountKey = accountKey;
        this.accountType = accountType;
    }

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public ProductType getAccountType() {
        return accountType;
    }

    public void setAccountType(ProductType accountType) {
        this.accountType = accountType;
    }

}

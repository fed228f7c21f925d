package com.valbetra.accounts.shared.model;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

/**
 * The details, common to loan and savings accounts, of an account imported to the bank.
 */
public class AccountImportDetails implements Serializable {

    private static final long serialVersionUID = -2076442452612838171L;

    /** The id of the account */
    protected String id;

    /** The id of the account holder */
    protected String accountHolderId;

    /** The id of the product */
    protected String productId;

    /** The date of the application */
    protected Date applicationDate;

    /** The date of the approval */
    protected Date approvalDate;

    /** The interest rate */
    protected BigDecimal interestRate;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getAccountHolderId() {
        return accountHolderId;
    }

    public void setAccountHolderId(String accountHolderId) {
        this.accountHolderId = accountHolderId;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public Date getApplicationDate() {
        return applicationDate;
    }

    public void setApplicationDate(Date applicationDate) {
        this.applicationDate = applicationDate;
    }

    public Date getApprovalDate() {
        return approvalDate;
    }

    public void setApprovalDate(Date approvalDate) {
        this.approvalDate = approvalDate;
    }

    public BigDecimal getInterestRate() {
        return interestRate;
    }

    public void setInterestRate(BigDecimal interestRate) {
        this.interestRate = interestRate;
    }
}

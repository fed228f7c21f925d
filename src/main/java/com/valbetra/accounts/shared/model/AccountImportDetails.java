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
}

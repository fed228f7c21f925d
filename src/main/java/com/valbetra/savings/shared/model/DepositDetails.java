package com.valbetra.savings.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.Date;

/**
 * The details of a deposit made into a savings account.
 */
public class DepositDetails implements Serializable {

    private static final long serialVersionUID = -4012870452553452126L;

    private String savingsAccountKey;

    private Money amount;

    private Date entryDate;

    private String notes;

    private TransactionDetails transactionDetails;

    public DepositDetails() {
    }
}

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

    public DepositDetails(String savingsAccountKey, Money amount) {
        this.savingsAccountKey = savingsAccountKey;
        this.amount = amount;
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }

    public void setSavingsAccountKey(String savingsAccountKey) {
        this.savingsAccountKey = savingsAccountKey;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Date getEntryDate() {
        return entryDate;
    }

    public void setEntryDate(Date entryDate) {
        this.entryDate = entryDate;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public void setTransactionDetails(TransactionDetails transactionDetails) {
        this.transactionDetails = transactionDetails;
    }
}

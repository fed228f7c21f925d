package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.util.Date;

/**
 * The details of a repayment made on a loan account: the account, the amount and the date.
 */
public class RepaymentDetails implements Serializable {

    private static final long serialVersionUID = 4990184737012218463L;

    private String accountKey;

    private Money amount;

    private Date date;

    public String getAccountKey() {
        return accountKey;
    }

    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    public Money getAmount() {
        return amount;
    }

    public void setAmount(Money amount) {
        this.amount = amount;
    }

    public Date getDate() {
        return date;
    }

    public void setDate(Date date) {
        this.date = date;
    }
}

package com.valbetra.portal.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Holds the summary of client account data(used in client portal).
 */
public class PortalAccountSummary implements Serializable {

    /** the serial UID */
    private static final long serialVersionUID = -5057999345451294527L;

    /** the account Key */
    private String accountKey;

    /** the account type */
    private Account.Type accountType;

    /** the account total balance */
    private BigDecimal accountTotalBalance;

    /** the account Id */
    private String accountId;

    /** the account name */
    private String accountName;

    /** the currency for account total balance */
    private Currency currency;

    /**
     * @param accountKey the account Key to set
     */
    public void setAccountKey(String accountKey) {
        this.accountKey = accountKey;
    }

    /**
     * @return the accountKey
     */
    public String getAccountKey() {
        return accountKey;
    }

    /**
     * @param accountType the account type to set
     */
    public void setAccountType(Account.Type accountType) {
        this.accountType = accountType;
    }

    /**
     * @return the accountType
     */
    public Account.Type getAccountType() {
        return accountType;
    }

    /**
     * @param accountTotalBalance the account total balance to set
     *
     */
    public void setAccountTotalBalance(Money accountTotalBalance) {
        // Only the amount is copied. The currency is kept in its own field and is never taken from
        // the Money, so setCurrency must be called separately. A null Money throws
        // NullPointerException.
        this.accountTotalBalance = accountTotalBalance.getAmount();
    }

    /**
     * @param accountTotalBalance the account total balance to set
     */
    public void setAccountTotalBalance(BigDecimal accountTotalBalance) {
        this.accountTotalBalance = accountTotalBalance;
    }

    /**
     * @return the accountTotalBalance
     */
    public Money getAccountTotalBalance() {
        // Rebuilt from the stored BigDecimal on each read. The currency field is not passed in, so
        // the returned Money carries only the amount.
        return Money.from(this.accountTotalBalance);
    }

    /**
     * @param accountId the accountId to set
     */
    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    /**
     * @return the accountId
     */
    public String getAccountId() {
        return accountId;
    }

    /**
     * @param accountName the account Name to set
     */
    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    /**
     * @return the accountName
     */
    public String getAccountName() {
        return accountName;
    }

    /**
     * @return the currency
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * @param currency the currency to set
     */
    public void setCurrency(Currency currency) {
        // Nothing ties this field to the balance. It is null until it is set.
        this.currency = currency;
    }
}

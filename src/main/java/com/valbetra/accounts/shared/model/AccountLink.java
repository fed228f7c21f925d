/*
 * Persists one link between a loan account and a savings account, storing both as encoded keys
 * under a generated UUID-hex primary key; only the savings key has a getter.
 */
package com.valbetra.accounts.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

/**
 * Links a loan account to the savings account its repayments and disbursements go through.
 */
@PersistenceCapable(detachable = "true")
public class AccountLink implements Serializable {

    private static final long serialVersionUID = -6001493311364453513L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The unique constraint lets a loan account key appear in at most one link, while a savings
     * key may recur, so one savings account can serve several loans.
     */
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String loanAccountKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String savingsAccountKey;

    public AccountLink() {
    }

    public String getSavingsAccountKey() {
        return savingsAccountKey;
    }
}

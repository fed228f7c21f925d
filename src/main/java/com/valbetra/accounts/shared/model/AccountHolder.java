package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The owner of an account: the key of a client or a group, together with its type.
 */
public class AccountHolder implements Serializable {

    private static final long serialVersionUID = -2540164806366406455L;

    private String key;

    private AccountHolderType type;

    /**
     * For serialization
     */
    protected AccountHolder() {
    }

    public AccountHolder(String key, AccountHolderType type) {
        this.key = key;
        this.type = type;
    }
}

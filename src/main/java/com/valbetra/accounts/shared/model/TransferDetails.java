package com.valbetra.accounts.shared.model;

import java.io.Serializable;

/**
 * The target of a transfer: the key and type of the account receiving the funds.
 */
public class TransferDetails implements Serializable {

    private static final long serialVersionUID = -2861307478935470262L;

    private String linkedAccountKey;

    private Account.Type linkedAccountType;

    public TransferDetails() {
    }

    public TransferDetails(String linkedAccountKey, Account.Type linkedAccountType) {
        this.linkedAccountKey = linkedAccountKey;
        this.linkedAccountType = linkedAccountType;
    }

    public String getLinkedAccountKey() {
        return linkedAccountKey;
    }

    public void setLinkedAccountKey(String linkedAccountKey) {
        this.linkedAccountKey = linkedAccountKey;
    }

    public Account.Type getLinkedAccountType() {
        return linkedAccountType;
    }

    public void setLinkedAccountType(Account.Type linkedAccountType) {
        this.linkedAccountType = linkedAccountType;
    }
}

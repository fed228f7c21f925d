package com.valbetra.docs.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;

public class AccountDocumentHolder extends DocumentHolder {
    private static final long serialVersionUID = 8819398358972511929L;

    private Account.Type type;

    private String holderKey;

    private AccountHolderType accountHolderType;

    /**
     * The no-argument constructor leaves every field null. It is kept for serialization.
     */
    public AccountDocumentHolder() {

    }

    /**
     * Constructor with required parameters
     * 
     * @param encodedKey account's encoded key
     * @param displayName account's ID
     * @param type account's type
     * @param holderKey account's holder encoded key
     * @param accountHolderType account's holder type
     */
    public AccountDocumentHolder(String encodedKey, String displayName, Account.Type type, String holderKey,
            AccountHolderType accountHolderType) {
        // The account's key and ID go to the base holder. holderKey is the key of the account's
        // owner, not of the account.
        super(encodedKey, displayName);
        this.type = type;
        this.holderKey = holderKey;
        // There are no setters, so these values are fixed once constructed.
        this.accountHolderType = accountHolderType;
    }

    /**
     * @return the account type
     */
    public Account.Type getType() {
        return type;
    }

    /**
     * @return the account holder type
     */
    public AccountHolderType getAccountHolderType() {
        return accountHolderType;
    }

    /**
     * @return the holder's encoded key
     */
    public String getHolderKey() {
        return holderKey;
    }

}

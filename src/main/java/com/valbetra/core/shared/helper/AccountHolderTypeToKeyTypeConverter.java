package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;

/**
 * Class helper for {@link AccountHolderType} to {@link KeyType} conversion.
 * 
 * 
 */
public class AccountHolderTypeToKeyTypeConverter {

    private AccountHolderTypeToKeyTypeConverter() {
    }

    /**
     * Get {@link KeyType} based on given {@link AccountHolderType}
     * 
     * @param accountHolderType
     * @return {@link KeyType}
     */
    public static KeyType getKeyType(AccountHolderType accountHolderType) {
        // A null holder type throws NullPointerException from the switch. Any constant other than
        // CLIENT or GROUP falls through to the RuntimeException below.
        switch (accountHolderType) {
            case CLIENT:
                return KeyType.CLIENT;
            case GROUP:
                return KeyType.GROUP;
        }

        throw new RuntimeException("Undefined Key Type for Account Holder Type: " + accountHolderType);
    }
}

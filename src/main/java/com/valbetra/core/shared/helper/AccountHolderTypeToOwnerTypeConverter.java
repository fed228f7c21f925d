package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.docs.shared.model.OwnerType;

public class AccountHolderTypeToOwnerTypeConverter {

    private AccountHolderTypeToOwnerTypeConverter() {
    }

    /**
     * Get {@link OwnerType} based on given {@link AccountHolderType}
     * 
     * @param accountHolderType
     * @return {@link OwnerType}
     */
    public static OwnerType getOwnerType(AccountHolderType accountHolderType) {
        switch (accountHolderType) {
            case CLIENT:
                return OwnerType.CLIENT;
            case GROUP:
                return OwnerType.GROUP;
        }
        // Unlike the key and search type converters, an unmapped holder type returns null here
        // instead of throwing, so callers must check the result.
        return null;
    }
}

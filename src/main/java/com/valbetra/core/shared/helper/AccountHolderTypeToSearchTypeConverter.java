package com.valbetra.core.shared.helper;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.model.SearchType;

/**
 * Converts an {@see AccountHolderType} to the corresponding {@link SearchType}}
 */
public class AccountHolderTypeToSearchTypeConverter {

    private AccountHolderTypeToSearchTypeConverter() {
    }

    /**
     * Gets the corresponding {@link SearchType} for a specified owner type
     *
     * @param ownerType {@link AccountHolderType} value
     * @return the corresponding {@link SearchType}
     */
    public static SearchType getSearchType(AccountHolderType ownerType) {
        // A null argument throws NullPointerException from the switch. Only CLIENT and GROUP map;
        // any other constant reaches the RuntimeException below.
        switch (ownerType) {
            case CLIENT:
                return SearchType.CLIENT;
            case GROUP:
                return SearchType.GROUP;
        }

        throw new RuntimeException("Unknown SearchType for AccountHolderType: " + ownerType);
    }
}

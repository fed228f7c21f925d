package com.valbetra.accounts.shared.formatter;

import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.formatter.ObjectLabelFormatter;

/**
 * Display text of account holder types, using the organization's labels for clients and groups.
 */
public final class AccountHolderTypeFormatter {

    private AccountHolderTypeFormatter() {
        // utility class
    }

    public static String getAccountHolderTypeString(AccountHolderType type, ObjectLabelFormatter objectLabelFormatter) {
        if (type == null) {
            return "";
        }
        switch (type) {
            case CLIENT:
                return objectLabelFormatter.getClient();
            case GROUP:
                return objectLabelFormatter.getGroup();
            default:
                return EnumNameFormatter.format(type);
        }
    }
}

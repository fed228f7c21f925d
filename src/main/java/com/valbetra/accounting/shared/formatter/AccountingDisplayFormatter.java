/*
 * Turns lists of GL account types into comma-separated display text, mapping each type to an
 * English name through a private switch.
 */
package com.valbetra.accounting.shared.formatter;

import com.valbetra.accounting.shared.model.GLAccountType;

import java.util.List;

/**
 * Display strings of accounting values
 */
public class AccountingDisplayFormatter {

    private AccountingDisplayFormatter() {
    }

    /**
     * @param types
     *            GL account types
     * @return the display names of the types, separated by commas
     */
    public static String getAccountTypes(List<GLAccountType> types) {
        StringBuilder result = new StringBuilder();
        for (GLAccountType type : types) {
            // The separator goes before every name but the first: [ASSET, INCOME] gives "Asset,
            // Income", and an empty list gives "".
            if (result.length() > 0) {
                result.append(", ");
            }
            result.append(getAccountType(type));
        }
        return result.toString();
    }

    private static String getAccountType(GLAccountType type) {
        switch (type) {
        case ASSET:
            return "Asset";
        case LIABILITY:
            return "Liability";
        case EQUITY:
            return "Equity";
        case INCOME:
            return "Income";
        case EXPENSE:
            return "Expense";
        // Types not listed above fall back to their enum name.
        default:
            return type.toString();
        }
    }
}

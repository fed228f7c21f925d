package com.valbetra.loans.shared.formatter;

import com.valbetra.loans.shared.model.LoanTransactionType;

/**
 * Formats loan transaction values for display.
 */
public final class LoanTransactionFormatter {

    private LoanTransactionFormatter() {
    }

    /**
     * @return the transaction type as words, e.g. "Interest applied" for INTEREST_APPLIED; empty for null
     */
    public static String getTransactionTypeString(LoanTransactionType type) {
        if (type == null) {
            return "";
        }
        String words = type.name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(words.charAt(0)) + words.substring(1);
    }
}

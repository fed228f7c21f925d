package com.valbetra.loans.shared.formatter;

import com.valbetra.accounts.shared.formatter.EnumNameFormatter;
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
        return EnumNameFormatter.format(type);
    }
}

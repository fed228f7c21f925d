package com.valbetra.savings.shared.formatter;

import com.valbetra.accounts.shared.formatter.EnumNameFormatter;
import com.valbetra.savings.shared.model.SavingsTransactionType;

/**
 * Display text of savings transaction types.
 */
public final class SavingsTransactionFormatter {

    private SavingsTransactionFormatter() {
        // utility class
    }

    /**
     * @return the display text of the type ("FEE_APPLIED" becomes "Fee applied"), empty for no type
     */
    public static String getTransactionType(SavingsTransactionType type) {
        return EnumNameFormatter.format(type);
    }
}

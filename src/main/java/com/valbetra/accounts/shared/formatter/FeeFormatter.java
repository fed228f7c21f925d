package com.valbetra.accounts.shared.formatter;

import com.valbetra.accounts.shared.model.PredefinedFee;

/**
 * Display text of predefined fee triggers.
 */
public final class FeeFormatter {

    private FeeFormatter() {
        // utility class
    }

    public static String getStringForFeeTrigger(PredefinedFee.Trigger trigger) {
        return EnumNameFormatter.format(trigger);
    }
}

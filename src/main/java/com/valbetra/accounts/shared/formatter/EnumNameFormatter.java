package com.valbetra.accounts.shared.formatter;

/**
 * Turns enum constant names into display text ("ACTIVE_IN_ARREARS" becomes "Active in arrears").
 */
public final class EnumNameFormatter {

    private EnumNameFormatter() {
        // utility class
    }

    public static String format(Enum<?> value) {
        if (value == null) {
            return "";
        }
        String text = value.name().replace('_', ' ').toLowerCase();
        return Character.toUpperCase(text.charAt(0)) + text.substring(1);
    }
}

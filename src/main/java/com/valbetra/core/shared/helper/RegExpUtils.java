package com.valbetra.core.shared.helper;

/**
 * Utilitary methods for dealing with common operations for regular expressions
 *
 *
 */
public class RegExpUtils {

    /**
     * Characters escaped with a backslash when they appear literally in a template, so that, for
     * example, '.' matches only a dot and not any character.
     */
    private static final String REQUIRE_ESCAPING = "\\.[{()}]*+?^$|";

    /**
     * Builds an anchored regular expression from a template where '@' stands for a letter, '#' for a digit and '$'
     * for an alphanumeric character; any other symbol is matched literally.
     *
     * @param template the template to convert
     * @param letterPattern the expresion to use for replacing the @ symbol
     * @param digitPattern the expresion to use for replacing the # symbol
     * @param alphaNumericPattern the expresion to use for replacing the $ symbol
     * @return the regular expression, or an empty string for a null or empty template
     */
    public static String getRegexForTemplate(String template, String letterPattern, String digitPattern,
            String alphaNumericPattern) {
        if (template == null || template.isEmpty()) {
            return "";
        }
        StringBuilder pattern = new StringBuilder("^");
        int numSymbolsInRow = 0;
        // Seeding with the first character makes the first iteration count it as a run of one,
        // instead of flushing an empty run.
        char previousSymbol = template.charAt(0);

        for (int i = 0; i < template.length(); i++) {

            char symbol = template.charAt(i);

            if (symbol == previousSymbol) {
                numSymbolsInRow++;
            } else {

                appendSymbol(pattern, previousSymbol, numSymbolsInRow, letterPattern, digitPattern, alphaNumericPattern);

                numSymbolsInRow = 1;
                previousSymbol = symbol;
            }
        }

        // The loop only appends a run when the symbol changes, so the last run is flushed here.
        appendSymbol(pattern, previousSymbol, numSymbolsInRow, letterPattern, digitPattern, alphaNumericPattern);

        pattern.append("$");
        return pattern.toString();
    }

    /**
     * @param pattern StringBuilder
     * @param symbol Symbol
     * @param numOccurrences Number of occurrences
     * @param letterPattern the expresion to use for replacing the @ symbol
     * @param digitPattern the expresion to use for replacing the # symbol
     * @param alphaNumericPattern the expresion to use for replacing the $ symbol
     */
    private static void appendSymbol(StringBuilder pattern, char symbol, int numOccurrences, String letterPattern,
            String digitPattern, String alphaNumericPattern) {
        switch (symbol) {
            case '@':
                pattern.append(letterPattern);
                break;
            case '#':
                pattern.append(digitPattern);
                break;
            case '$':
                pattern.append(alphaNumericPattern);
                break;
            default:
                if (RegExpUtils.REQUIRE_ESCAPING.contains("" + symbol)) {
                    pattern.append('\\');
                }
                pattern.append(symbol);
        }
        // The count applies to the whole replacement only if that pattern is a single atom, such
        // as a class or group. For example, "@@#." with "[A-Za-z]" and "[0-9]" gives
        // "^[A-Za-z]{2}[0-9]{1}\.{1}$".
        pattern.append('{').append(numOccurrences).append('}');
    }

}

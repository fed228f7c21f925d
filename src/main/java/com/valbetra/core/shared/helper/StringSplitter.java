package com.valbetra.core.shared.helper;

/**
 * Contains methods which split strings.
 */
public class StringSplitter {

    private static final String ELLIPSIS = "...";

    private static final String NEW_ROW_HTML_TAG = "<br/>";

    /**
     * The number of extra characters splitString may run past numCharacters to reach the next
     * space.
     */
    private static final int DELTA = 10;

    /**
     * Splits the String on numCharacters and adds "..." at the end.
     * 
     * @param stringToBeSplitted
     * @param numCharacters
     * @param addDeltaCharactersToSplit
     * @return the splitted string with ... at the end
     */
    public static String splitStringWithEllipse(final String stringToBeSplitted, final int numCharacters,
            final boolean addDeltaCharactersToSplit) {
        // Null or empty input gives "" and is never passed on to splitting.
        if (stringToBeSplitted == null || stringToBeSplitted.isEmpty()) {
            return "";
        }
        final String splitString = splitString(stringToBeSplitted, numCharacters, addDeltaCharactersToSplit);
        // The ellipsis test uses the length before markup is stripped, while the cut itself is
        // made on the stripped text.
        return splitString + (stringToBeSplitted.length() <= numCharacters ? "" : ELLIPSIS);
    }

    /**
     * Splits the given string into separate lines of at most numCharacters characters each.
     * 
     * @param stringToBeSplitted the string to be split
     * @param numCharacters the maximum number of chars per line
     * @return the splitted string using <br/> breakers
     */
    public static String splitStringOnMultipleLines(final String stringToBeSplitted, final int numCharacters) {
        // numCharacters must be positive, or endIndex never advances in the loop below.
        if (stringToBeSplitted.length() <= numCharacters) {
            return stringToBeSplitted;
        }

        final StringBuilder reportString = new StringBuilder();
        int startIndex = 0, endIndex = numCharacters;

        // Example: "abcdefg" with 3 gives "abc<br/>def<br/>g". "abcdef" gives "abc<br/>def", with
        // no trailing break.
        while (endIndex < stringToBeSplitted.length()) {
            reportString.append(stringToBeSplitted.substring(startIndex, endIndex));
            startIndex = endIndex;

            // If appending another partition of length numCharacters would reach the end of the
            // string, then adjust endIndex to the end of the remaining string
            if ((endIndex + numCharacters) < stringToBeSplitted.length()) {
                // split into numCharacters
                endIndex += numCharacters;
                reportString.append(NEW_ROW_HTML_TAG);
            } else {
                // take the remaining string as the last line
                endIndex += (stringToBeSplitted.length() - endIndex);
                if (endIndex != startIndex) {
                    reportString.append(NEW_ROW_HTML_TAG);
                }
            }
        }
        reportString.append(stringToBeSplitted.substring(startIndex, endIndex));

        return reportString.toString();
    }

    /**
     * Splits the String on numCharacters and adds '...' at the end. Html tags are not taken into
     * account.
     * 
     * @param stringToBeSplitted
     * @param numCharacters
     * @return the splitted string
     */
    public static String splitStringWithEllipse(final String stringToBeSplitted, final int numCharacters) {
        return splitStringWithEllipse(stringToBeSplitted, numCharacters, true);
    }

    /**
     * Return the splitted string with the original string in the title of a div tag.
     * 
     * @param stringToBeSplitted
     * @param numCharacters
     * @return the splitted string in edited format and original
     */
    public static String splitStringWithEllipseAndTooltip(final String stringToBeSplitted, final int numCharacters) {
        final String tooltipStart = "<div style='display:inline' title='";
        final String tooltipMiddle = "'>";
        final String tooltipEnd = "</div>";

        final String splitStringWithEllipse = splitStringWithEllipse(stringToBeSplitted, numCharacters);
        // Both parts are escaped. The title attribute is single-quoted, so a raw ' would end it
        // early. The visible part is stripped text and can contain < or & from decoded entities.
        return tooltipStart + escapeHtml(stringToBeSplitted) + tooltipMiddle + escapeHtml(splitStringWithEllipse)
                + tooltipEnd;
    }

    /**
     * Escapes the HTML special characters of the given text so that it is shown as plain text.
     * 
     * @param text the text to escape
     * @return the escaped text
     */
    private static String escapeHtml(final String text) {
        if (text == null) {
            return text;
        }
        final StringBuilder escaped = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            final char c = text.charAt(i);
            switch (c) {
                // Input is treated as plain text, so an existing entity such as "&lt;" is escaped
                // again to "&amp;lt;".
                case '&':
                    escaped.append("&amp;");
                    break;
                case '<':
                    escaped.append("&lt;");
                    break;
                case '>':
                    escaped.append("&gt;");
                    break;
                case '"':
                    escaped.append("&quot;");
                    break;
                case '\'':
                    escaped.append("&#39;");
                    break;
                default:
                    escaped.append(c);
                    break;
            }
        }
        return escaped.toString();
    }

    /**
     * Splits strings on the next space after numCharacters.
     * 
     * @param text the string to split
     * @param numCharacters number of characters valid without splitting
     * @param addDeltaCharactersToSplit if we add the delta to the splitted characters or not
     * @return the splitted string
     */
    public static String splitString(final String text, final int numCharacters,
            final boolean addDeltaCharactersToSplit) {
        String stringToBeSplitted = text;
        // Markup is removed first, so numCharacters counts visible characters only.
        stringToBeSplitted = stripHtml(stringToBeSplitted);

        if (stringToBeSplitted.length() <= numCharacters) {
            return stringToBeSplitted;
        }

        if (!addDeltaCharactersToSplit) {
            // Without the delta the cut is exact, even in the middle of a word.
            return stringToBeSplitted.substring(0, numCharacters);
        }

        String splitString = "";
        final String remainingString = stringToBeSplitted.substring(numCharacters);

        // The search starts at numCharacters, so a space exactly there gives index 0 and a cut at
        // exactly numCharacters.
        final int nextSpaceIndex = remainingString.indexOf(" ");
        if (nextSpaceIndex < 0) {
            // no space after numCharacters, so split exactly on numCharacters
            return stringToBeSplitted.substring(0, numCharacters);
        }

        // The space itself is dropped. Example: with numCharacters 10, a space 4 characters into
        // the rest keeps 14 characters. A space 12 characters in gives 22 > 10 + DELTA, so the cut
        // falls back to 10.
        splitString = stringToBeSplitted.substring(0, numCharacters + nextSpaceIndex);
        if (splitString.length() > numCharacters + DELTA) {
            splitString = stringToBeSplitted.substring(0, numCharacters);
        }
        return splitString;
    }

    /**
     * Splits the String on numCharacters and allows for a delta of 10 characters. Html tags are not
     * taken into account.
     * 
     * @param text the string to split
     * @param numCharacters number of characters
     * @return the splitted string
     */
    public static String splitString(final String text, final int numCharacters) {
        return splitString(text, numCharacters, true);
    }

    /**
     * This method disposes of the HTML tags in Strings (for example, when having a string like
     * "<B>Bold</B>", this method will return "Bold") and replaces any HTML escape codes with raw
     * values as well.
     * 
     * @param inputString the string to strip of HTML.
     */
    public static String stripHtml(final String inputString) {
        if (inputString == null) {
            return inputString;
        }

        String outputString = inputString;
        // Tags are removed before entities are decoded, so "&lt;b&gt;" survives as the literal
        // text "<b>". The lazy .*? ends each match at the first '>'.
        outputString = outputString.replaceAll("\\<.*?>", "");
        outputString = outputString.replaceAll("&quot;", "\"");
        outputString = outputString.replaceAll("&apos;", "'");
        // Order matters here: &amp; is decoded before &lt; and &gt;, so "&amp;lt;" ends up as "<".
        outputString = outputString.replaceAll("&amp;", "&");
        outputString = outputString.replaceAll("&lt;", "<");
        outputString = outputString.replaceAll("&gt;", ">");

        // Only the named entities listed here are decoded. Numeric references such as "&#39;" are
        // left as they are.
        outputString = outputString.replaceAll("&nbsp;", " ");
        outputString = outputString.replaceAll("&iexcl;", String.valueOf('\u00A1'));
        outputString = outputString.replaceAll("&cent;", String.valueOf('\u00A2'));
        outputString = outputString.replaceAll("&pound;", String.valueOf('\u00A3'));
        outputString = outputString.replaceAll("&curren;", String.valueOf('\u00A4'));
        outputString = outputString.replaceAll("&yen;", String.valueOf('\u00A5'));
        outputString = outputString.replaceAll("&brvbar;", String.valueOf('\u00A6'));
        outputString = outputString.replaceAll("&sect;", String.valueOf('\u00A7'));
        outputString = outputString.replaceAll("&uml;", String.valueOf('\u00A8'));
        outputString = outputString.replaceAll("&copy;", String.valueOf('\u00A9'));
        outputString = outputString.replaceAll("&ordf;", String.valueOf('\u00AA'));
        outputString = outputString.replaceAll("&laquo;", String.valueOf('\u00AB'));
        outputString = outputString.replaceAll("&not;", String.valueOf('\u00AC'));
        outputString = outputString.replaceAll("&shy;", String.valueOf('\u00AD'));
        outputString = outputString.replaceAll("&reg;", String.valueOf('\u00AE'));
        outputString = outputString.replaceAll("&macr;", String.valueOf('\u00AF'));
        outputString = outputString.replaceAll("&deg;", String.valueOf('\u00B0'));
        outputString = outputString.replaceAll("&plusmn;", String.valueOf('\u00B1'));
        outputString = outputString.replaceAll("&sup2;", String.valueOf('\u00B2'));
        outputString = outputString.replaceAll("&sup3;", String.valueOf('\u00B3'));
        outputString = outputString.replaceAll("&acute;", String.valueOf('\u00B4'));
        outputString = outputString.replaceAll("&micro;", String.valueOf('\u00B5'));
        outputString = outputString.replaceAll("&para;", String.valueOf('\u00B6'));
        outputString = outputString.replaceAll("&middot;", String.valueOf('\u00B7'));
        outputString = outputString.replaceAll("&cedil;", String.valueOf('\u00B8'));
        outputString = outputString.replaceAll("&sup1;", String.valueOf('\u00B9'));
        outputString = outputString.replaceAll("&ordm;", String.valueOf('\u00BA'));
        outputString = outputString.replaceAll("&raquo;", String.valueOf('\u00BB'));
        outputString = outputString.replaceAll("&frac14;", String.valueOf('\u00BC'));
        outputString = outputString.replaceAll("&frac12;", String.valueOf('\u00BD'));
        outputString = outputString.replaceAll("&frac34;", String.valueOf('\u00BE'));
        outputString = outputString.replaceAll("&iquest;", String.valueOf('\u00BF'));
        outputString = outputString.replaceAll("&times;", String.valueOf('\u00D7'));
        outputString = outputString.replaceAll("&divide;", String.valueOf('\u00F7'));

        return outputString;

    }
}

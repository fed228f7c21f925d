package com.valbetra.core.shared.helper;

/**
 * String splitter class, contains methods that split input string into substring
 */
public abstract class BaseStringSplitter {

    /**
     * Common ellipsis
     */
    protected final static String ELLIPSIS = "...";

    /**
     * Common html tag for representing new row (html new line)
     */
    protected final static String NEW_ROW_HTML_TAG = "<br/>";

    /**
     * Delta value
     */
    protected final static int DELTA = 10;

    /**
     * Split input string with ellipse and removes any html tags (if present) from string
     * 
     * @param stringToBeSplitted input string value
     * @param numCharacters number of characters desired receives from input string
     * @param addDeltaCharactersToSplit indicate if the split may be extended up to the next space, by at most DELTA
     *            characters
     * @return split string with stripped html tags
     */
    public String splitStringWithEllipse(final String stringToBeSplitted, final int numCharacters,
            final boolean addDeltaCharactersToSplit) {
        // Input that StringUtils.isEmpty reports as empty yields "" with no ellipsis.
        if (StringUtils.isEmpty(stringToBeSplitted)) {
            return "";
        }
        final String splitString = splitString(stringToBeSplitted, numCharacters, addDeltaCharactersToSplit);
        // The ellipsis test uses the raw input length, tags included, while the cut was made on
        // the stripped text. With the delta extension the returned part can also be up to DELTA
        // characters longer than numCharacters.
        return splitString + (stringToBeSplitted.length() <= numCharacters ? "" : ELLIPSIS);
    }

    /**
     * Split input string, respect number of characters length, split resulting return string in multiple new row. Input
     * string is wrapped inside html tag
     * 
     * @param stringToBeSplitted input string value
     * @param numCharacters number of characters desired receives from input string
     * @return decorated string with html tags
     */
    public String splitStringOnMultipleLines(final String stringToBeSplitted, final int numCharacters) {
        // return input string if length is lower than numCharacters
        if (stringToBeSplitted.length() <= numCharacters) {
            return stringToBeSplitted;
        }
        // numCharacters must be greater than zero, because at zero endIndex never advances. No
        // HTML is stripped here. Example: "abcdefg" with 3 gives "abc<br/>def<br/>g", and "abcdef"
        // with 3 gives "abc<br/>def" with no trailing tag.
        final StringBuilder reportString = new StringBuilder();

        int startIndex = 0;
        int endIndex = numCharacters;
        while (endIndex < stringToBeSplitted.length()) {
            reportString.append(stringToBeSplitted.substring(startIndex, endIndex));
            startIndex = endIndex;
            if (endIndex + numCharacters < stringToBeSplitted.length()) {
                endIndex += numCharacters;
                reportString.append(NEW_ROW_HTML_TAG);
            } else {
                // compute end index which is result of difference between string length and current end index
                // end index is appended
                endIndex += stringToBeSplitted.length() - endIndex;

                // endIndex is now the string length, so this is the last pass. The tag separates
                // the final, possibly shorter chunk that is appended after the loop.
                if (endIndex != startIndex) {
                    reportString.append(NEW_ROW_HTML_TAG);
                }
            }
        }
        reportString.append(stringToBeSplitted.substring(startIndex, endIndex));

        return reportString.toString();
    }

    /**
     * Slit the input string, take desired number of characters and append ellipse to it
     * 
     * @param stringToBeSplitted input string
     * @param numCharacters desired number of characters from the input string
     * @return splitted string with ellipse
     */
    public String splitStringWithEllipse(final String stringToBeSplitted, final int numCharacters) {
        return splitStringWithEllipse(stringToBeSplitted, numCharacters, true);
    }

    /**
     * Slit the input string, take desired number of characters and append ellipse and tooltip to it
     * 
     * @param stringToBeSplitted input string
     * @param numCharacters desired number of characters from the input string
     * @return splitted string encapsulated in tooltip, with ellipse
     */
    public String splitStringWithEllipseAndTooltip(final String stringToBeSplitted, final int numCharacters) {

        final String tooltipStart = "<div style='display:inline' title='";
        final String tooltipMiddle = "'>";
        final String tooltipEnd = "</div>";
        // The title attribute shows the full raw input, while the visible text is the stripped and
        // shortened form. Both are escaped because either may hold quotes or angle brackets.
        final String splitStringWithEllipse = splitStringWithEllipse(stringToBeSplitted, numCharacters);

        return tooltipStart + escapeAttribute(stringToBeSplitted) + tooltipMiddle
                + escapeAttribute(splitStringWithEllipse) + tooltipEnd;
    }

    /**
     * Escapes the characters that would end or break an html attribute value
     */
    private static String escapeAttribute(final String value) {
        if (value == null) {
            return null;
        }
        // "&" must be replaced first. Otherwise the ampersands of the entities added by the later
        // replacements would be escaped again, turning "<" into "&amp;lt;".
        return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&#39;")
                .replace("\"", "&quot;");
    }

    /**
     * Split input string, splitted string is formatted to have given number of characters
     * 
     * @param text input string
     * @param numCharacters number of desired characters
     * @param addDeltaCharactersToSplit indicate if the split may be extended up to the next space, by at most DELTA
     *            characters
     * @return splitted string
     */
    public String splitString(final String text, final int numCharacters, final boolean addDeltaCharactersToSplit) {
        String stringToBeSplitted = text;
        // Lengths below are measured on the stripped text. A null text comes back from stripHtml
        // as null and then throws NullPointerException on length().
        stringToBeSplitted = stripHtml(stringToBeSplitted);

        // return input string if length is lower than numCharacters
        if (stringToBeSplitted.length() <= numCharacters) {
            return stringToBeSplitted;
        }

        // if no delta then remove from this point
        if (!addDeltaCharactersToSplit) {
            return stringToBeSplitted.substring(0, numCharacters);
        }

        String splitString = "";

        final String remainingString = stringToBeSplitted.substring(numCharacters);
        // Example: "the quick brown fox" with 7 leaves "ck brown fox", whose first space is at 2,
        // so the cut becomes "the quick". If the remainder starts with a space, the cut stays at
        // exactly numCharacters.
        final int spaceIndex = remainingString.indexOf(" ");
        // no space after the split point, cut at numCharacters
        if (spaceIndex < 0) {
            return stringToBeSplitted.substring(0, numCharacters);
        }
        splitString = stringToBeSplitted.substring(0, numCharacters + spaceIndex);

        // too long. display old splitted value with default numCharacters number
        if (splitString.length() > numCharacters + DELTA) {
            splitString = stringToBeSplitted.substring(0, numCharacters);
        }

        return splitString;
    }

    /**
     * Split input string
     * 
     * @param text input string
     * @param numCharacters number of desired characters
     * @return splitted string
     */
    public String splitString(final String text, final int numCharacters) {
        return splitString(text, numCharacters, true);
    }

    /**
     * Removes from inputString any HTML tags present and replaces entities such as &apos; with single quotes etc. Note,
     * this method does not deal robustly with malformed HTML over and above some common 'opening tags with no matching
     * close tag' problems, e.g. <br/> should be self-closing in XHTML but isn't, hence should not have a close tag
     * <li> and <p> also appear sometimes without close tags. This method does not deal with doubly-escaped HTML
     * entities.
     * 
     * @param inputString HTML string to strip
     * @return input string stripped of HTML tags
     */
    public String stripHtml(final String inputString) {
        // handle null
        if (inputString == null) {
            return inputString;
        }
        // remove all html tags and escape characters
        String outputString = inputString;
        // The non-greedy pattern removes each "<" up to the nearest ">". A "<" with no later ">"
        // is kept. Tags are removed before entities are decoded, so a decoded "&lt;" survives as a
        // literal "<".
        outputString = outputString.replaceAll("\\<.*?>", ""); // remove all html tags
        outputString = outputString.replaceAll("&quot;", "\"");// (double quotes)
        outputString = outputString.replaceAll("&apos;", "\'"); // ' (simple quote or apostrophe)
        // Because &amp; is decoded before &lt; and &gt;, an input of "&amp;lt;" ends up as "<".
        outputString = outputString.replaceAll("&amp;", "&"); // & (ampersand)
        outputString = outputString.replaceAll("&lt;", "<"); // < (less-than)
        outputString = outputString.replaceAll("&gt;", ">"); // > (greater-than)
        // The non-breaking space becomes a plain space, which splitString then treats as a break
        // point.
        outputString = outputString.replaceAll("&nbsp;", " "); // non-breaking space
        outputString = outputString.replaceAll("&iexcl;", String.valueOf('\u00A1')); // ¡ (inverted exclamation mark)
        outputString = outputString.replaceAll("&cent;", String.valueOf('\u00A2')); // ¢ (cent)
        outputString = outputString.replaceAll("&pound;", String.valueOf('\u00A3')); // £ (pound)
        outputString = outputString.replaceAll("&curren;", String.valueOf('\u00A4')); // ¤ (currency)
        outputString = outputString.replaceAll("&yen;", String.valueOf('\u00A5')); // ¥ (yen)
        outputString = outputString.replaceAll("&brvbar;", String.valueOf('\u00A6')); // ¦ (broken vertical bar)
        outputString = outputString.replaceAll("&sect;", String.valueOf('\u00A7')); // § (section)
        outputString = outputString.replaceAll("&uml;", String.valueOf('\u00A8')); // ¨ (spacing diaeresis)
        outputString = outputString.replaceAll("&copy;", String.valueOf('\u00A9')); // © (copyright)
        outputString = outputString.replaceAll("&ordf;", String.valueOf('\u00AA')); // ª (feminine ordinal indicator)
        outputString = outputString.replaceAll("&laquo;", String.valueOf('\u00AB')); // « (angle quotation mark)
        outputString = outputString.replaceAll("&not;", String.valueOf('\u00AC')); // ¬ (negation)
        outputString = outputString.replaceAll("&shy;", String.valueOf('\u00AD')); // ­ (soft hyphen)
        outputString = outputString.replaceAll("&reg;", String.valueOf('\u00AE')); // ® (registered trademark)
        outputString = outputString.replaceAll("&macr;", String.valueOf('\u00AF')); // ¯ (spacing macron)
        outputString = outputString.replaceAll("&deg;", String.valueOf('\u00B0')); // ° (degree)
        outputString = outputString.replaceAll("&plusmn;", String.valueOf('\u00B1')); // ± (plus-or-minus)
        outputString = outputString.replaceAll("&sup2;", String.valueOf('\u00B2')); // ² (superscript 2)
        outputString = outputString.replaceAll("&sup3;", String.valueOf('\u00B3')); // ³ (superscript 3)
        outputString = outputString.replaceAll("&acute;", String.valueOf('\u00B4')); // ´ (spacing acute)
        outputString = outputString.replaceAll("&micro;", String.valueOf('\u00B5')); // µ (micro)
        outputString = outputString.replaceAll("&para;", String.valueOf('\u00B6')); // ¶ (paragraph)
        outputString = outputString.replaceAll("&middot;", String.valueOf('\u00B7')); // · (middle dot)
        outputString = outputString.replaceAll("&cedil;", String.valueOf('\u00B8')); // ¸ (spacing cedilla)
        outputString = outputString.replaceAll("&sup1;", String.valueOf('\u00B9')); // ¹ (superscript 1)
        outputString = outputString.replaceAll("&ordm;", String.valueOf('\u00BA')); // º (masculine ordinal indicator)
        outputString = outputString.replaceAll("&raquo;", String.valueOf('\u00BB')); // » (angle quotation mark)
        outputString = outputString.replaceAll("&frac14;", String.valueOf('\u00BC')); // ¼ (fraction 1/4)
        outputString = outputString.replaceAll("&frac12;", String.valueOf('\u00BD')); // ½ (fraction 1/2)
        outputString = outputString.replaceAll("&frac34;", String.valueOf('\u00BE')); // ¾ (fraction 3/4)
        outputString = outputString.replaceAll("&iquest;", String.valueOf('\u00BF')); // ¿ (inverted question mark)
        outputString = outputString.replaceAll("&times;", String.valueOf('\u00D7')); // × (multiplication)
        outputString = outputString.replaceAll("&divide;", String.valueOf('\u00F7')); // ÷ (division)
        return outputString;
    }
}

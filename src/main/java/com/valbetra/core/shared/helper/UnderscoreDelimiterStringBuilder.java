/*
 * Joins appended elements with an underscore, passing that delimiter to the parent constructor.
 */
package com.valbetra.core.shared.helper;

/**
 * String builder with underscores
 *
 */
public class UnderscoreDelimiterStringBuilder extends DelimiterStringBuilder {
    private static final String UNDERSCORE = "_";

    public UnderscoreDelimiterStringBuilder() {
        super(UNDERSCORE);
    }
}

package com.valbetra.core.shared.helper;

/**
 * String builder that uses space to join elements
 *
 */
public class SpaceDelimiterStringBuilder extends DelimiterStringBuilder {
    private static final String SPACE = " ";

    /**
     * Passes a single space to the parent builder as the delimiter.
     */
    public SpaceDelimiterStringBuilder() {
        super(SPACE);
    }
}

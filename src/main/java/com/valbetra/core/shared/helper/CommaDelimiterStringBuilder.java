/*
 * Configures DelimiterStringBuilder with a comma followed by a space as its delimiter.
 */
package com.valbetra.core.shared.helper;

public class CommaDelimiterStringBuilder extends DelimiterStringBuilder {

	private final static String COMMA = ", ";
	
	public CommaDelimiterStringBuilder() {
		super(COMMA);
	}

}

package com.valbetra.core.shared.helper;

import java.util.List;

/**
 * <p>
 * Builder for object to string delimiter based.
 * </p>
 * Example: when building string with e-mails, where is required delimiter
 * ";" between e-mails, so there is last last final String with last
 * delimiter after the last e-mail.
 * <p>
 * e.g. email1;email2;
 * </p>
 * 
 * <p>
 * The Desired string shouldn't have the delimiter at the end e.g.
 * </p>
 * <p>
 * email1;email2.
 * </p>
 */
public class DelimiterStringBuilder {

    StringBuilder builder = new StringBuilder();
    private String delimiter;
    boolean existContent = false;

    /**
     * Initializes the builder and the delimiter, which should be used for
     * separate objects.
     */
    public DelimiterStringBuilder(String delimiter){
	this.delimiter = delimiter;
    }

    /**
     * Append object(string) to base StringBuilder.String is not appended if is
     * null or an empty string.
     * 
     * @param content
     *            the string to append.
     */
    public void append(String content) {

	// Blank entries are skipped entirely, so they add neither text nor a delimiter.
	if (!StringUtils.isBlank(content)) {

	    // The delimiter goes before every entry except the first, so none trails. Appending "a"
	    // then "b" with ";" gives "a;b".
	    if (existContent) {
		builder.append(delimiter);
	    }

	    // Set only once non-blank content is written, so leading blank entries never cause a
	    // leading delimiter.
	    existContent = true;
	    builder.append(content);
	}
    }

    /**
     * Append objects(strings) to base StrinBuilder.
     * 
     * @param entities
     *            the strings to append.
     */
    public void append(String... entities) {
	for (String object : entities) {
	    append(object);
	}
    }

    /**
     * Append objects(strings) to base StrinBuilder. This method uses the type
     * parameter to determine the type of the list. The type should have a
     * toString() method.
     * 
     */
    public <T> void append(List<T> entities) {

	// Each element's toString is used, so a null element throws NullPointerException.
	for (T object : entities) {
	    append(object.toString());
	}
    }

    @Override
    public String toString() {
	return builder.toString();
    }

}

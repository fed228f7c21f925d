package com.valbetra.api.server.model;

/**
 * List that contains all the content types and their corresponding values, that are being
 * identified/supported in the Valbetra API request handlers
 *
 */
public enum ContentType {

    APPLICATION_JSON("application/json");

    private String contentTypeValue;

    private ContentType(final String contentTypeValue) {
        this.contentTypeValue = contentTypeValue;
    }

    public String getContentTypeValue() {
        return contentTypeValue;
    }

    /**
     * Parses the content type value in order to identify a content type type
     * constant/enumerate.
     *
     * @param contentTypeValue the value to parse
     * @return the identified content type (null if this value couldn't be identified)
     */
    public static ContentType parse(final String contentTypeValue) {
        // Both a null value and an unrecognised value give null.
        if (contentTypeValue == null) {
            return null;
        }

        // Matching ignores case and only needs the type as a substring. So "Application/JSON;
        // charset=UTF-8" still maps to APPLICATION_JSON. The first matching constant in
        // declaration order wins.
        final String contentTypeValueLowerCase = contentTypeValue.toLowerCase();

        for (ContentType contentType : ContentType.values()) {

            if (contentTypeValueLowerCase.contains(contentType.getContentTypeValue())) {
                return contentType;
            }

        }

        return null;
    }
}

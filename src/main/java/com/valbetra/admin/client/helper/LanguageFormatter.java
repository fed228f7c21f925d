package com.valbetra.admin.client.helper;

import com.valbetra.core.shared.model.Language;

/**
 * Display strings of the {@link Language languages}
 */
public class LanguageFormatter {

    private LanguageFormatter() {
    }

    /**
     * @param language
     *            the language, may be null
     * @return the name of the language, or an empty string for null
     */
    public static String getLanguageString(Language language) {
        if (language == null) {
            return "";
        }
        switch (language) {
        case ENGLISH:
            return "English";
        default:
            return language.toString();
        }
    }
}

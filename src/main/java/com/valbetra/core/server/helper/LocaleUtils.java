package com.valbetra.core.server.helper;

import com.valbetra.core.shared.model.Language;

import java.util.Locale;

public class LocaleUtils {
    /**
     * Given a language will return the locale built from its ISO language code
     */
    public static Locale getLocale(Language lang) {
        // The locale carries only a language, with no country; lang must not be null.
        return new Locale(lang.getIsoCode());
    }
}

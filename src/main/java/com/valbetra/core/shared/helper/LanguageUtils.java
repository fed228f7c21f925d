package com.valbetra.core.shared.helper;

import com.valbetra.core.shared.model.Language;

/**
 * Helper methods which transform language represented by string into instance of Language enum.
 */
public class LanguageUtils {

    /**
     * Helper methods which transform the iso code representation of Language into instance of
     * Language enum.
     */
    public static Language getLanguageFromIsoCode(String isoCode) {

        if (isoCode == null) {
            return null;
        }

        for (Language language : Language.values()) {

            // Matching ignores case, so en, EN and En all resolve to the same Language. No match
            // returns null.
            if (isoCode.compareToIgnoreCase(language.getIsoCode()) == 0) {
                return language;
            }
        }

        return null;
    }

    /**
     * Returns language represented by enum instance which correspond to language code in
     * [language-ISOcode] format. Only the part before the first "-" is used, so for EN-US the
     * enum equivalent is just EN
     * 
     * @param languageCode [language-ISOcode] format. For ex. EN-US
     */
    public static Language getLanguageFromCode(String languageCode) {

        if (languageCode == null) {
            return null;
        }
        // EN-US splits into [EN, US]. A code with no dash gives a one-element array, so the whole
        // code is looked up.
        String[] languageParts = languageCode.split("-");

        if (languageParts.length >= 0) {
            return getLanguageFromIsoCode(languageParts[0]);
        }

        return null;
    }
}

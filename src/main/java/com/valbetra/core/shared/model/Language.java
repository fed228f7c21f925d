package com.valbetra.core.shared.model;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The languages of the user interface.
 */
public enum Language {
    ENGLISH("en");

    private final String isoCode;

    private Language(String isoCode) {
        this.isoCode = isoCode;
    }

    /**
     * @return the ISO 639-1 code of the language
     */
    public String getIsoCode() {
        return isoCode;
    }

    /**
     * @return the languages that can be chosen
     */
    public static List<Language> getActiveLanguages() {
        return new ArrayList<Language>(Arrays.asList(values()));
    }
}

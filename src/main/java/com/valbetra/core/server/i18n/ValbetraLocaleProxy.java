package com.valbetra.core.server.i18n;

import com.valbetra.core.shared.model.Language;

import java.util.Locale;

import net.lightoze.gwt.i18n.server.LocaleProvider;
import net.lightoze.gwt.i18n.server.LocaleProxy;

/**
 * Sets the language in which the server-side GWT messages (<code>LocaleFactory.get(..)</code>) are given to the current
 * thread, from {@link #start(Language)} until {@link #stop()}.
 */
public class ValbetraLocaleProxy {

    private static final ThreadLocal<Locale> LOCALE = new ThreadLocal<Locale>();

    static {
        LocaleProxy.setLocaleProvider(new LocaleProvider() {
            @Override
            public Locale getLocale() {
                return LOCALE.get();
            }
        });
    }

    private ValbetraLocaleProxy() {
        // only static methods
    }

    /**
     * Gives the messages of the current thread in the given language until {@link #stop()} is called.
     * 
     * @param language the language
     */
    public static void start(Language language) {
        LOCALE.set(new Locale(language.getIsoCode()));
    }

    /**
     * Goes back to the default language for the messages of the current thread.
     */
    public static void stop() {
        LOCALE.remove();
    }
}

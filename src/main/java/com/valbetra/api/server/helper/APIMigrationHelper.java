package com.valbetra.api.server.helper;

import com.google.gwt.i18n.client.Messages;
import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.i18n.ValbetraLocaleProxy;
import com.valbetra.core.shared.model.Language;

import java.util.List;

import javax.jdo.Query;
import javax.jdo.Transaction;

import net.lightoze.gwt.i18n.client.LocaleFactory;

/**
 * Utility class to get i18n Messages in a specified language or in the language most used by users.
 */
@Singleton
public class APIMigrationHelper {
    
    @Inject
    public APIMigrationHelper() {
        // nothing to do here as it is used by static methods
    }
    
    /**
     * Starts the locale proxy with a specific language and returns the messages of the given class.
     * The locale is maintained until the clearLocaleProxy static method is called.
     */
    public static <T extends Messages> T getMessageByLanguage(Class<T> messageClass, Language language) {
        // The locale stays active after this returns. Callers must call clearLocaleProxy, ideally
        // in a finally block.
        ValbetraLocaleProxy.start(language);
        return LocaleFactory.get(messageClass);
    }

    /**
     * Gets the most popular language amongst users and returns the messages of the given class in it.
     * The locale is maintained until the clearLocaleProxy static method is called.
     */
    public static <T extends Messages> T getMessageByMostUsedLanguage(Class<T> messageClass, Transaction tx) {
        return getMessageByLanguage(messageClass, getMostUsedLanguage(tx));
    }

    /**
     * Terminates the current locale proxy.
     */
    public static void clearLocaleProxy() {
        ValbetraLocaleProxy.stop();
    }
    
    /**
     * Gets the most popular used language amongst all users, or English if there is none
     */
    public static Language getMostUsedLanguage(Transaction tx) {

        StringBuilder queryStr = new StringBuilder();
        queryStr.append(" SELECT LANGUAGE, COUNT(LANGUAGE) ");
        queryStr.append(" FROM USER ");
        queryStr.append(" GROUP BY LANGUAGE ");
        queryStr.append(" ORDER BY COUNT(LANGUAGE) DESC ");
        // The database decides between languages with equal counts, so a tie can give either one.
        queryStr.append(" LIMIT 1 ");
        
        // Native SQL runs on the transaction's persistence manager, so the table and column names
        // must match the database schema.
        Query<?> query = tx.getPersistenceManager().newQuery("javax.jdo.query.SQL", queryStr.toString());
        List<Object[]> usedLanguages = (List<Object[]>) query.execute();

        // With no users, English is returned.
        if (usedLanguages.isEmpty())
            return Language.ENGLISH;

        // The stored text must exactly match a Language constant name, or valueOf throws.
        return Language.valueOf((String) usedLanguages.get(0)[0]);
    }
}

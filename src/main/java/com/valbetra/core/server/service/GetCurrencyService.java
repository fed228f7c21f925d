package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.Currency;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored currencies, in the transaction of the current thread.
 */
@Singleton
public class GetCurrencyService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetCurrencyService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param currencyCode the code of the currency, e.g. EUR
     * @return a detached copy of the currency, or null if there is no currency with that code
     */
    public Currency getCurrency(String currencyCode) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(Currency.class, "code == codeParam");
        query.declareParameters("String codeParam");
        query.setUnique(true);
        Currency currency = (Currency) query.execute(currencyCode);
        return currency == null ? null : pm.detachCopy(currency);
    }
}

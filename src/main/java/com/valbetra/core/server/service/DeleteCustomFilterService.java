package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.CustomFilter;
import com.valbetra.core.shared.model.CustomView;

import java.util.Collection;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;
import javax.jdo.Transaction;

/**
 * Deletes a stored custom filter together with the custom views built on it.
 */
@Singleton
public class DeleteCustomFilterService {

    @Inject
    public DeleteCustomFilterService() {
    }

    /**
     * @param tx the transaction to delete in
     * @param encodedKey the encoded key of the custom filter
     * @throws javax.jdo.JDOObjectNotFoundException if there is no custom filter with the key
     */
    public void execute(Transaction tx, String encodedKey) {
        PersistenceManager pm = tx.getPersistenceManager();
        CustomFilter customFilter = pm.getObjectById(CustomFilter.class, encodedKey);
        Query query = pm.newQuery(CustomView.class, "filter.encodedKey == keyParam");
        query.declareParameters("String keyParam");
        pm.deletePersistentAll((Collection<?>) query.execute(encodedKey));
        pm.deletePersistent(customFilter);
    }
}

package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.CustomView;

import javax.jdo.Transaction;

/**
 * Stores a custom view (new or changed); its filter is stored with it.
 */
@Singleton
public class StoreCustomViewService {

    @Inject
    public StoreCustomViewService() {
    }

    /**
     * @param tx the transaction to store in
     * @param userKey the encoded key of the user who stores the view
     * @param customView the view
     * @return the stored view
     */
    public CustomView execute(Transaction tx, String userKey, CustomView customView) {
        return tx.getPersistenceManager().makePersistent(customView);
    }
}

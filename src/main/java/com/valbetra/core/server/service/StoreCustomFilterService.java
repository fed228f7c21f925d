package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.CustomFilter;

import java.util.Date;

import javax.jdo.Transaction;

/**
 * Stores a custom filter (new or changed).
 */
@Singleton
public class StoreCustomFilterService {

    @Inject
    public StoreCustomFilterService() {
    }

    /**
     * Stores the filter, marking it as last changed now; a new filter without a user gets the given user.
     * 
     * @param tx the transaction to store in
     * @param userKey the encoded key of the user who stores the filter
     * @param customFilter the filter
     * @return the stored filter
     */
    public CustomFilter execute(Transaction tx, String userKey, CustomFilter customFilter) {
        if (customFilter.getConfigurationUserKey() == null) {
            customFilter.setConfigurationUserKey(userKey);
        }
        customFilter.touchConfiguration(new Date());
        return tx.getPersistenceManager().makePersistent(customFilter);
    }
}

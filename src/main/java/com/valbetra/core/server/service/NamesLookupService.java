package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.helper.NamesLookup;
import com.valbetra.core.shared.helper.KeyType;

import javax.jdo.Transaction;

/**
 * Gives the names of stored entities from their encoded keys (see {@link NamesLookup}).
 */
@Singleton
public class NamesLookupService {

    @Inject
    public NamesLookupService() {
    }

    /**
     * @param tx the transaction to read in
     * @param type the kind of entity and of name
     * @param encodedKey the encoded key of the entity
     * @return the name of the entity
     */
    public String getNameForKey(Transaction tx, KeyType type, String encodedKey) {
        return NamesLookup.getNameForKey(type, encodedKey, tx.getPersistenceManager());
    }
}

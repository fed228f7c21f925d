package com.valbetra.core.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.Address;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored addresses, in the transaction of the current thread.
 */
@Singleton
public class AddressesService {

    private final TransactionContextManager contextManager;

    @Inject
    public AddressesService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param parentKey the encoded key of the entity the addresses belong to
     * @return detached copies of the entity's addresses (an empty list if it has none)
     */
    @SuppressWarnings("unchecked")
    public List<Address> getAddressesDetached(String parentKey) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(Address.class, "parentKey == parentKeyParam");
        query.declareParameters("String parentKeyParam");
        Collection<Address> addresses = (Collection<Address>) query.execute(parentKey);
        return new ArrayList<Address>(pm.detachCopyAll(addresses));
    }
}

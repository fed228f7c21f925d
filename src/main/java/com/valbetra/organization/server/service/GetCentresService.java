package com.valbetra.organization.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.organization.shared.model.Centre;

import java.util.List;

import javax.jdo.FetchPlan;
import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads centres in the transaction of the current thread
 */
@Singleton
public class GetCentresService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetCentresService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param centreKey
     *            the encoded key of the centre
     * @return the centre
     * @throws javax.jdo.JDOObjectNotFoundException
     *             if there is no centre with the given key
     */
    public Centre getCentreByKey(String centreKey) {
        return contextManager.getTransaction().getPersistenceManager().getObjectById(Centre.class, centreKey);
    }

    /**
     * @param idOrKey
     *            the ID or the encoded key of the centre
     * @param fullDetails
     *            whether all the fields of the centre are detached, rather than those of the default fetch group
     * @return a detached copy of the centre, or null if there is none with that ID or key
     */
    @SuppressWarnings("unchecked")
    public Centre getCentreDetached(String idOrKey, boolean fullDetails) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(Centre.class, "id == idOrKeyParam || encodedKey == idOrKeyParam");
        query.declareParameters("String idOrKeyParam");
        List<Centre> centres = (List<Centre>) query.execute(idOrKey);
        if (centres.isEmpty()) {
            return null;
        }
        if (!fullDetails) {
            return pm.detachCopy(centres.get(0));
        }
        FetchPlan fetchPlan = pm.getFetchPlan();
        fetchPlan.addGroup(FetchPlan.ALL);
        try {
            return pm.detachCopy(centres.get(0));
        } finally {
            fetchPlan.removeGroup(FetchPlan.ALL);
        }
    }
}

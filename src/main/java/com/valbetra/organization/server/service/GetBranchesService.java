package com.valbetra.organization.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.organization.shared.model.Branch;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads branches in the transaction of the current thread
 */
@Singleton
public class GetBranchesService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetBranchesService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param idOrKey
     *            the ID or the encoded key of the branch
     * @return a detached copy of the branch, or null if there is none with that ID or key
     */
    @SuppressWarnings("unchecked")
    public Branch getBranchByIdDetached(String idOrKey) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(Branch.class);
        query.setFilter("id == idOrKeyParam || encodedKey == idOrKeyParam");
        query.declareParameters("String idOrKeyParam");
        List<Branch> branches = (List<Branch>) query.execute(idOrKey);
        return branches.isEmpty() ? null : pm.detachCopy(branches.get(0));
    }
}

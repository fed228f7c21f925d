package com.valbetra.loans.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads loan accounts in the transaction of the current thread.
 */
@Singleton
public class GetLoanAccountService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetLoanAccountService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param id the id or the encoded key of the loan account
     * @param fetchGroups the fetch groups to load besides the default one, e.g. {@link LoanAccount#ALL_FETCH_GROUPS}
     * @return a detached copy of the account with the given fetch groups, or null if there is no such account
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public LoanAccount getLoanAccountById(String id, String[] fetchGroups) {
        if (id == null) {
            return null;
        }
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(LoanAccount.class, "id == idParam || encodedKey == idParam");
        query.declareParameters("String idParam");
        List<LoanAccount> accounts = (List<LoanAccount>) query.execute(id);
        if (accounts.isEmpty()) {
            return null;
        }
        Set<String> defaultGroups = new HashSet<String>(pm.getFetchPlan().getGroups());
        for (String fetchGroup : fetchGroups) {
            pm.getFetchPlan().addGroup(fetchGroup);
        }
        try {
            return pm.detachCopy(accounts.get(0));
        } finally {
            pm.getFetchPlan().setGroups(defaultGroups);
        }
    }
}

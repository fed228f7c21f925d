package com.valbetra.savings.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.savings.shared.model.SavingsAccount;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the stored savings accounts, in the transaction of the current thread.
 */
@Singleton
public class GetSavingsAccountService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetSavingsAccountService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param idOrKey the id or the encoded key of the savings account
     * @return a detached copy of the account, or null if no account has that id or key
     */
    public SavingsAccount getSavingsAccountByIdDetach(String idOrKey) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(SavingsAccount.class, "id == idParam || encodedKey == idParam");
        query.declareParameters("String idParam");
        query.setUnique(true);
        SavingsAccount account = (SavingsAccount) query.execute(idOrKey);
        return account == null ? null : pm.detachCopy(account);
    }
}

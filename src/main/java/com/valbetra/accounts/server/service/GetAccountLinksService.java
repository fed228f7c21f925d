package com.valbetra.accounts.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountLink;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.loans.shared.model.LoanAccount;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Reads the links between loan accounts and savings accounts, in the transaction of the current thread.
 */
@Singleton
public class GetAccountLinksService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetAccountLinksService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param loanAccount the loan account
     * @return a detached copy of the link of the loan account, or null if it is not linked
     */
    public AccountLink getAccountLinkDetached(LoanAccount loanAccount) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(AccountLink.class, "loanAccountKey == keyParam");
        query.declareParameters("String keyParam");
        query.setUnique(true);
        AccountLink link = (AccountLink) query.execute(loanAccount.getEncodedKey());
        return link == null ? null : pm.detachCopy(link);
    }
}

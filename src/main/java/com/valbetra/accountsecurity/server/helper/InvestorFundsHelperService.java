package com.valbetra.accountsecurity.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

/**
 * Tells whether the user of the current request may see the investor funds of loan accounts.
 */
@Singleton
public class InvestorFundsHelperService {

    private final TransactionContextManager contextManager;

    @Inject
    public InvestorFundsHelperService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * The user is the user object of the persistence manager of the current thread's transaction: a {@link User}, or
     * the {@link TransactionInfo} naming the user.
     * 
     * @return true if there is such a user and it has the permission to view investor funds details
     */
    public boolean canViewInvestorFunds() {
        if (!contextManager.hasTransaction()) {
            return false;
        }
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Object userObject = pm.getUserObject();
        User user = null;
        if (userObject instanceof User) {
            user = (User) userObject;
        } else if (userObject instanceof TransactionInfo && ((TransactionInfo) userObject).getUserKey() != null) {
            try {
                user = pm.getObjectById(User.class, ((TransactionInfo) userObject).getUserKey());
            } catch (JDOObjectNotFoundException e) {
                return false;
            }
        }
        return canViewInvestorFunds(user);
    }

    /**
     * @return true if the user has the permission to view investor funds details
     */
    public boolean canViewInvestorFunds(User user) {
        return user != null && user.can(Permission.VIEW_INVESTOR_FUNDS_DETAILS);
    }
}

package com.valbetra.accountsecurity.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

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
     * The user is the one named by the {@link TransactionInfo} of the current thread's transaction.
     * 
     * @return true if there is such a user and it has the permission to view investor funds details
     */
    public boolean canViewInvestorFunds() {
        User user = contextManager.getCurrentUser();
        return user != null && user.can(Permission.VIEW_INVESTOR_FUNDS_DETAILS);
    }
}

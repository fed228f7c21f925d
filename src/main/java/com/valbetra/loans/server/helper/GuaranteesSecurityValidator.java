package com.valbetra.loans.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

/**
 * Tells whether the user of the current request may see the securities (guarantees) of loan accounts.
 */
@Singleton
public class GuaranteesSecurityValidator {

    private final TransactionContextManager contextManager;

    @Inject
    public GuaranteesSecurityValidator(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * The user is the one named by the {@link TransactionInfo} of the current thread's transaction.
     *
     * @return true if there is such a user and it has the permission to view the details of securities
     */
    public boolean canViewSecurities() {
        User user = contextManager.getCurrentUser();
        return user != null && user.can(Permission.VIEW_SECURITIES_DETAILS);
    }
}

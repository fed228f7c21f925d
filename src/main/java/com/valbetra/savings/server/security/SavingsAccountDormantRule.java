package com.valbetra.savings.server.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.loans.shared.rpc.validator.HasAccountKey;
import com.valbetra.savings.shared.model.SavingsAccount;

import javax.jdo.PersistenceManager;

/**
 * Validates that the user may post transactions on a savings account: on a dormant account only users with the
 * permission to post transactions on dormant accounts may.
 */
@Singleton
public class SavingsAccountDormantRule {

    private final PMFProvider pmfProvider;

    @Inject
    public SavingsAccountDormantRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    /**
     * @param context the tenant and the user
     * @param subject holds the key of the savings account
     * @throws ObjectNotFoundException if no stored savings account has the key
     * @throws NotAuthorizedException if the account is dormant and the user may not post on dormant accounts
     */
    public void validate(ValidationContext context, HasAccountKey subject) throws NotAuthorizedException,
            ObjectNotFoundException {
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            SavingsAccount account = (SavingsAccount) BranchAccessUtils.getEntity(pm, SavingsAccount.class,
                    subject.getAccountKey());
            if (account.isDormant() && !context.getUser().can(Permission.POST_TRANSACTIONS_ON_DORMANT_ACCOUNTS)) {
                throw new NotAuthorizedException();
            }
        } finally {
            pm.close();
        }
    }
}

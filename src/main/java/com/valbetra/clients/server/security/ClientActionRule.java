/*
 * Authorizes an action on a stored client. The user first needs VIEW_CLIENT_DETAILS; then the
 * client is loaded by the key the request carries, and the user must have access to its assigned
 * branch.
 */
package com.valbetra.clients.server.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.rpc.validator.HasClientKey;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import javax.jdo.PersistenceManager;

/**
 * Checks that a user may act on a stored client: view client details and manage the client's branch
 */
@Singleton
public class ClientActionRule {

    private final PMFProvider pmfProvider;

    @Inject
    public ClientActionRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    public void validate(ValidationContext context, HasClientKey hasClientKey)
            throws NotAuthorizedException, ObjectNotFoundException {
        User user = context.getUser();
        // The permission is checked first, so a user without it is refused before any lookup.
        if (!user.can(Permission.VIEW_CLIENT_DETAILS)) {
            throw new NotAuthorizedException();
        }
        // The persistence manager of the request's tenant is opened here and closed in the finally
        // block, even when the lookup or the branch check throws.
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            Client client = (Client) BranchAccessUtils.getEntity(pm, Client.class, hasClientKey.getClientKey());
            BranchAccessUtils.validateBranchAccess(user, client.getAssignedBranchKey());
        } finally {
            pm.close();
        }
    }
}

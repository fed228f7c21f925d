/*
 * Authorizes an action on a stored group. The user first needs VIEW_GROUP_DETAILS; then the group
 * is loaded by the key the request carries, and the user must have access to its assigned branch.
 */
package com.valbetra.clients.server.security;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.rpc.validator.HasGroupKey;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

import javax.jdo.PersistenceManager;

/**
 * Checks that a user may act on a stored group: view group details and manage the group's branch
 */
@Singleton
public class GroupActionRule {

    private final PMFProvider pmfProvider;

    @Inject
    public GroupActionRule(PMFProvider pmfProvider) {
        this.pmfProvider = pmfProvider;
    }

    public void validate(ValidationContext context, HasGroupKey hasGroupKey)
            throws NotAuthorizedException, ObjectNotFoundException {
        User user = context.getUser();
        // The permission is checked first, so a user without it is refused before any lookup.
        if (!user.can(Permission.VIEW_GROUP_DETAILS)) {
            throw new NotAuthorizedException();
        }
        // The persistence manager of the request's tenant is opened here and closed in the finally
        // block, even when the lookup or the branch check throws.
        PersistenceManager pm = pmfProvider.getPM(context.getTenantId());
        try {
            Group group = (Group) BranchAccessUtils.getEntity(pm, Group.class, hasGroupKey.getGroupKey());
            BranchAccessUtils.validateBranchAccess(user, group.getAssignedBranchKey());
        } finally {
            pm.close();
        }
    }
}

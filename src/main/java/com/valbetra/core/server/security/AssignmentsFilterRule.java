package com.valbetra.core.server.security;

import com.google.inject.Singleton;
import com.valbetra.admin.shared.rpc.validator.HasAssignmentFilters;
import com.valbetra.admin.shared.rpc.validator.HasEntityWithAssignmentsFilter;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.User;

/**
 * Validates that the user may list the entities assigned to another user (credit officer): only an administrator or a
 * user with the permission to manage the entities assigned to other officers may.
 */
@Singleton
public class AssignmentsFilterRule {

    /**
     * @param context the tenant and the user
     * @param filtered the filter of the listed entities
     * @throws NotAuthorizedException if the filter names another user and the user may not see that user's entities
     */
    public void validate(ValidationContext context, HasEntityWithAssignmentsFilter filtered)
            throws NotAuthorizedException {
        HasAssignmentFilters filter = filtered.getAssignmentsFilter();
        User user = context.getUser();
        if (filter == null || filter.getUserFilterKey() == null || filter.getUserFilterKey().equals(user.getEncodedKey())
                || user.isAdministrator()) {
            return;
        }
        Permissions permissions = user.getPermissions();
        if (permissions == null || !Boolean.TRUE.equals(permissions.getCanManageEntitiesAssignedToOtherOfficers())) {
            throw new NotAuthorizedException();
        }
    }
}

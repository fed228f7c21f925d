/*
 * Authorizes storing the group carried by the request, without reading the store. A null group is
 * rejected with ObjectNotFoundException. A group without an encoded key needs CREATE_GROUP, one
 * with a key needs EDIT_GROUP, and the user must have access to the group's assigned branch.
 */
package com.valbetra.clients.server.security;

import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.rpc.validator.HasGroup;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

/**
 * Checks that a user may store a group: create or edit groups, and manage the group's branch
 */
@Singleton
public class GroupStoreRule {

    public void validate(ValidationContext context, HasGroup hasGroup)
            throws NotAuthorizedException, ObjectNotFoundException {
        Group group = hasGroup.getGroup();
        if (group == null) {
            throw new ObjectNotFoundException();
        }
        Permission permission = group.getEncodedKey() == null ? Permission.CREATE_GROUP : Permission.EDIT_GROUP;
        User user = context.getUser();
        if (!user.can(permission)) {
            throw new NotAuthorizedException();
        }
        // The branch checked is the one in the submitted group, since no stored copy is loaded.
        BranchAccessUtils.validateBranchAccess(user, group.getAssignedBranchKey());
    }
}

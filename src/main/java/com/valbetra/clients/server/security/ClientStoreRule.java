/*
 * Authorizes storing the client carried by the request, without reading the store. A null client
 * is rejected with ObjectNotFoundException. A client without an encoded key needs CREATE_CLIENT,
 * one with a key needs EDIT_CLIENT, and the user must have access to the client's assigned branch.
 */
package com.valbetra.clients.server.security;

import com.google.inject.Singleton;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.clients.shared.rpc.validator.HasClient;
import com.valbetra.core.server.security.BranchAccessUtils;
import com.valbetra.core.server.security.branch.ValidationContext;
import com.valbetra.core.shared.exception.NotAuthorizedException;
import com.valbetra.core.shared.exception.ObjectNotFoundException;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.core.shared.model.User;

/**
 * Checks that a user may store a client: create or edit clients, and manage the client's branch
 */
@Singleton
public class ClientStoreRule {

    public void validate(ValidationContext context, HasClient hasClient)
            throws NotAuthorizedException, ObjectNotFoundException {
        Client client = hasClient.getClient();
        if (client == null) {
            throw new ObjectNotFoundException();
        }
        Permission permission = client.getEncodedKey() == null ? Permission.CREATE_CLIENT : Permission.EDIT_CLIENT;
        User user = context.getUser();
        if (!user.can(permission)) {
            throw new NotAuthorizedException();
        }
        // The branch checked is the one in the submitted client, since no stored copy is loaded.
        BranchAccessUtils.validateBranchAccess(user, client.getAssignedBranchKey());
    }
}

package com.valbetra.api.server.helper;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.server.service.GetClientRolesService;
import com.valbetra.clients.shared.rpc.validator.HasClientRole;
import com.valbetra.core.shared.model.ClientRole;

/**
 * Provides utility methods for setting client roles on entities that might hold a client role
 */
@Singleton
public class APIClientRoleSetter {

    private final GetClientRolesService getClientRolesService;

    @Inject
    public APIClientRoleSetter(GetClientRolesService getClientRolesService) {
        this.getClientRolesService = getClientRolesService;
    }

    /**
     * Sets on the entity the client role loaded by the key of its current role,
     * or the default role for the account holder type if none is set
     */
    public void populateClientRole(HasClientRole entityWithClientRole, AccountHolderType accountHolderType) {
        ClientRole clientRole;

        // if no role is specified, the default is fetched
        if (entityWithClientRole.getClientRole() == null) {
            // The account holder type is used only here, when the entity carries no role.
            clientRole = getClientRolesService.getDefaultClientRole(accountHolderType);
        } else {
            // Only the encoded key of the sent role is used. The whole role is replaced by the one
            // loaded from the service.
            clientRole = getClientRolesService.getClientRoleById(entityWithClientRole.getClientRole().getEncodedKey());
        }

        entityWithClientRole.setClientRole(clientRole);
    }

    /**
     * Sets on the entity the client role with the given id
     */
    public void populateClientRoleByRoleId(String roleId,
            HasClientRole entityWithClientRole) {

        ClientRole clientRole = getClientRolesService.getClientRoleById(roleId);
        entityWithClientRole.setClientRole(clientRole);

    }

}

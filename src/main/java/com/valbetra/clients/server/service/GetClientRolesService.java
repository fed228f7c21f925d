package com.valbetra.clients.server.service;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.shared.model.ClientRole;

import java.util.List;

import javax.jdo.PersistenceManager;
import javax.jdo.Query;

/**
 * Loads client roles (the types of clients and groups) in the transaction of the current thread
 */
@Singleton
public class GetClientRolesService {

    private final TransactionContextManager contextManager;

    @Inject
    public GetClientRolesService(TransactionContextManager contextManager) {
        this.contextManager = contextManager;
    }

    /**
     * @param accountHolderType
     *            the kind of holder (client or group) the role is for
     * @return the first role defined for that kind of holder, or null if there is none
     */
    @SuppressWarnings("unchecked")
    public ClientRole getDefaultClientRole(AccountHolderType accountHolderType) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(ClientRole.class, "clientType == typeParam");
        query.declareParameters(AccountHolderType.class.getName() + " typeParam");
        List<ClientRole> roles = (List<ClientRole>) query.execute(accountHolderType);
        return roles.isEmpty() ? null : roles.get(0);
    }

    /**
     * @param roleKey
     *            the identifier of the role, which is its encoded key (client roles have no ID of their own)
     * @return the role, or null if there is none with that key
     */
    @SuppressWarnings("unchecked")
    public ClientRole getClientRoleById(String roleKey) {
        PersistenceManager pm = contextManager.getTransaction().getPersistenceManager();
        Query query = pm.newQuery(ClientRole.class, "encodedKey == keyParam");
        query.declareParameters("String keyParam");
        List<ClientRole> roles = (List<ClientRole>) query.execute(roleKey);
        return roles.isEmpty() ? null : roles.get(0);
    }
}

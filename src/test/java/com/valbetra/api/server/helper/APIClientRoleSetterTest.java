/*
 * Stores two client roles for a tenant, then checks how APIClientRoleSetter fills the role of an
 * API request. A request without a role gets the role of the given holder type. A request naming a
 * stored role by encoded key gets that full stored role. An unknown role ID leaves the role null.
 * The roles are written in their own persistence transaction, and the tenant's transaction context
 * is then begun for the test and ended after it.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.clients.shared.rpc.validator.HasClientRole;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.ClientRole;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class APIClientRoleSetterTest {

    /**
     * Tenant name used both for storing the roles and for the transaction context the setter runs
     * in.
     */
    private static final String TENANT = "api_client_roles";

    private final Injector injector = Guice.createInjector();
    private final TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
    /**
     * Key the datastore assigns to the group role; the test uses it to look that role up.
     */
    private String groupRoleKey;

    /** What an API request for a client or group carries. */
    private static class Request implements HasClientRole {
        /**
         * Filled by the setter under test through the HasClientRole methods.
         */
        private ClientRole clientRole;

        public ClientRole getClientRole() {
            return clientRole;
        }

        public void setClientRole(ClientRole newRole) {
            clientRole = newRole;
        }
    }

    @Before
    public void storeRoles() {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            // Deletes every stored role first, so each run starts with exactly the two roles
            // below, whatever an earlier run left.
            pm.newQuery(ClientRole.class).deletePersistentAll();
            pm.makePersistent(role("Farmer", AccountHolderType.CLIENT));
            // The encoded key is read from the persisted instance, after the datastore has
            // assigned it.
            groupRoleKey = pm.makePersistent(role("Cooperative", AccountHolderType.GROUP)).getEncodedKey();
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        // Begun after the persistence manager is closed, so the setter's lookups run in this
        // tenant's context. The @After method ends it.
        transactions.begin(new TransactionInfo(TENANT, null));
    }

    private static ClientRole role(String name, AccountHolderType type) {
        // Gson builds a role with only a name and a client type set.
        return new Gson().fromJson("{\"name\":\"" + name + "\",\"clientType\":\"" + type + "\"}", ClientRole.class);
    }

    @After
    public void endTransaction() {
        transactions.end();
    }

    @Test
    public void requestWithoutRoleGetsTheDefaultOfItsHolderTypeAndOneWithRoleGetsTheStoredRole() {
        APIClientRoleSetter setter = injector.getInstance(APIClientRoleSetter.class);

        Request noRole = new Request();
        // Farmer is the only stored CLIENT role, so it is the one a role-less client request must
        // get.
        setter.populateClientRole(noRole, AccountHolderType.CLIENT);
        assertEquals("Farmer", noRole.getClientRole().getName());

        Request withRole = new Request();
        // This role carries only the encoded key, and the setter must replace it with the stored
        // role, name included.
        withRole.setClientRole(new Gson().fromJson("{\"encodedKey\":\"" + groupRoleKey + "\"}", ClientRole.class));
        setter.populateClientRole(withRole, AccountHolderType.GROUP);
        assertEquals("Cooperative", withRole.getClientRole().getName());

        Request unknownRole = new Request();
        // An ID that matches no stored role leaves the role null rather than throwing.
        setter.populateClientRoleByRoleId("no-such-role", unknownRole);
        assertNull(unknownRole.getClientRole());
    }
}

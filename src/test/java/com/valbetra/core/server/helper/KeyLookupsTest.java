/*
 * Before each test, stores a client, a loan account held by that client, a task and a user for one
 * tenant. It then resolves them in two ways. NamesLookupService and NamesLookup turn encoded keys
 * into display names inside a transaction from TransactionContextManager. EntityKeyHelper turns
 * ids, user names or encoded keys back into encoded keys. Nothing is deleted, so a random suffix
 * keeps each run's ids and user names apart from earlier ones.
 */
package com.valbetra.core.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.api.server.helper.EntityKeyHelper;
import com.valbetra.clients.shared.model.Client;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.NamesLookupService;
import com.valbetra.core.shared.helper.KeyType;
import com.valbetra.core.shared.model.User;
import com.valbetra.core.shared.rpc.MappedResult;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.tasks.shared.model.Task;

import java.util.Arrays;
import java.util.UUID;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.junit.Before;
import org.junit.Test;

/**
 * V3: names of stored entities by their keys ({@link NamesLookup}) and keys by ids ({@link EntityKeyHelper}).
 */
public class KeyLookupsTest {

    private static final String TENANT = "test_lookups";

    private final Injector injector = Guice.createInjector();
    /**
     * The first 8 characters of a random UUID, appended to ids, user names and unknown keys so
     * each run uses fresh values.
     */
    private final String suffix = UUID.randomUUID().toString().substring(0, 8);
    private final Client client = new Client("C" + suffix, "Ana", null, "Pop");
    private final LoanAccount account = new LoanAccount("L" + suffix);
    private final Task task = new Task("Call Ana", null);
    private Object taskId;
    /**
     * The user is built by Gson from JSON that sets only its username.
     */
    private final User user = new Gson().fromJson("{\"username\":\"ana" + suffix + "\"}", User.class);
    private Object userId;

    @Before
    public void storeEntities() {
        account.setLoanName("Tractor");
        // The holder key is set from the client's getId value, not its encoded key.
        account.setAccountHolderKey(client.getId());
        account.setAccountHolderType(AccountHolderType.CLIENT);
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            // All four entities are stored in one transaction, and the id queries run before the
            // commit.
            pm.makePersistentAll(client, account, task, user);
            // The task's and user's ids are read from the store for the by-id lookups in the
            // second test.
            taskId = pm.newQuery("SELECT UNIQUE id FROM " + Task.class.getName() + " WHERE encodedKey == :key")
                    .execute(task.getEncodedKey());
            userId = pm.newQuery("SELECT UNIQUE id FROM " + User.class.getName() + " WHERE encodedKey == :key")
                    .execute(user.getEncodedKey());
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
    }

    @Test
    public void namesOfStoredEntitiesAreFoundByTheirKeys() {
        TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
        // The transaction comes from the context manager, and end in finally closes it even when
        // an assertion fails.
        Transaction tx = transactions.begin(new TransactionInfo(TENANT, null));
        try {
            NamesLookupService namesLookup = injector.getInstance(NamesLookupService.class);
            // With CLIENT_WITH_ID the name is first and last name, a dash and the client id; the
            // null middle name does not appear.
            assertEquals("Ana Pop - C" + suffix, namesLookup.getNameForKey(tx, KeyType.CLIENT_WITH_ID, client.getEncodedKey()));
            // A loan account's name is its loan name, a space and its account id.
            assertEquals("Tractor L" + suffix, namesLookup.getNameForKey(tx, KeyType.LOAN_ACCOUNT, account.getEncodedKey()));

            MappedResult result = new MappedResult();
            NamesLookup.getNamesForKeys(KeyType.CLIENT, Arrays.asList(client.getEncodedKey(), null, ""), result,
                    tx.getPersistenceManager());
            // The null and empty keys add no entry, so only the client is mapped, and plain CLIENT
            // gives the name without the id.
            assertEquals(1, result.getKeysToNamesMap().size());
            assertEquals("Ana Pop", result.getKeysToNamesMap().get(client.getEncodedKey()));
            try {
                // An unknown key throws JDOObjectNotFoundException instead of returning a name.
                namesLookup.getNameForKey(tx, KeyType.CLIENT, "unknown" + suffix);
                fail("a name was given for an unknown key");
            } catch (JDOObjectNotFoundException e) {
                // expected
            }
        } finally {
            transactions.end();
        }
    }

    @Test
    public void keysOfStoredEntitiesAreFoundByTheirIdsOrKeys() {
        EntityKeyHelper entityKeys = injector.getInstance(EntityKeyHelper.class);
        assertEquals(account.getEncodedKey(), entityKeys.getEntityKey(TENANT, "L" + suffix, LoanAccount.class));
        // The same key is found from the account's id and from its encoded key.
        assertEquals(account.getEncodedKey(), entityKeys.getEntityKey(TENANT, account.getEncodedKey(), LoanAccount.class));
        // the numeric ids of tasks
        assertEquals(task.getEncodedKey(), entityKeys.getEntityKey(TENANT, taskId.toString(), Task.class));
        assertEquals(task.getEncodedKey(), entityKeys.getEntityKey(TENANT, task.getEncodedKey(), Task.class));
        // users by their user name or numeric id
        assertEquals(user.getEncodedKey(), entityKeys.getEntityKey(TENANT, "ana" + suffix, User.class));
        assertEquals(user.getEncodedKey(), entityKeys.getEntityKey(TENANT, userId.toString(), User.class));
        // An unknown id gives null here, unlike the name lookup, which throws.
        assertNull(entityKeys.getEntityKey(TENANT, "unknown" + suffix, LoanAccount.class));
    }
}

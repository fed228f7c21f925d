/*
 * Verifies the interception installed by TransactionalModule. A method annotated @Transactional,
 * called on an injector-built object, runs inside a transaction that is committed when it returns
 * and rolled back when it throws. PermissionsStore persists a fresh Permissions through the
 * manager's current transaction and records its key, so the test can later look each key up in a
 * separate PersistenceManager. The test also checks that the method's exception reaches the caller
 * unchanged and that no transaction remains afterwards.
 */
package com.valbetra.core.server.persistence.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.google.inject.Inject;
import com.google.inject.Injector;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.Permissions;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;

import org.junit.Test;

public class TransactionalModuleTest {

    /**
     * Instances must come from the injector, because Guice intercepts methods only on objects it
     * builds itself.
     */
    public static class PermissionsStore {

        private final TransactionContextManager contextManager;

        /**
         * Key of the most recently persisted Permissions, read by the test after each call.
         */
        String lastKey;

        @Inject
        public PermissionsStore(TransactionContextManager contextManager) {
            this.contextManager = contextManager;
        }

        @Transactional
        public void store(TransactionInfo transactionInfo, boolean failAfterStoring) {
            Permissions permissions = new Permissions();
            contextManager.getTransaction().getPersistenceManager().makePersistent(permissions);
            // The key is captured before the exception is thrown, so the rolled-back entity's key
            // is still known to the test.
            lastKey = permissions.getEncodedKey();
            if (failAfterStoring) {
                throw new IllegalStateException("failed after storing");
            }
        }
    }

    @Test
    public void transactionalMethodCommitsWhenItReturnsAndRollsBackWhenItThrows() {
        Injector injector = Guice.createInjector(new TransactionalModule());
        PermissionsStore store = injector.getInstance(PermissionsStore.class);
        PMFProvider pmfProvider = injector.getInstance(PMFProvider.class);

        store.store(new TransactionInfo("test", "user"), false);
        String committedKey = store.lastKey;
        try {
            store.store(new TransactionInfo("test", "user"), true);
            fail("the exception of the method was not passed on");
        } catch (IllegalStateException e) {
            assertEquals("failed after storing", e.getMessage());
        }
        String rolledBackKey = store.lastKey;
        // Both calls must have ended their transaction, including the one that threw.
        assertFalse(injector.getInstance(TransactionContextManager.class).hasTransaction());

        // A new PersistenceManager on the same tenant sees only committed data. The first key
        // resolves, while looking up the second raises JDOObjectNotFoundException.
        PersistenceManager pm = pmfProvider.getPM("test");
        try {
            assertEquals(committedKey, ((Permissions) pm.getObjectById(Permissions.class, committedKey)).getEncodedKey());
            try {
                pm.getObjectById(Permissions.class, rolledBackKey);
                fail("the entity stored before the exception was committed");
            } catch (JDOObjectNotFoundException e) {
                // expected
            }
        } finally {
            pm.close();
        }
    }
}

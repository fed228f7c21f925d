package com.valbetra.core.server.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;

import java.util.Arrays;

import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.junit.Test;

public class PMFProviderTest {

    private final PMFProvider pmfProvider = Guice.createInjector().getInstance(PMFProvider.class);

    @Test
    public void storedEntityIsLoadedDetachedInANewPersistenceManagerOfTheSameTenantOnly() {
        Permissions permissions = new Permissions();
        permissions.setPermissions(Arrays.asList(Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.MAKE_DEPOSIT));
        permissions.setCanManageAllBranches(false);

        PersistenceManager pm = pmfProvider.getPM("test");
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            pm.makePersistent(permissions);
            tx.commit();
        } finally {
            pm.close();
        }
        String key = permissions.getEncodedKey();

        pm = pmfProvider.getPM("test");
        pm.getFetchPlan().addGroup("complete");
        Permissions loaded;
        try {
            loaded = pm.detachCopy(pm.getObjectById(Permissions.class, key));
        } finally {
            pm.close();
        }
        assertEquals(key, loaded.getEncodedKey());
        assertEquals(Arrays.asList(Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.MAKE_DEPOSIT),
                loaded.getPermissions());
        assertFalse(loaded.getCanManageAllBranches());
        assertTrue(loaded.getCanManageEntitiesAssignedToOtherOfficers());

        // another tenant has a database of its own
        pm = pmfProvider.getPM("test_other");
        try {
            pm.getObjectById(Permissions.class, key);
            fail("the entity of tenant 'test' was found in tenant 'test_other'");
        } catch (JDOObjectNotFoundException e) {
            // expected
        } finally {
            pm.close();
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void tenantIdThatIsNoDatabaseNameIsRefused() {
        pmfProvider.getPM("test;drop");
    }
}

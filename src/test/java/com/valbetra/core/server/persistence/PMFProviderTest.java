/*
 * Checks the persistence managers from PMFProvider against stored entities. Each test writes in
 * one PM, closes it, then reads in a new PM for the same tenant, detaching copies before that PM
 * closes. The first test stores Permissions and shows that a PM for another tenant cannot find it
 * by the same key. The second stores a loan and a savings product, an account under each and two
 * transactions per account, then reads every value back. The last expects a tenant id that is not
 * a database name to be refused with IllegalArgumentException.
 */
package com.valbetra.core.server.persistence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.google.inject.Guice;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Permissions;
import com.valbetra.core.shared.model.Permissions.Permission;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.savings.shared.model.SavingsAccount;
import com.valbetra.savings.shared.model.SavingsProduct;
import com.valbetra.savings.shared.model.SavingsTransaction;
import com.valbetra.savings.shared.model.SavingsTransactionType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import javax.jdo.JDOHelper;
import javax.jdo.JDOObjectNotFoundException;
import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.junit.Test;

public class PMFProviderTest {

    /**
     * The tenants test and test_other, and the refused id, all go through this single provider.
     */
    private final PMFProvider pmfProvider = Guice.createInjector().getInstance(PMFProvider.class);

    @Test
    public void storedEntityIsLoadedDetachedInANewPersistenceManagerOfTheSameTenantOnly() {
        Permissions permissions = new Permissions();
        permissions.setPermissions(Arrays.asList(Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.MAKE_DEPOSIT));
        // Set to false on purpose. The officers flag checked later is left at its default, which
        // must load back as true.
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
        // Read after commit and close; this key is what both later PMs look up.
        String key = permissions.getEncodedKey();

        pm = pmfProvider.getPM("test");
        // The fetch group named complete is added before the lookup so that detachCopy copies its
        // fields; they are read only after the PM is closed.
        pm.getFetchPlan().addGroup("complete");
        Permissions loaded;
        try {
            // The detached copy is made before close; it is the object that stays readable once
            // the PM is gone.
            loaded = pm.detachCopy(pm.getObjectById(Permissions.class, key));
        } finally {
            pm.close();
        }
        assertEquals(key, loaded.getEncodedKey());
        // The permissions must come back in the order they were stored.
        assertEquals(Arrays.asList(Permission.VIEW_LOAN_ACCOUNT_DETAILS, Permission.MAKE_DEPOSIT),
                loaded.getPermissions());
        assertFalse(loaded.getCanManageAllBranches());
        assertTrue(loaded.getCanManageEntitiesAssignedToOtherOfficers());

        // another tenant has a database of its own
        pm = pmfProvider.getPM("test_other");
        try {
            // The same key must not resolve in another tenant. JDOObjectNotFoundException is the
            // expected outcome, and any other exception fails the test.
            pm.getObjectById(Permissions.class, key);
            fail("the entity of tenant 'test' was found in tenant 'test_other'");
        } catch (JDOObjectNotFoundException e) {
            // expected
        } finally {
            pm.close();
        }
    }

    @Test
    public void loanAndSavingsProductsAccountsAndTransactionsAreLoadedDetachedWithTheirValues() {
        // This test deletes nothing, so a random suffix keeps its ids apart from rows left by
        // earlier runs.
        String suffix = UUID.randomUUID().toString().substring(0, 8);
        LoanProduct loanProduct = new LoanProduct();
        loanProduct.setId("LP" + suffix);
        loanProduct.setProductName("Tractor loans");
        LoanAccount loanAccount = new LoanAccount("L" + suffix);
        loanAccount.setLoanName("Tractor");
        loanAccount.setLoanAmount(new BigDecimal("12000"));
        loanAccount.setAccountHolderKey("holder");
        loanAccount.setAccountHolderType(AccountHolderType.CLIENT);
        SavingsProduct savingsProduct = new SavingsProduct();
        savingsProduct.setName("Holiday savings");
        SavingsAccount savingsAccount = new SavingsAccount("S" + suffix, "EUR");
        savingsAccount.setAccountHolderKey("holder");
        savingsAccount.setAccountHolderType(AccountHolderType.CLIENT);
        List<LoanTransaction> loanTransactions = new ArrayList<LoanTransaction>();
        List<SavingsTransaction> savingsTransactions = new ArrayList<SavingsTransaction>();

        PersistenceManager pm = pmfProvider.getPM("test");
        try {
            pm.currentTransaction().begin();
            // Each product is persisted first so that its encoded key exists to set on its
            // account.
            loanAccount.setProductTypeKey(pm.makePersistent(loanProduct).getEncodedKey());
            savingsAccount.setProductTypeKey(pm.makePersistent(savingsProduct).getEncodedKey());
            // The accounts are stored before their transactions, which carry the account's encoded
            // key as their parent.
            pm.makePersistentAll(loanAccount, savingsAccount);
            for (int i = 1; i <= 2; i++) {
                LoanTransaction loanTransaction = new LoanTransaction(LoanTransactionType.REPAYMENT);
                loanTransaction.setParentAccountKey(loanAccount.getEncodedKey());
                // With i at 1 and 2, the principal amounts are 100 and 200 and the deposits 50 and
                // 100; the read loop below checks them by the same index.
                loanTransaction.setPrincipalAmount(new BigDecimal(100 * i));
                loanTransactions.add(pm.makePersistent(loanTransaction));
                SavingsTransaction savingsTransaction = new SavingsTransaction(SavingsTransactionType.DEPOSIT, "EUR");
                savingsTransaction.setParentAccountKey(savingsAccount.getEncodedKey());
                savingsTransaction.setAmount(Money.from(50 * i));
                savingsTransactions.add(pm.makePersistent(savingsTransaction));
            }
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }

        pm = pmfProvider.getPM("test");
        try {
            // The account is fetched in a new PM by the encoded key kept on the original instance.
            LoanAccount account = pm.detachCopy(pm.getObjectById(LoanAccount.class, loanAccount.getEncodedKey()));
            assertTrue(JDOHelper.isDetached(account));
            assertEquals("Tractor", account.getLoanName());
            // The loan amount was set as a BigDecimal of 12000 but reads back as Money, so it is
            // compared with Money.from(12000).
            assertEquals(Money.from(12000), account.getLoanAmount());
            assertEquals("Tractor loans",
                    pm.detachCopy(pm.getObjectById(LoanProduct.class, account.getProductTypeKey())).getName());
            SavingsAccount savings = pm.detachCopy(pm.getObjectById(SavingsAccount.class, savingsAccount.getEncodedKey()));
            assertEquals("EUR", savings.getCurrencyCode());
            assertEquals("Holiday savings",
                    pm.detachCopy(pm.getObjectById(SavingsProduct.class, savings.getProductTypeKey())).getName());
            // Sets of transaction ids: if the two transactions shared an id, a set would hold only
            // one entry.
            Set<Long> loanTransactionIds = new HashSet<Long>();
            Set<Long> savingsTransactionIds = new HashSet<Long>();
            for (int i = 1; i <= 2; i++) {
                // Transactions are found by the keys of the instances kept from the writing PM, so
                // index i - 1 lines up with the amounts for i.
                LoanTransaction loanTransaction = pm.detachCopy(
                        pm.getObjectById(LoanTransaction.class, loanTransactions.get(i - 1).getEncodedKey()));
                assertEquals(LoanTransactionType.REPAYMENT, loanTransaction.getType());
                assertEquals(account.getEncodedKey(), loanTransaction.getParentAccountKey());
                assertEquals(Money.from(100 * i), loanTransaction.getPrincipalAmount());
                SavingsTransaction savingsTransaction = pm.detachCopy(
                        pm.getObjectById(SavingsTransaction.class, savingsTransactions.get(i - 1).getEncodedKey()));
                assertEquals(SavingsTransactionType.DEPOSIT, savingsTransaction.getType());
                assertEquals(savings.getEncodedKey(), savingsTransaction.getParentAccountKey());
                assertEquals(Money.from(50 * i), savingsTransaction.getAmount());
                loanTransactionIds.add(loanTransaction.getTransactionId());
                savingsTransactionIds.add(savingsTransaction.getTransactionId());
            }
            assertEquals("each transaction has an id of its own", 2, loanTransactionIds.size());
            assertEquals("each transaction has an id of its own", 2, savingsTransactionIds.size());
        } finally {
            pm.close();
        }
    }

    @Test(expected = IllegalArgumentException.class)
    public void tenantIdThatIsNoDatabaseNameIsRefused() {
        // The semicolon keeps this id from being a database name, so getPM must throw.
        pmfProvider.getPM("test;drop");
    }
}

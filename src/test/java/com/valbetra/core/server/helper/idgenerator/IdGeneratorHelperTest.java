/*
 * Stores two loan products and, under the first one, accounts with ids 1, 2, 4 and A7. It then
 * asks IdGeneratorHelper for ids after that transaction is closed. For incremental numbers the
 * pattern is the starting number, and the result is the lowest number from there that no account
 * of the product uses. For a random pattern, the result is checked only against its shape.
 */
package com.valbetra.core.server.helper.idgenerator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;

import javax.jdo.PersistenceManager;
import javax.jdo.Transaction;

import org.junit.Test;

/**
 * V2: loan account ids, incremental (the first free number) and from a random pattern, against stored accounts.
 */
public class IdGeneratorHelperTest {

    private static final String TENANT = "test_idgenerator";

    private final Injector injector = Guice.createInjector();

    @Test
    public void generatesTheFirstFreeNumberOrAnIdOfThePattern() throws Exception {
        LoanProduct product = new LoanProduct();
        // a product whose accounts have no numeric ids yet
        LoanProduct newProduct = new LoanProduct();
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        Transaction tx = pm.currentTransaction();
        try {
            tx.begin();
            pm.makePersistent(product);
            pm.makePersistent(newProduct);
            // Every loan account of the tenant is deleted first, so only the four below take up
            // ids.
            pm.newQuery(LoanAccount.class).deletePersistentAll();
            // A7 is not numeric; among 1, 2 and 4 the gap is 3.
            for (String id : new String[] { "1", "2", "4", "A7" }) {
                LoanAccount account = new LoanAccount(id);
                account.setProductTypeKey(product.getEncodedKey());
                account.setAccountHolderKey("holder");
                account.setAccountHolderType(AccountHolderType.CLIENT);
                pm.makePersistent(account);
            }
            tx.commit();
        } finally {
            if (tx.isActive()) {
                tx.rollback();
            }
            pm.close();
        }

        IdGeneratorHelper helper = injector.getInstance(IdGeneratorHelper.class);
        product.setIdGeneratorType(IdGeneratorType.INCREMENTAL_NUMBER);
        product.setIdPattern("1");
        // Starting at 1, the ids 1 and 2 are taken, so 3 is the first free number.
        assertEquals("3", helper.generateId(TENANT, product));
        product.setIdPattern("3");
        // Starting at 3 finds it free at once, so the start itself comes back.
        assertEquals("3", helper.generateId(TENANT, product));
        product.setIdPattern("20");
        // No account has id 20, so the start is returned even though it lies past the highest
        // stored id.
        assertEquals("20", helper.generateId(TENANT, product));

        product.setIdGeneratorType(IdGeneratorType.RANDOM_PATTERN);
        product.setIdPattern("@@-##");
        // Going by the regex, each @ gives a capital letter and each # a digit, with the hyphen
        // kept as it is.
        assertTrue(helper.generateId(TENANT, product).matches("[A-Z]{2}-[0-9]{2}"));
    }
}

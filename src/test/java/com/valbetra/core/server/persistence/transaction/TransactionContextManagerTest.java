/*
 * Checks that the user key given to TransactionContextManager.begin is the one
 * InvestorFundsHelperService consults when it decides whether investor funds may be viewed. A user
 * holding the VIEW_INVESTOR_FUNDS_DETAILS permission is first stored and committed in its own JDO
 * transaction, so it exists in the test tenant before any context refers to it. The loop then
 * opens one context with that user's key and one with a null key. Each context is ended in a
 * finally block, so the next round starts with no context open.
 */
package com.valbetra.core.server.persistence.transaction;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accountsecurity.server.helper.InvestorFundsHelperService;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.User;

import javax.jdo.PersistenceManager;

import org.junit.Test;

public class TransactionContextManagerTest {

    private static final String TENANT = "test";

    @Test
    public void servicesSeeTheUserOfTheTransaction() {
        Injector injector = Guice.createInjector();
        // Gson fills the nested permissions list straight from JSON by reflection, without calling
        // setters.
        User user = new Gson().fromJson("{\"permissions\":{\"permissions\":[\"VIEW_INVESTOR_FUNDS_DETAILS\"]}}", User.class);
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            pm.makePersistent(user);
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }

        TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
        InvestorFundsHelperService investorFunds = injector.getInstance(InvestorFundsHelperService.class);
        // The encoded key is known only after the commit above. The null key is the case with no
        // user attached, for which the service is expected to answer false.
        for (String userKey : new String[] { user.getEncodedKey(), null }) {
            transactions.begin(new TransactionInfo(TENANT, userKey));
            try {
                assertEquals(userKey != null, investorFunds.canViewInvestorFunds());
            } finally {
                transactions.end();
            }
        }
    }
}

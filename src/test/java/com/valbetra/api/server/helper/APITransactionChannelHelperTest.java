/*
 * Checks that APITransactionChannelHelper turns a channel id into the channel's encoded key. When
 * no id is given it falls back to the default channel from the general settings, and an unknown id
 * makes it throw InvalidTransactionChannelException. Setup commits two channels and settings that
 * name the bank channel as default, then begins the transaction context the helper reads in.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.google.gson.Gson;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.accounts.shared.exception.InvalidTransactionChannelException;
import com.valbetra.accounts.shared.model.TransactionChannel;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.GeneralSettings;

import java.util.UUID;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class APITransactionChannelHelperTest {

    private static final String TENANT = "api_channels";

    private final Injector injector = Guice.createInjector();
    private final TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
    /**
     * The random suffix keeps the channel ids apart from those stored by earlier runs; the bank id
     * is derived from the cash id.
     */
    private final String cashId = "cash_" + UUID.randomUUID().toString().substring(0, 8);
    private String cashKey;
    private String bankKey;

    @Before
    public void storeChannelsAndTheDefaultOne() {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            // All stored general settings are deleted first, which leaves the settings stored
            // below as the only ones in the tenant.
            pm.newQuery(GeneralSettings.class).deletePersistentAll();
            cashKey = pm.makePersistent(new TransactionChannel(cashId, "Cash")).getEncodedKey();
            bankKey = pm.makePersistent(new TransactionChannel("bank_" + cashId, "Bank")).getEncodedKey();
            // The default is the bank channel, so it can be told apart from the cash channel asked
            // for by id.
            pm.makePersistent(new Gson().fromJson("{\"defaultTransactionChannelKey\":\"" + bankKey + "\"}",
                    GeneralSettings.class));
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        transactions.begin(new TransactionInfo(TENANT, null));
    }

    @After
    public void endTransaction() {
        transactions.end();
    }

    @Test
    public void channelIdIsResolvedToItsKeyTheDefaultChannelServesRequestsWithoutOneAndUnknownIdsAreRefused()
            throws Exception {
        APITransactionChannelHelper helper = injector.getInstance(APITransactionChannelHelper.class);

        // A known id resolves to its own channel's key, not to the default.
        assertEquals(cashKey, helper.getTransactionChannelKeyForParameterOrDefaultOne(cashId));
        // With a null id, the default channel's key is returned.
        assertEquals(bankKey, helper.getTransactionChannelKeyForParameterOrDefaultOne(null));
        try {
            helper.getTransactionChannelKeyForParameterOrDefaultOne("no_" + cashId);
            fail("an unknown channel id was accepted");
        } catch (InvalidTransactionChannelException e) {
            // The exception's reason says that the id was invalid.
            assertEquals(InvalidTransactionChannelException.Reason.INVALID_TRANSACTION_CHANNEL_ID, e.getReason());
        }
    }
}

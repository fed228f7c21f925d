/*
 * Checks GetLoanAccountAPIHelper on a stored loan account that has one custom field value. Setup
 * builds the account with LoanAccountJsonDeserializer, commits it together with the value, and
 * begins a transaction context. The test loads the account with the helper's fetch groups and lets
 * postProcessLoanAccounts fill in the custom field values. It then serializes the helper's
 * response object and checks fields of the result.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.handler.loan.deserializer.LoanAccountJsonDeserializer;
import com.valbetra.api.server.helper.json.ValbetraGsonBuilderFactory;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.loans.shared.model.LoanAccount;

import java.util.Collections;
import java.util.List;
import java.util.UUID;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class GetLoanAccountAPIHelperTest {

    private static final String TENANT = "api_loans";

    private final Injector injector = Guice.createInjector();
    private final TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
    private final String suffix = UUID.randomUUID().toString().substring(0, 8);
    private String accountKey;

    @Before
    public void storeLoanAccountWithACustomFieldValue() {
        // The deserializer comes from the injector, and it reads the amounts, installments and
        // rate from text.
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(LoanAccount.class, injector.getInstance(LoanAccountJsonDeserializer.class)).create();
        // No client with holder key "8a1b" is stored by this setup.
        LoanAccount account = gson.fromJson("{\"id\":\"L" + suffix + "\",\"accountHolderType\":\"CLIENT\","
                + "\"accountHolderKey\":\"8a1b\",\"loanName\":\"Tractor\",\"loanAmount\":\"12000\","
                + "\"repaymentInstallments\":\"24\",\"repaymentPeriodUnit\":\"MONTHS\",\"interestRate\":\"6\","
                + "\"disbursementDetails\":{}}", LoanAccount.class);
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            accountKey = pm.makePersistent(account).getEncodedKey();
            // The value points to the account through parentKey, and its custom field is given
            // inline.
            pm.makePersistent(new Gson().fromJson("{\"parentKey\":\"" + accountKey + "\",\"value\":\"Farming\","
                    + "\"customField\":{\"id\":\"purpose_" + suffix + "\",\"type\":\"LOAN_ACCOUNT_INFO\","
                    + "\"dataType\":\"STRING\"}}",
                    CustomFieldValue.class));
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
    public void storedLoanAccountIsReturnedWithItsCustomFieldValuesForFullDetails() {
        GetLoanAccountAPIHelper helper = injector.getInstance(GetLoanAccountAPIHelper.class);
        List<String> fetchGroups = helper.getLoanAccountFetchGroupsForRetrieveAPI();
        // This call has no user in it, and the "funds" group must not be among those returned.
        assertFalse("a request without a user may not see investor funds", fetchGroups.contains("funds"));

        // The persistence manager of the open context is used, so the fetch plan applies to the
        // load below.
        PersistenceManager pm = transactions.getTransaction().getPersistenceManager();
        for (String fetchGroup : fetchGroups) {
            // Each group is added before the load, so the detached copy carries the fields those
            // groups cover.
            pm.getFetchPlan().addGroup(fetchGroup);
        }
        LoanAccount account = pm.detachCopy(pm.getObjectById(LoanAccount.class, accountKey));
        // true asks for full details; the custom field values are only checked after this call.
        helper.postProcessLoanAccounts(Collections.singletonList(account), true);

        assertEquals(1, account.getCustomFieldValues().size());
        assertEquals("Farming", account.getCustomFieldValues().get(0).getValue());
        // The custom field comes with the value, so its id can be read.
        assertEquals("purpose_" + suffix, account.getCustomFieldValues().get(0).getCustomField().getId());

        // The response object is serialized with the application's Gson settings and parsed back,
        // so the assertions see the JSON as a client would.
        JsonObject json = JsonParser.parseString(injector.getInstance(ValbetraGsonBuilderFactory.class).createGsonBuilder()
                .create().toJson(helper.createJSONLoanAccountResponse(account, true))).getAsJsonObject();
        assertEquals(accountKey, json.get("encodedKey").getAsString());
        assertEquals("Tractor", json.get("loanName").getAsString());
        // The amount comes back as the text "12000".
        assertEquals("12000", json.get("loanAmount").getAsString());
        assertFalse("the account has no settlement account", json.has("settlementAccounts"));
    }
}

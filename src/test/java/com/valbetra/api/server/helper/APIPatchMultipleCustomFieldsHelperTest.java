/*
 * Checks APIPatchMultipleCustomFieldsHelper patching custom field values of a branch. Setup
 * commits a branch and three custom fields through a persistence manager of its own, then opens
 * the transaction context that the helper runs in. Each test sends requests through patch(),
 * asserts the return status of each one, then ends the context and begins a fresh one to read back
 * what was stored. The ids get a random suffix, so fields stored by earlier runs in the same
 * tenant don't match them.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.model.APIMultipleCustomFieldValue;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.server.service.customfields.GetEntitiesWithCustomFieldsService;
import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.model.CustomField;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;

import java.util.List;
import java.util.UUID;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class APIPatchMultipleCustomFieldsHelperTest {

    private static final String TENANT = "api_patch_customfields";

    /**
     * A fresh injector per test instance; the helper, the transaction manager and the read-back
     * service all come from it.
     */
    private final Injector injector = Guice.createInjector();
    private final TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
    /**
     * The request deserializer is registered so that patch() can turn a customInformation array
     * into an APIMultipleCustomFieldValue.
     */
    private final Gson gson = new GsonBuilder().registerTypeAdapter(APIMultipleCustomFieldValue.class,
            new APIMultipleCustomFieldValue.APIMultipleCustomFieldValueJsonDeserializer()).create();
    /**
     * A user built from JSON in which the only set field is isAdministrator.
     */
    private final User administrator = new Gson().fromJson("{\"isAdministrator\":true}", User.class);
    private final String suffix = UUID.randomUUID().toString().substring(0, 8);
    private String branchKey;

    @Before
    public void storeBranchAndCustomFields() {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            // The encoded key of this branch is the target of every patch and of the read-back.
            branchKey = pm.makePersistent(new Branch("East")).getEncodedKey();
            // region_ is of type BRANCH_INFO and so belongs to branches; purpose_ is
            // LOAN_ACCOUNT_INFO and is used to show that a field of another entity type is
            // refused.
            pm.makePersistent(field("region_" + suffix, "BRANCH_INFO"));
            pm.makePersistent(field("purpose_" + suffix, "LOAN_ACCOUNT_INFO"));
            // phone_ sits in a grouped set, so its values must say which group they belong to.
            pm.makePersistent(new Gson().fromJson("{\"id\":\"phone_" + suffix + "\",\"type\":\"BRANCH_INFO\","
                    + "\"dataType\":\"STRING\",\"customFieldSet\":{\"name\":\"Phones\",\"type\":\"BRANCH_INFO\","
                    + "\"grouped\":true}}", CustomField.class));
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        // The context is begun only after the commit, so the helper sees the stored fields;
        // endTransaction closes it after each test.
        transactions.begin(new TransactionInfo(TENANT, null));
    }

    @After
    public void endTransaction() {
        transactions.end();
    }

    @Test
    public void valuesOfTheEntitysCustomFieldsAreStoredAndOthersRefusedBeforeStoring() {
        APIPatchMultipleCustomFieldsHelper helper = injector.getInstance(APIPatchMultipleCustomFieldsHelper.class);

        // An empty array is refused as a whole, before any field is looked up.
        assertEquals("INVALID_PARAMETERS", patch(helper, "[]").get("returnStatus").getAsString());
        assertEquals("INVALID_CUSTOM_FIELD_ID", patch(helper, value("nosuch_" + suffix)).get("returnStatus").getAsString());
        // A field that exists but belongs to loan accounts is refused, and the error source names
        // it.
        JsonObject otherEntity = patch(helper, value("purpose_" + suffix));
        assertEquals("INVALID_CUSTOM_FIELD_ID", otherEntity.get("returnStatus").getAsString());
        assertEquals("purpose_" + suffix, otherEntity.get("errorSource").getAsString());

        assertEquals("SUCCESS", patch(helper, value("region_" + suffix)).get("returnStatus").getAsString());

        transactions.end(); // a new transaction sees the values stored by the helper's own
        transactions.begin(new TransactionInfo(TENANT, null));
        List<CustomFieldValue> stored = injector.getInstance(GetEntitiesWithCustomFieldsService.class)
                .getCustomFieldValuesForObject(branchKey);
        // Only one value is stored: the three refused requests left nothing behind, and the
        // accepted one stored a single value.
        assertEquals(1, stored.size());
        assertEquals("North-East", stored.get(0).getValue());
    }

    @Test
    public void valuesOfGroupedFieldsNeedTheIndexOfTheirGroup() {
        APIPatchMultipleCustomFieldsHelper helper = injector.getInstance(APIPatchMultipleCustomFieldsHelper.class);
        // The JSON object is left open, so each call below can add an optional group index before
        // closing it.
        String phone = "[{\"customFieldID\":\"phone_" + suffix + "\",\"value\":\"555-0101\"";

        // Without an index the value is refused; -2 is refused as well, while 1 is accepted.
        assertEquals("INVALID_CUSTOM_FIELD_GROUP_INDEX", patch(helper, phone + "}]").get("returnStatus").getAsString());
        assertEquals("INVALID_CUSTOM_FIELD_GROUP_INDEX",
                patch(helper, phone + ",\"customFieldSetGroupIndex\":-2}]").get("returnStatus").getAsString());
        assertEquals("SUCCESS", patch(helper, phone + ",\"customFieldSetGroupIndex\":1}]").get("returnStatus").getAsString());

        transactions.end();
        transactions.begin(new TransactionInfo(TENANT, null));
        List<CustomFieldValue> stored = injector.getInstance(GetEntitiesWithCustomFieldsService.class)
                .getCustomFieldValuesForObject(branchKey);
        assertEquals(1, stored.size());
        // The group index from the request is kept on the stored value.
        assertEquals(Integer.valueOf(1), stored.get(0).getCustomFieldSetGroupIndex());
    }

    /**
     * Wraps the given array as customInformation, deserializes it, patches the branch as the
     * administrator and returns the parsed response body.
     */
    private JsonObject patch(APIPatchMultipleCustomFieldsHelper helper, String customInformation) {
        APIMultipleCustomFieldValue request =
                gson.fromJson("{\"customInformation\":" + customInformation + "}", APIMultipleCustomFieldValue.class);
        ApiHandlerResponse response =
                helper.patchMultipleCustomFields(request, TENANT, administrator, DataItemType.BRANCH, branchKey);
        return JsonParser.parseString(response.getJson(null)).getAsJsonObject();
    }

    /**
     * One value, "North-East", for the given field id.
     */
    private static String value(String customFieldId) {
        return "[{\"customFieldID\":\"" + customFieldId + "\",\"value\":\"North-East\"}]";
    }

    /**
     * A STRING field whose name equals its id, in a set named "Details" of the same entity type.
     */
    private static CustomField field(String id, String type) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"name\":\"" + id + "\",\"type\":\"" + type
                + "\",\"dataType\":\"STRING\",\"customFieldSet\":{\"name\":\"Details\",\"type\":\"" + type + "\"}}",
                CustomField.class);
    }
}

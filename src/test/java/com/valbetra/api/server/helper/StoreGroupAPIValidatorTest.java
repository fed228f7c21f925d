/*
 * Checks the group validator from GroupAPIValidatorFactory: a group's centre and credit officer
 * must belong to its assigned branch, and that branch must exist. Setup commits two branches, one
 * centre in each and a credit officer of the North branch, then begins a transaction context. Each
 * call to validate() builds a group from JSON and returns only the return status. The cases show
 * which error is reported when several parts don't match.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.group.model.JsonGroup;
import com.valbetra.api.server.handler.users.model.JSONUser;
import com.valbetra.clients.shared.model.Group;
import com.valbetra.clients.shared.model.GroupExpanded;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.server.persistence.transaction.TransactionContextManager;
import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.User;
import com.valbetra.organization.shared.model.Branch;
import com.valbetra.organization.shared.model.Centre;

import javax.jdo.PersistenceManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class StoreGroupAPIValidatorTest {

    private static final String TENANT = "api_groups";

    private final Injector injector = Guice.createInjector();
    private final TransactionContextManager transactions = injector.getInstance(TransactionContextManager.class);
    /**
     * One Gson with the user and group deserializers serves both the stored officer and the
     * requests.
     */
    private final Gson gson = new GsonBuilder()
            .registerTypeAdapter(User.class, new JSONUser.UserJsonDeserializer())
            .registerTypeAdapter(Group.class, new JsonGroup.GroupJsonDeserializer())
            .create();
    private final User administrator = gson.fromJson("{\"username\":\"admin\",\"isAdministrator\":true}", User.class);

    private String northKey;
    private String southKey;
    private String northCentreKey;
    private String southCentreKey;
    /**
     * The keys are kept so that the tests can mix a branch with the centres and officer of
     * another.
     */
    private String northOfficerKey;

    @Before
    public void storeBranchesCentreAndOfficer() {
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        try {
            pm.currentTransaction().begin();
            northKey = pm.makePersistent(new Branch("North")).getEncodedKey();
            southKey = pm.makePersistent(new Branch("South")).getEncodedKey();
            // Each centre is stored with the key of its own branch.
            northCentreKey = pm.makePersistent(new Centre("North market", northKey)).getEncodedKey();
            southCentreKey = pm.makePersistent(new Centre("South market", southKey)).getEncodedKey();
            // A credit officer assigned to the North branch.
            northOfficerKey = pm.makePersistent(gson.fromJson(
                    "{\"username\":\"officer\",\"isCreditOfficer\":true,\"assignedBranchKey\":\"" + northKey + "\"}",
                    User.class)).getEncodedKey();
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
    public void groupWithACentreOrCreditOfficerOfAnotherBranchOrAnUnknownBranchIsRefused() {
        // The factory is called with two nulls, which yields the validator used in both tests.
        BaseGroupAPIValidator validator =
                injector.getInstance(GroupAPIValidatorFactory.class).getGroupApiValidator(null, null);

        // Branch, centre and officer all North: accepted.
        assertEquals("SUCCESS", validate(validator, northKey, northCentreKey, northOfficerKey));
        // The centre and the officer both belong to North here, but the error reported is the
        // centre's, so the centre is checked before the officer.
        assertEquals("INVALID_CENTRE_KEY", validate(validator, southKey, northCentreKey, northOfficerKey));
        // Once the centre matches the South branch, the North officer is what gets refused.
        assertEquals("INVALID_CREDIT_OFFICER_KEY", validate(validator, southKey, southCentreKey, northOfficerKey));
        // The branch key matches no stored branch; both other parts are North, yet only
        // INVALID_BRANCH_KEY is reported.
        assertEquals("INVALID_BRANCH_KEY", validate(validator, "8a8a8a8a8a8a", northCentreKey, northOfficerKey));
    }

    @Test
    public void groupWithoutCentreAndCreditOfficerIsAccepted() {
        BaseGroupAPIValidator validator =
                injector.getInstance(GroupAPIValidatorFactory.class).getGroupApiValidator(null, null);

        // A group with neither a centre nor an officer needs only a known branch.
        assertEquals("SUCCESS", validate(validator, northKey, null, null));
    }

    private String validate(BaseGroupAPIValidator validator, String branchKey, String centreKey, String officerKey) {
        // gson.toJson(null) writes the JSON literal null, so a missing centre or officer becomes a
        // null field and not the text "null".
        String json = "{\"theGroup\":{\"groupName\":\"Market women\",\"assignedBranchKey\":\"" + branchKey + "\","
                + "\"assignedCentreKey\":" + gson.toJson(centreKey) + ","
                + "\"assignedUserKey\":" + gson.toJson(officerKey) + ",\"clientRole\":{\"clientType\":\"GROUP\"}}}";
        // The group is read as JsonGroup and turned into the GroupExpanded that the validator
        // takes.
        GroupExpanded group = gson.fromJson(json, JsonGroup.class).toGroupExpandedWrapper().getGroupExpanded();
        // The administrator validates the group, with null as the last argument.
        ApiHandlerResponse response = validator.validate(TENANT, administrator, group, null);
        return JsonParser.parseString(response.getJson(null)).getAsJsonObject().get("returnStatus").getAsString();
    }
}

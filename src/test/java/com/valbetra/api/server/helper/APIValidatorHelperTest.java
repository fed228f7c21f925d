/*
 * Checks APIValidatorHelper.validateDocumentActionRule against a document that a branch holds. The
 * document is found by its id or by its encoded key. An administrator passes, while a user tied to
 * another branch without rights over all branches gets 403 with INVALID_PERMISSIONS. An unknown
 * reference gets 404 with INVALID_DOCUMENT_ID. The document and its branch are committed first, in
 * a persistence manager that is closed before the helper runs.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;

import com.google.gson.Gson;
import com.google.gson.JsonParser;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.core.server.persistence.PMFProvider;
import com.valbetra.core.shared.model.User;
import com.valbetra.docs.shared.model.Document;
import com.valbetra.organization.shared.model.Branch;

import java.util.UUID;

import javax.jdo.PersistenceManager;

import org.junit.Test;

public class APIValidatorHelperTest {

    private static final String TENANT = "api_documents";

    private final Injector injector = Guice.createInjector();

    @Test
    public void documentIsFoundByIdAndCheckedAgainstTheBranchOfItsOwner() {
        // A random id, so each run finds only the document it stored.
        String documentId = "D" + UUID.randomUUID().toString().substring(0, 8);
        PersistenceManager pm = injector.getInstance(PMFProvider.class).getPM(TENANT);
        String documentKey;
        try {
            pm.currentTransaction().begin();
            String branchKey = pm.makePersistent(new Branch("West")).getEncodedKey();
            // The document names the branch as its holder through documentHolderKey and
            // documentHolderType BRANCH.
            documentKey = pm.makePersistent(new Gson().fromJson("{\"id\":\"" + documentId + "\",\"name\":\"contract.pdf\","
                    + "\"documentHolderKey\":\"" + branchKey + "\",\"documentHolderType\":\"BRANCH\"}", Document.class))
                    .getEncodedKey();
            pm.currentTransaction().commit();
        } finally {
            pm.close();
        }
        APIValidatorHelper helper = injector.getInstance(APIValidatorHelper.class);
        User administrator = new Gson().fromJson("{\"isAdministrator\":true}", User.class);
        // This user is assigned the branch key "8a8a" and lacks canManageAllBranches, so access
        // can't come from rights over all branches.
        User tellerOfAnotherBranch = new Gson().fromJson(
                "{\"assignedBranchKey\":\"8a8a\",\"permissions\":{\"canManageAllBranches\":false}}", User.class);

        assertEquals("SUCCESS", returnStatus(helper.validateDocumentActionRule(TENANT, administrator, documentId)));
        // The encoded key is accepted just as the id is.
        assertEquals("SUCCESS", returnStatus(helper.validateDocumentActionRule(TENANT, administrator, documentKey)));
        ApiHandlerResponse forbidden = helper.validateDocumentActionRule(TENANT, tellerOfAnotherBranch, documentId);
        assertEquals(HttpResponseCode.FORBIDDEN, forbidden.getHttpResponseCode());
        assertEquals("INVALID_PERMISSIONS", returnStatus(forbidden));
        // "no" in front of the id gives a reference that matches no stored document.
        ApiHandlerResponse unknown = helper.validateDocumentActionRule(TENANT, administrator, "no" + documentId);
        assertEquals(HttpResponseCode.NOT_FOUND, unknown.getHttpResponseCode());
        assertEquals("INVALID_DOCUMENT_ID", returnStatus(unknown));
    }

    /**
     * Reads returnStatus out of the response's JSON body.
     */
    private static String returnStatus(ApiHandlerResponse response) {
        return JsonParser.parseString(response.getJson(null)).getAsJsonObject().get("returnStatus").getAsString();
    }
}

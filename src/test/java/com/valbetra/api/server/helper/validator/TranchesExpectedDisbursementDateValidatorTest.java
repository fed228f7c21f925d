/*
 * Tests two tranche validators. The date-order validator gets tranches parsed from a request body.
 * The loan-tranche input-field validator gets bodies that lack a field, carry an extra one or lack
 * the loan account. Each result is read from the JSON of its ApiHandlerResponse, by its
 * returnStatus or errorSource field.
 */
package com.valbetra.api.server.helper.validator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.tranches.model.JSONTranches;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.Collections;

import org.junit.Test;

public class TranchesExpectedDisbursementDateValidatorTest {

    @Test
    public void tranchesOfARequestWithDisbursementDatesOutOfOrderAreRefused() {
        String json = "{\"tranches\":["
                + "{\"amount\":\"600\",\"expectedDisbursementDate\":\"2026-03-01\"},"
                + "{\"amount\":\"400\",\"expectedDisbursementDate\":\"2026-02-01\"}]}";
        // The body first passes the input-field validator with an empty list as its second
        // argument, so the later refusal comes from the dates alone.
        assertTrue(new TranchesInputFieldsValidator(json, Collections.<String>emptyList()).validate().isHttpOK200());
        // Tranches are parsed with the deserializer nested in JSONTranches, registered for
        // LoanTranche.
        JSONTranches request = new GsonBuilder()
                .registerTypeAdapter(LoanTranche.class, new JSONTranches.TranchesJsonDeserializer()).create()
                .fromJson(json, JSONTranches.class);

        ApiHandlerResponse response = new TranchesExpectedDisbursementDateValidator(request.getTranches()).validate();

        // The 600 tranche is due on 2026-03-01, before the 400 tranche due on 2026-02-01, so the
        // dates fall instead of rising.
        assertEquals("TRANCHES_EXPECTED_DISBURSMENT_DATES_NOT_ORDERED", returnStatus(response));
        // Reversing the list in place puts February before March, and the same tranches then pass.
        Collections.reverse(request.getTranches());
        assertTrue(new TranchesExpectedDisbursementDateValidator(request.getTranches()).validate().isHttpOK200());
    }

    @Test
    public void loanTranchesMustGiveAmountAndDateAndNothingElse() {
        ApiHandlerResponse missingAmount = new LoanTranchesInputFieldsValidator(
                "{\"loanAccount\":{\"tranches\":[{\"expectedDisbursementDate\":\"2026-02-01\"}]}}").validate();
        assertEquals("missing amount", errorSource(missingAmount));

        ApiHandlerResponse extraField = new LoanTranchesInputFieldsValidator(
                "{\"loanAccount\":{\"tranches\":[{\"amount\":\"10\",\"expectedDisbursementDate\":\"2026-02-01\","
                        + "\"fees\":\"1\"}]}}").validate();
        assertEquals("FIELD_NOT_ALLOWED", returnStatus(extraField));
        assertEquals("fees", errorSource(extraField));

        // The tranches sit at the top level with no loanAccount object around them, so the account
        // is reported as not provided.
        ApiHandlerResponse noLoan = new LoanTranchesInputFieldsValidator("{\"tranches\":[]}").validate();
        assertEquals("loan account not provided", errorSource(noLoan));
    }

    /**
     * Passes null to getJson and reads returnStatus from the parsed object; errorSource below
     * works the same way on its own field.
     */
    private static String returnStatus(ApiHandlerResponse response) {
        return JsonParser.parseString(response.getJson(null)).getAsJsonObject().get("returnStatus").getAsString();
    }

    private static String errorSource(ApiHandlerResponse response) {
        return JsonParser.parseString(response.getJson(null)).getAsJsonObject().get("errorSource").getAsString();
    }
}

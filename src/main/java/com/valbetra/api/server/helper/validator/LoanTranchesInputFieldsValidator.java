/*
 * Checks the tranches inside the loanAccount object of a request body by parsing the body,
 * locating that object and handing its text to TranchesInputFieldsValidator with no extra allowed
 * fields. A missing loanAccount gives an invalid-parameters response; otherwise a non-OK result
 * from the tranche validator is returned as is, and success otherwise.
 */
package com.valbetra.api.server.helper.validator;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.Validator;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

/**
 * Validator for validation tranches in loan json object.
 */
public class LoanTranchesInputFieldsValidator implements Validator {

    private static final String LOAN_ACCOUNT_OBJECT = "loanAccount";

    private String json;

    public LoanTranchesInputFieldsValidator(String json) {

        this.json = json;
    }

    @Override
    public ApiHandlerResponse validate() {

        JsonParser parser = new JsonParser();
        // The body must be a JSON object, since getAsJsonObject throws IllegalStateException
        // otherwise; the appkey member is dropped before the entries are scanned.
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        jsonObject.remove("appkey");
        Set<Map.Entry<String, JsonElement>> jsonInputElements = jsonObject.entrySet();
        JsonObject loanObject = getObjectFromJson(jsonInputElements, LOAN_ACCOUNT_OBJECT);
        if (loanObject == null) {
            return ApiHandlerResponseImpl.invalidParametersResponse("loan account not provided");
        }

        // The empty extra list means each tranche may carry only amount and
        // expectedDisbursementDate.
        TranchesInputFieldsValidator tranchesInputValidator = new TranchesInputFieldsValidator(loanObject.toString(), Collections.<String>emptyList());

        ApiHandlerResponse tranchesValidationResponse = tranchesInputValidator.validate();
        if (!tranchesValidationResponse.isHttpOK200()) {
            return tranchesValidationResponse;
        }

        return ApiHandlerResponseImpl.successResponse();
    }

    private JsonObject getObjectFromJson(Set<Map.Entry<String, JsonElement>> jsonInputElements, String objectName) {

        for (Map.Entry<String, JsonElement> entry : jsonInputElements) {
            if (entry.getKey().equals(objectName)) {
                // A loanAccount member that is not an object makes getAsJsonObject throw
                // IllegalStateException.
                return entry.getValue().getAsJsonObject();
            }
        }

        return null;
    }
}

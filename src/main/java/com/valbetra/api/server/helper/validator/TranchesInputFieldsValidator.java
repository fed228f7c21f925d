/*
 * Checks each object in the tranches array of a JSON body. Every tranche must have a non-empty
 * amount and expectedDisbursementDate, and may hold no field beyond those and the caller's extra
 * allowed names. The first failing tranche ends validation, and a body without a tranches member
 * passes.
 */
package com.valbetra.api.server.helper.validator;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;

import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class TranchesInputFieldsValidator implements Validator {

    public static final List<String> ALLOWED_TRANCHE_FIELDS = Arrays.asList("amount", "expectedDisbursementDate");
    /**
     * The mandatory list is the same list as the allowed one, so adding an allowed field also
     * makes it required.
     */
    private static final List<String> MANDATORY_TRANCHE_FIELDS = ALLOWED_TRANCHE_FIELDS;
    private static final String TRANCHES_OBJECT = "tranches";

    private String json;
    /**
     * Names a caller permits in tranches on top of the allowed ones; it must not be null, since
     * contains is called on it for any field outside the allowed list.
     */
    private List<String> extraAllowedTrancheFields;

    public TranchesInputFieldsValidator(String json, List<String> extraAllowedTrancheFields) {

        this.json = json;
        this.extraAllowedTrancheFields = extraAllowedTrancheFields;
    }

    @Override
    public ApiHandlerResponse validate() {

        JsonParser parser = new JsonParser();
        JsonObject jsonObject = parser.parse(json).getAsJsonObject();
        jsonObject.remove("appkey");

        JsonArray tranches = getArrayFromJson(jsonObject.entrySet(), TRANCHES_OBJECT);

        if (tranches != null) {
            for (int i = 0; i < tranches.size(); i++) {
                JsonObject tranche = tranches.get(i).getAsJsonObject();
                List<String> inputTranchFields = new LinkedList<String>();
                for (Map.Entry<String, JsonElement> tranchFields : tranche.entrySet()) {
                    inputTranchFields.add(tranchFields.getKey());
                }

                for (String mandatoryField : MANDATORY_TRANCHE_FIELDS) {
                    // The contains test runs first so tranche.get is never reached for a missing
                    // field; for a tranche {"amount": "100"} the loop returns "missing
                    // expectedDisbursementDate".
                    if (!inputTranchFields.contains(mandatoryField) || StringUtils.isEmpty(tranche.get(mandatoryField).getAsString())) {
                        return ApiHandlerResponseImpl.invalidParametersResponse("missing " + mandatoryField);
                    }
                }

                for (String inputField : inputTranchFields) {
                    // Required fields are checked before unknown ones, so a tranche that lacks a
                    // field and also holds an extra one reports the missing field.
                    if (!(ALLOWED_TRANCHE_FIELDS.contains(inputField) || extraAllowedTrancheFields.contains(inputField))) {
                        return ApiHandlerResponseImpl.badRequest(ReturnCode.FIELD_NOT_ALLOWED, inputField);
                    }
                }
            }
        }

        return ApiHandlerResponseImpl.successResponse();
    }

    private JsonArray getArrayFromJson(Set<Map.Entry<String, JsonElement>> jsonInputElements, String objectName) {

        for (Map.Entry<String, JsonElement> entry : jsonInputElements) {
            if (entry.getKey().equals(objectName)) {
                // A tranches member that is not an array makes getAsJsonArray throw
                // IllegalStateException.
                return entry.getValue().getAsJsonArray();
            }
        }

        return null;
    }
}

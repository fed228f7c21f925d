/*
 * Checks that APIHandlerValidatorChain runs its validators in list order and returns the response
 * of the first one that fails. That response is answered with HTTP 400, and its parsed JSON body
 * carries the return code, the return status and the error source. A chain whose validators all
 * pass returns HTTP 200 with the status SUCCESS.
 */
package com.valbetra.api.server.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.HttpResponseCode;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class APIHandlerValidatorChainTest {

    @Test
    public void chainReturnsTheFirstFailingResponseWithItsReturnCodeAndErrorSource() {
        final Map<String, String[]> parameters = new HashMap<String, String[]>();
        // Only "amount" is present, so the first validator passes and the second, which also asks
        // for "date", fails.
        parameters.put("amount", new String[] { "12.50" });
        Validator amountGiven = () -> ApiParamUtils.validateParams(parameters, "amount");
        Validator dateGiven = () -> ApiParamUtils.validateParams(parameters, "amount", "date");
        // This validator would answer INVALID_AMOUNT. The body asserted below holds
        // INVALID_PARAMETERS, so the chain must have stopped at the second validator.
        Validator neverReached = () -> ApiHandlerResponseImpl.badRequest(ReturnCode.INVALID_AMOUNT);

        ApiHandlerResponse response =
                new APIHandlerValidatorChain(Arrays.asList(amountGiven, dateGiven, neverReached)).validate();

        assertFalse(response.isHttpOK200());
        assertEquals(HttpResponseCode.BAD_REQUEST, response.getHttpResponseCode());
        // getJson(null) gives the body as text, which is parsed back so that single fields can be
        // asserted.
        JsonObject body = JsonParser.parseString(response.getJson(null)).getAsJsonObject();
        assertEquals(ReturnCode.INVALID_PARAMETERS.value(), body.get("returnCode").getAsInt());
        assertEquals("INVALID_PARAMETERS", body.get("returnStatus").getAsString());
        // The error source names the parameter that was missing, not the whole list asked for.
        assertEquals("date is mandatory but missing", body.get("errorSource").getAsString());

        // A chain holding only the passing validator ends with the success response.
        ApiHandlerResponse success = new APIHandlerValidatorChain(Collections.singletonList(amountGiven)).validate();
        assertTrue(success.isHttpOK200());
        body = JsonParser.parseString(success.getJson(null)).getAsJsonObject();
        assertEquals("SUCCESS", body.get("returnStatus").getAsString());
    }
}

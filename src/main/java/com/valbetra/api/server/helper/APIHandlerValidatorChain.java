package com.valbetra.api.server.helper;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.Validator;
import com.valbetra.core.shared.helper.CollectionUtils;

import java.util.List;

/**
 * This class represents a Validator chain. By calling the validate() method,
 * all the validators in the list will validate successively. The first response that is not
 * httpOK is returned; if all of them succeed, a success response is returned.
 * 
 */
public class APIHandlerValidatorChain {

    private List<Validator> chain;

    public APIHandlerValidatorChain(List<Validator> validators) {
        this.chain = validators;
    }

    public ApiHandlerResponse validate() {

        // A null chain counts as empty, so validation succeeds.
        for (Validator validator : CollectionUtils.emptyIfNull(chain)) {
            ApiHandlerResponse validationResponse = validator.validate();

            // After the first failure the remaining validators do not run, so their order sets
            // which error the caller sees.
            if (!validationResponse.isHttpOK200()) {
                return validationResponse;
            }
        }

        return ApiHandlerResponseImpl.successResponse();
    }


}

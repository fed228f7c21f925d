/*
 * Rejects a request whose tranches differ from the loan account's tranches with
 * TRANCHES_CANNOT_BE_EDITED, and lets it through when the request sent no tranches.
 */
package com.valbetra.api.server.helper.validator;

import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

public class TranchesAreEqualValidator implements Validator {

    private List<LoanTranche> jsonInputTranches;
    private List<LoanTranche> loanAccountInputTranches;

    public TranchesAreEqualValidator(List<LoanTranche> jsonInputTranches, List<LoanTranche> loanAccountInputTranches) {

        this.jsonInputTranches = jsonInputTranches;
        this.loanAccountInputTranches = loanAccountInputTranches;
    }

    @Override
    public ApiHandlerResponse validate() {

        // A null input list passes without any comparison.
        if (jsonInputTranches == null) {
            return ApiHandlerResponseImpl.successResponse();
        }

        // List.equals compares size and then each pair in order through LoanTranche.equals, so the
        // same tranches in a different order count as an edit.
        if (!jsonInputTranches.equals(loanAccountInputTranches)) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANCHES_CANNOT_BE_EDITED);
        }

        return ApiHandlerResponseImpl.successResponse();
    }
}

/*
 * Rejects tranches whose expected disbursement dates are not ascending in list order, answering
 * with TRANCHES_EXPECTED_DISBURSMENT_DATES_NOT_ORDERED; a null list passes.
 */
package com.valbetra.api.server.helper.validator;

import com.google.common.collect.Ordering;
import com.valbetra.api.server.handler.ApiHandlerResponse;
import com.valbetra.api.server.handler.ApiHandlerResponseImpl;
import com.valbetra.api.server.model.ReturnCode;
import com.valbetra.api.server.model.Validator;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.Date;
import java.util.List;

public class TranchesExpectedDisbursementDateValidator implements Validator {

    private List<LoanTranche> tranches;

    public TranchesExpectedDisbursementDateValidator(List<LoanTranche> tranches) {
        this.tranches = tranches;
    }

    @Override
    public ApiHandlerResponse validate() {

        if (tranches == null) {
            return ApiHandlerResponseImpl.successResponse();
        }

        List<Date> tranchExpectedDisbursmentDates = CollectionUtils.toList(tranches, new CollectionUtils.Collectible<LoanTranche, Date>() {
            @Override
            public Date get(LoanTranche item) {
                return item.getExpectedDisbursementDate();
            }
        });

        // isOrdered accepts equal neighbours, so dates d1, d1, d2 with d1 before d2 pass while d2,
        // d1 fails; empty and single-date lists pass, and a null date makes the natural ordering
        // throw NullPointerException.
        if (!Ordering.natural().isOrdered(tranchExpectedDisbursmentDates)) {
            return ApiHandlerResponseImpl.badRequest(ReturnCode.TRANCHES_EXPECTED_DISBURSMENT_DATES_NOT_ORDERED);
        }

        return ApiHandlerResponseImpl.successResponse();
    }
}

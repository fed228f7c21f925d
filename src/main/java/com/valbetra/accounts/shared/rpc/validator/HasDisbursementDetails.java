package com.valbetra.accounts.shared.rpc.validator;

import com.valbetra.loans.shared.model.DisbursementDetails;

/**
 * Any object which holds disbursement details.
 *
 */
public interface HasDisbursementDetails {

    /**
     * Returns the disbursement details held by this object.
     */
    DisbursementDetails getDisbursementDetails();
}

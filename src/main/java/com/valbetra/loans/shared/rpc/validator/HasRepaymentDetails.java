package com.valbetra.loans.shared.rpc.validator;

import com.valbetra.loans.shared.model.RepaymentDetails;

import java.util.List;

/**
 * Interface used by DTOs that have a {@link RepaymentDetails} field and must be used in a
 * {@link RepaymentDetailsValidator}
 */
public interface HasRepaymentDetails {
	/**
	 * Get the repayment details
	 *
	 * @return the list of repayment details
	 */
	List<RepaymentDetails> getRepaymentDetails();
}

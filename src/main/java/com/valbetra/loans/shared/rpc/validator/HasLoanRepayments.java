package com.valbetra.loans.shared.rpc.validator;

import com.valbetra.loans.shared.model.LoanRepayments;

/**
 * Interface used by DTOs that have a {@link LoanRepayments} field and must be used in a
 * {@link LoanRepaymentsAmountsValidator}
 */
public interface HasLoanRepayments {
	/**
	 * Get the loan repayments
	 *
	 * @return the loan repayments
	 */
	LoanRepayments getLoanRepayments();
}

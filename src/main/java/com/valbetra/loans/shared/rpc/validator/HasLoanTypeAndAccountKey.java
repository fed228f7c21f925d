package com.valbetra.loans.shared.rpc.validator;

import com.valbetra.loans.shared.model.LoanType;

/**
 * Interface used by DTOs that have a {@link LoanType} field and must be used in a
 * {@link LoanTypeAndAccountKeyMatchValidator}
 */
public interface HasLoanTypeAndAccountKey extends HasAccountKey, HasLoanGroupKey {
	/**
	 * Get the {@link LoanType}
	 *
	 * @return the loan type
	 */
	LoanType getLoanType();
}

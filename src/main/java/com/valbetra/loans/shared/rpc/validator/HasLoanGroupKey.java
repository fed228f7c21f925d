package com.valbetra.loans.shared.rpc.validator;

/**
 * Interface used by DTOs that have a loan group key field and must be used in a
 * {@link LoanTypeAndAccountKeyMatchValidator}
 */
public interface HasLoanGroupKey {
	/**
	 * Get the loan group key
	 *
	 * @return the loan group key
	 */
	String getLoanGroupKey();
}

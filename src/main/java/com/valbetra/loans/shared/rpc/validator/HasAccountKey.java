package com.valbetra.loans.shared.rpc.validator;

/**
 * Interface used by DTOs that have account key and must be used in a
 * {@link LoanTypeAndAccountKeyMatchValidator}
 */
public interface HasAccountKey {
	/**
	 * Get the account key
	 *
	 * @return key of the account
	 */
	String getAccountKey();
}

package com.valbetra.loans.shared.rpc.validator;

import com.valbetra.loans.shared.model.LoanAccount;

/**
 * Interface used by DTOs that have a {@link LoanAccount} field and must be used in a
 * {@link LoanRepaymentsAmountsValidator}
 */
public interface HasLoanAccount {
	/**
	 * Get the {@link LoanAccount}
	 *
	 * @return the loan account
	 */
	LoanAccount getLoanAccount();
}

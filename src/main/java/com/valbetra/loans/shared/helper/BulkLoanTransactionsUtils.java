/*
 * Exposes one immutable set of eight loan transaction types through a static getter.
 */
package com.valbetra.loans.shared.helper;

import com.google.common.collect.Sets;
import com.valbetra.loans.shared.model.LoanTransactionType;

import java.util.Set;

public final class BulkLoanTransactionsUtils {

    /**
     * Built as an immutable enum set, so the single shared instance handed out by the getter
     * cannot be changed by callers.
     */
    private static final Set<LoanTransactionType> BULK_REVERSE_TRANSACTION_TYPES = Sets.immutableEnumSet(LoanTransactionType.DISBURSMENT,
	    LoanTransactionType.REPAYMENT,
	    LoanTransactionType.INTEREST_APPLIED,
	    LoanTransactionType.FEE,
	    LoanTransactionType.PENALTY_APPLIED,
	    LoanTransactionType.INTEREST_DUE_REDUCED,
	    LoanTransactionType.FEES_DUE_REDUCED,
	    LoanTransactionType.PENALTIES_DUE_REDUCED);

    private BulkLoanTransactionsUtils() {

    }

    public static Set<LoanTransactionType> getBulkReverseTransactionsTypes() {
	return BULK_REVERSE_TRANSACTION_TYPES;
    }
}

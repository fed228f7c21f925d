/*
 * Checks a list of loan tranches against several rules, each returning false at the first tranche
 * or pair that breaks it: positive amounts, amounts whose decimals suit the product's rounding,
 * disbursed tranches listed before undisbursed ones, and strictly ascending expected disbursement
 * dates. The check of the tranches' total against the loan amount is left to subclasses, which
 * report it as a Reason.
 */
package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanTranche;

import java.math.BigDecimal;
import java.util.List;

public abstract class BaseLoanTrancheValidator {

    public enum Reason {
	TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT,
	TRANCHES_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT
    }

    public abstract Reason validateTranchesTotalAmount(List<LoanTranche> tranches, Money loanAmount);

    public boolean validateTranchesAmountsForDecimals(final List<LoanTranche> tranches, final LoanProduct loanProduct) {
	for (LoanTranche tranche : tranches) {
	    if (!LoanValidator.loanAmountDecimalsWithRoundingIsValid(loanProduct, Money.from(tranche.getAmount()))) {
		return false;
	    }
	}
	return true;
    }

    /**
     * Every pair is compared, so any undisbursed tranche ahead of a disbursed one fails; e.g.
     * [disbursed, pending, disbursed] fails on the pair (1, 2).
     */
    public boolean validateDisbursedTranchesFirst(final List<LoanTranche> tranches) {
	for (int i = 0; i < tranches.size() - 1; i++) {
	    for (int j = i + 1; j < tranches.size(); j++) {
		final LoanTranche tranche1 = tranches.get(i);
		final LoanTranche tranche2 = tranches.get(j);
		if (!tranche1.isDisbursed() && tranche2.isDisbursed()) {
		    return false;
		}
	    }
	}
	return true;
    }

    public boolean validateExpectedDisbursementDate(final List<LoanTranche> tranches) {
	// An empty or one-element list passes, since neither loop runs.
	for (int i = 0; i < tranches.size() - 1; i++) {
	    for (int j = i + 1; j < tranches.size(); j++) {
		final LoanTranche tranche1 = tranches.get(i);
		final LoanTranche tranche2 = tranches.get(j);
		// tranche1 has the same expectedDisbursementDate or is after tranche2 => not valid
		if (tranche1.getExpectedDisbursementDate().compareTo(tranche2.getExpectedDisbursementDate()) >= 0) {
		    return false;
		}
	    }
	}
	return true;
    }

    public boolean validateTranchesAmounts(final List<LoanTranche> tranches) {
	for (LoanTranche tranche : tranches) {
	    // A zero amount fails as well as a negative one.
	    if (tranche.getAmount().compareTo(BigDecimal.ZERO) <= 0) {
		return false;
	    }
	}
	return true;
    }
}

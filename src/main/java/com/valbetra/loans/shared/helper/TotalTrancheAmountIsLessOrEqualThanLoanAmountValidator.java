package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.List;

/**
 * Validates that the total tranche amount is at most equal with the loan amount
 */
public class TotalTrancheAmountIsLessOrEqualThanLoanAmountValidator extends BaseLoanTrancheValidator {

    @Override
    public BaseLoanTrancheValidator.Reason validateTranchesTotalAmount(List<LoanTranche> tranches, Money loanAmount) {
        Money totalTranchesAmount = LoanTrancheHelper.getTranchesTotalAmount(tranches);
        // An equal total passes. For example, tranches of 300 and 200 pass against a loan of 500
        // or 600, but fail against 400.
        if (totalTranchesAmount.isMoreThan(loanAmount)) {
            return BaseLoanTrancheValidator.Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT;
        }
        return null;
    }
}

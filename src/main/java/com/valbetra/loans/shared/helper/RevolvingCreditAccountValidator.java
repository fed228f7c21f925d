package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.rpc.exception.DisbursementWithZeroLoanAmountException;
import com.valbetra.loans.shared.rpc.exception.LoanDisbursementException;

/**
 *  Utility class to hold common validations done on a revolving credit account.
 */
public class RevolvingCreditAccountValidator {

    /**
     * Checks if the amount to disburse is valid, because if the entered amount is null or not
     * positive the disbursal is not valid. Moreover the amount to be disbursed is
     * validated against the one the account still has available for disbursement. Whenever the
     * capitalized fees have value then they are also added to the disbursed amount when validating
     * the amount that is being disbursed.
     *
     * @param amountToDisburse      the amount to disburse, required
     * @param capitalizedFees       the fees to be capitalized with the amount to be disbursed, if present
     * @param account               the loan account that owns the disbursement
     * @param product               the product against which the disbursement is validated
     * @throws DisbursementWithZeroLoanAmountException if the amount is null, zero or negative
     * @throws LoanDisbursementException               if the disbursement amount is greater than
     *                                                 the amount available for disbursement
     */
    public static void validateDisbursementAmount(Money amountToDisburse, Money capitalizedFees,
                                                  LoanAccount account, LoanProduct product)
            throws DisbursementWithZeroLoanAmountException, LoanDisbursementException {
        // A missing or non-positive amount is not allowed
        if (amountToDisburse == null || !amountToDisburse.isPositive()) {
            // The null check runs first, so isPositive is never called on null. Zero and negative
            // amounts get the same reason as a missing one.
            throw new DisbursementWithZeroLoanAmountException(
                    DisbursementWithZeroLoanAmountException.Reason.DISBURSE_WITH_ZERO_AMOUNT_NOT_ALLOWED);
        }

        // validate the disbursed amount against the maximum allowed for disbursement
        validateDisbursementAmountAvailability(amountToDisburse, capitalizedFees, account, product);
    }

    /**
     * Used to validate the disbursed amount against the one available ( i.e not disbursed yet) on
     * the account.
     *
     * @param amountToDisburse the amount that is being disbursed
     * @param capitalizedFees  the fees to be capitalized
     * @param account          the loan account that owns the disbursement
     * @param product          the product against which the disbursement is validated
     * @throws LoanDisbursementException if the disbursement amount is greater than the amount
     *                                   available for disbursement
     */
    public static void validateDisbursementAmountAvailability(Money amountToDisburse, Money capitalizedFees,
                                                              LoanAccount account, LoanProduct product)
            throws LoanDisbursementException {
        Money availableAmount = LoansAccountDisbursementUtils.getAmountToDisburse(account, product);
        Money totalDisbursedAmount = Money.from(amountToDisburse);
        // Zero or negative fees are ignored, never subtracted. For example, 900 with 150 fees
        // against 1000 available totals 1050 and fails; 900 without fees passes.
        boolean hasCapitalizedFees = capitalizedFees != null && capitalizedFees.isPositive();
        if (hasCapitalizedFees) {
            // When there are capitalized fees, add them to the total disbursed amount
            // when validating against the allowed for disbursement amount
            totalDisbursedAmount = totalDisbursedAmount.add(capitalizedFees);
        }
        // Only a strictly larger total fails; a total equal to the available amount is accepted.
        if (totalDisbursedAmount.isMoreThan(availableAmount)) {
            // The disbursed amount is invalid i.e more than the maximum allowed for disbursement
            LoanDisbursementException loanDisbursementException = new
                    LoanDisbursementException(LoanDisbursementException.Reason.AMOUNT_MORE_THAN_AVAILABLE_AMOUNT);

            // Details for the error explanation
            loanDisbursementException.setAvailableAmount(availableAmount);
            // The reported total includes any capitalized fees, and the flag tells whether it
            // does.
            loanDisbursementException.setTotalDisbursedAmount(totalDisbursedAmount);
            loanDisbursementException.setHasCapitalizedFees(hasCapitalizedFees);

            throw loanDisbursementException;
        }
    }
}

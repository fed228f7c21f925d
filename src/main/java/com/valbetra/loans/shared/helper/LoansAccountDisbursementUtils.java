package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.core.shared.helper.ProductAvailabilityUtils;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.LoanTranche;

public final class LoansAccountDisbursementUtils {

    private LoansAccountDisbursementUtils() {}

    /**
     * Returns whether the disbursement of a loan account can have multiple tranches or not
     * 
     * @param loanProduct the loan product
     */
    public static boolean canHaveMultipleDisbursementTranches(LoanProduct loanProduct) {
        return canHaveMultipleDisbursementTranches(loanProduct.getLoanProductType(), loanProduct.getInterestCalculationMethod(),
                ProductAvailabilityUtils.getProductAvailability(loanProduct), loanProduct.isFundingSourceEnabled());
    }

    /**
     * Returns whether the disbursement of a loan account can have multiple tranches or not
     * 
     *
     * @param loanProductType the loan product type
     * @param interestCalculationMethod the interest calculation method
     * @param productAvailability an instance of {@link ProductAvailability} that defines the
     *        availability of the product
     * @param isInvestorFundsEnabled whether the investor funds feature is enabled for the product
     */
    public static boolean canHaveMultipleDisbursementTranches(LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod, final ProductAvailability productAvailability, final boolean isInvestorFundsEnabled) {
        // Investor-funded products never get multiple tranches, whatever their type or interest
        // method.
        if (isInvestorFundsEnabled) {
            return false;
        }
        boolean hasTranchedDynamicRepaymentSchedule = loanProductType != null && loanProductType.isTranchedLoan();
        // productAvailability is dereferenced only when the method is DECLINING_BALANCE, so it
        // must be non-null then. Products available for hybrid groups are excluded.
        boolean hasDecliningBalanceInterestCalculation = interestCalculationMethod != null && interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE && !productAvailability.isForHybridGroups();
        return hasTranchedDynamicRepaymentSchedule && hasDecliningBalanceInterestCalculation;
    }

    public static boolean canBeDisbursed(LoanAccount account, LoanProduct product, Money capitalizedFeesAmount) {
        // Order matters: a locked account is never disbursable, even if approved.
        if (account.isLocked()) {
            return false;
        }
        if (account.isApproved()) {
            return true;
        }
        // Approved accounts and active partially disbursed accounts pass without any amount check.
        if (account.isActive() && account.isPartiallyDisbursed()) {
            return true;
        }
        boolean hasAvailableAmountForDisbursement = hasAvailableAmountForDisbursement(account, product, capitalizedFeesAmount);
        // Any other active account needs undisbursed amount left, and either no tranches or a
        // tranche still pending.
        if (account.isActive() && hasAvailableAmountForDisbursement && (!account.hasTranches() || account.getFirstTrancheToDisburse() != null)) {
            return true;
        }

        return false;
    }

    public static boolean hasAvailableAmountForDisbursement(LoanAccount account, LoanProduct product, Money capitalizedFeesAmount) {
        Money disbursedAmount = getDisbursedAmount(account, product);
        // For non-revolving products capitalized fees are taken off the disbursed figure. For
        // example, principal balance plus paid of 1000, fees of 50 and a loan amount of 1000 give
        // 950, which is still below the loan amount.
        if (! product.isRevolvingCredit()) {
            disbursedAmount = disbursedAmount.subtract(capitalizedFeesAmount);
        }
        // A partially disbursed account always reports false here.
        return !account.isPartiallyDisbursed() && disbursedAmount.isLessThan(account.getLoanAmount());
    }

    /**
     * Returns the amount to be disbursed
     * 
     * @param account the loan account
     * @param product the loan product
     * @return the amount to disburse
     */
    public static Money getAmountToDisburse(LoanAccount account, LoanProduct product) {
        // A pending tranche's own amount takes precedence. Otherwise the rest of the loan amount
        // is used: a 1000 loan with 400 disbursed gives 600.
        if (account.hasTranches()) {
            LoanTranche tranche = account.getFirstTrancheToDisburse();
            if (tranche != null) {
                return tranche.getMoneyAmount();
            }
        }

        Money disbursedAmount = getDisbursedAmount(account, product);
        return account.getLoanAmount().subtract(disbursedAmount);
    }

    /**
     * Returns the disbursed amount
     * 
     * @param account the loan account
     * @param product the loan product
     * 
     * @return the disbursed amount
     */
    public static Money getDisbursedAmount(LoanAccount account, LoanProduct product) {
        // Revolving credit counts only the outstanding principal. Other products also add the
        // principal already paid back.
        if (product.isRevolvingCredit()) {
            return account.getPrincipalBalance();
        } else {
            return account.getPrincipalBalance()
                    .add(account.getPrincipalPaid());
        }
    }
}

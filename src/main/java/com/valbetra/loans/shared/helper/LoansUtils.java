package com.valbetra.loans.shared.helper;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accountsecurity.shared.helper.InvestorFundsUtils;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.InterestApplicationMethod;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.Arrays;
import java.util.List;

/**
 * Stateless static helpers for loan account and product rules.
 */
public final class LoansUtils {

    private LoansUtils() {}

    public static List<AccountState> getNewAccountInitialStates() {
        // A new fixed-size list is built on each call, so callers cannot add to it or remove from
        // it.
        return Arrays.asList(AccountState.PENDING_APPROVAL, AccountState.PARTIAL_APPLICATION);
    }

    public static boolean isAccountInInitialState(LoanAccount loanAccount) {
        // Only PENDING_APPROVAL and PARTIAL_APPLICATION count as initial states.
        return getNewAccountInitialStates().contains(loanAccount.getAccountState());
    }

    /**
     * Gets the default loan amount value for a loan account based on the loan product
     * configuration
     *
     * @param loanProduct the product
     *
     * @return the default loan amount, or <code>null</code> if no default was set and the amount
     *         isn't fixed
     */
    public static Money getDefaultLoanAmount(LoanProduct loanProduct) {
        // Precedence is the explicit default first, then the minimum amount when the amount is
        // fixed, otherwise null.
        if (loanProduct.getDefaultLoanAmount() != null) {
            return loanProduct.getDefaultLoanAmount();

        } else if (loanProduct.isLoanAmountIsFixed()) {
            return loanProduct.getMinLoanAmount();
        }

        // no default and amount not fixed
        return null;
    }

    public static InterestChargeFrequencyMethod getPenaltiesChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency, LoanPenaltyCalculationMethod penaltyCalculationMethod) {
        // Only OUTSTANDING_PRINCIPAL penalties follow the interest charge frequency. Every other
        // method, NONE included, gets EVERY_DAY.
        if (penaltyCalculationMethod == LoanPenaltyCalculationMethod.OUTSTANDING_PRINCIPAL) {
            return interestChargeFrequency;
        } else {
            return InterestChargeFrequencyMethod.EVERY_DAY;
        }
    }

    public static boolean hasPenaltiesEnabled(LoanProduct product) {
        // Any method other than NONE counts as enabled, and that includes a null method.
        return product.getLoanPenaltyCalculationMethod() != LoanPenaltyCalculationMethod.NONE;
    }

    /**
     * Return the {@link RepaymentScheduleMethod} method based on the given {@link LoanProductType}
     * 
     * @param loanProductType <code>LoanProductType</code> the loan product type to check
     * 
     * @return <code>RepaymentScheduleMethod</code> the repayment schedule method for the given loan
     *         product type
     * 
     * @throws RuntimeException when {@link RepaymentScheduleMethod} couldn't be detected based on the
     *             loan product type
     */
    public static RepaymentScheduleMethod getRepaymentScheduleMethodForLoanProductType(LoanProductType loanProductType) {
        // Checks run in the order dynamic, fixed, payment plan. A type that matches none of them
        // throws instead of returning null.
        if (loanProductType.isDynamic()) {
            return RepaymentScheduleMethod.DYNAMIC;
        }

        else if (loanProductType.isFixedTermLoan()) {
            return RepaymentScheduleMethod.FIXED;
        }

        else if (loanProductType.isPaymentPlan()) {
            return RepaymentScheduleMethod.NONE;
        }
        throw new RuntimeException("Unable to detect the RepaymentScheduleMethod for LoanProductType: " + loanProductType);
    }

    /**
     * Based on the given parameters, this method returns true if accrual accounting is being used and
     * if the loan is interest bearing, else false
     * 
     * @param accountingMethod the accounting method
     * @param interestApplicationMethod the interest application method
     * @param loanProductType <code>LoanProductType</code> the loan product type to check
     * 
     * @return True if the "Interest Accrued" method is available; else, false
     */
    public static boolean isInterestAccruedMethodAvailable(AccountingMethod accountingMethod, InterestApplicationMethod interestApplicationMethod, LoanProductType loanProductType) {
        // All three arguments must be non-null. Payment plans bear no interest, so they never
        // qualify.
        boolean isAccrualAccounting = accountingMethod.isAccrual();
        boolean isOnRepaymentApplication = interestApplicationMethod.isOnRepayment();
        boolean hasInterest = !loanProductType.isPaymentPlan();

        return isAccrualAccounting && isOnRepaymentApplication && hasInterest;
    }

    /**
     * Checks whether the loan account can have target principal payment settings or not
     *
     * @param product the loan product
     */
    public static boolean canHavePrincipalPaymentSettings(LoanProduct product) {
        return product.isRevolvingCredit();
    }

    /**
     * Returns whether the principal payment settings can be edited for the given account or not
     *
     * @param loanAccount the loan account
     */
    public static boolean canEditPrincipalPaymentSettings(LoanAccount loanAccount) {
        // Editing is allowed in either initial state or while active; any other state gives false.
        return isAccountInInitialState(loanAccount) || loanAccount.isActive();
    }

    /**
     * Is number of installment adjustable.
     *
     * @param loanProduct the loan product
     * @return true, if is number of installment adjustable
     */
    public static boolean isNumberOfInstallmentAdjustable(LoanProduct loanProduct) {

        final List<RepaymentScheduleEditOption> repaymentScheduleEditOptions = loanProduct.getRepaymentScheduleEditOptions();
        // Only ADJUST_NUMBER_OF_INSTALLMENTS matters. The edit options list must be non-null.
        final boolean numberOfInstallmentsAdjustable = repaymentScheduleEditOptions.contains(RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS);

        return numberOfInstallmentsAdjustable;
    }

    /**
     * Indicates if the interest rate field on the loan account should be populated.
     * 
     * If the loan account is not linked to a product with investor funds feature, this will return
     * always true.
     * 
     * If the loan account is linked to a product with investor funds feature, it returns whether the
     * whole loan amount is covered by the investor funds.
     * 
     * @return true if the interest rate field should be populated
     */
    public static boolean shouldBeInterestRatePopulated(LoanProduct product, LoanAccount account) {
        // Only products with a fixed funder interest commission depend on investor coverage; all
        // others always populate the rate.
        if (!product.isFixedFunderInterestCommission()) {
            return true;
        }

        boolean isAllAmountCoveredByInvestors = InvestorFundsUtils.isAllAmountCovered(account.getLoanAmount(), account.getFunds());
        return isAllAmountCoveredByInvestors;
    }

    /**
     * Checks is the interest rate on the loan account can be edited
     *
     * @param product the product
     * @param loanAccount the loan account
     *
     * @return <code>true</code> if the interest rate can edit be edited
     */
    public static boolean canEditInterestRateOnLoanAccount(LoanProduct product, LoanAccount loanAccount) {
        boolean isRevolvingCredit = product.isRevolvingCredit();
        // Both conditions are required. The account's interest rate source must be non-null.
        boolean isFixedInterestRate = loanAccount.getInterestRateSource()
                .isFixed();
        return isRevolvingCredit && isFixedInterestRate;
    }
}

package com.valbetra.loans.shared.helper;

import com.google.common.collect.Lists;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.PrepaymentAcceptance;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class for handling repayment scheduling settings for Loan Products, more specific the handling of different
 * loan products scenarios.
 */
public class LoanProductRepaymentSchedulingHelper {

    /**
     * Arrays.asList gives a fixed-size list, and this one instance is returned to every caller, so
     * callers must not resize it.
     */
    private static final List<DecliningBalancePrepaymentRecalculation> ONLY_NO_RECALCULATION_OPTION = Arrays
            .asList(DecliningBalancePrepaymentRecalculation.NO_RECALCULATION);

    /**
     * Against the loan product scenario, returns the relevant
     * {@link DecliningBalancePrepaymentRecalculation} strategies applicable to the product.
     * 
     * @param loanProductType {@link LoanProductType}
     * @param interestCalculationMethod {@link InterestCalculationMethod}
     * @param amortizationMethod {@link AmortizationMethod}
     * @param actualUsedPrepaymentRecalculation {@link DecliningBalancePrepaymentRecalculation}
     * @return {@link List} of {@link DecliningBalancePrepaymentRecalculation}
     */
    public static List<DecliningBalancePrepaymentRecalculation> getPrepaymentRecalculationValues(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod, AmortizationMethod amortizationMethod,
            DecliningBalancePrepaymentRecalculation actualUsedPrepaymentRecalculation) {
        // This check must stay first. It also returns for a null interest method, so the filter
        // below never sees null. Dynamic flat products with balloon payments pass through to the
        // balloon branch.
        if (hasProductOnlyNoRecalculationOption(loanProductType, interestCalculationMethod, amortizationMethod)) { return ONLY_NO_RECALCULATION_OPTION; }

        // Balloon payments get their own short list instead of the filtered enum.
        if (isBalloonPayment(amortizationMethod)) {
            return getBalloonPaymentPrepaymentRecalculationValues(interestCalculationMethod, actualUsedPrepaymentRecalculation);
        }

        List<DecliningBalancePrepaymentRecalculation> values = Lists.newArrayList();

        // Every enum value is offered in declaration order. Only the reduce number of installments
        // variants are filtered out.
        for (DecliningBalancePrepaymentRecalculation option : DecliningBalancePrepaymentRecalculation.values()) {
            boolean optionAvailable = true;

            if (option.isReduceNumberOfInstallments()) {
                optionAvailable = isReduceNumberOfInstallmentOptionAvailable(option, interestCalculationMethod, actualUsedPrepaymentRecalculation);
            }

            if (optionAvailable) {
                values.add(option);
            }
        }

        return values;
    }

    /**
     * @return a list of {@link LatePaymentRecalculationMethod}s available for the given product elements and their
     *         states from the loan flow.
     */
    public static List<LatePaymentRecalculationMethod> getAvailableLatePaymentRecalculationMethods(
            PrepaymentAcceptance prepaymentAcceptance, LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod,
            RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod, ElementsRecalculationMethod elementsRecalculationMethod,
            AmortizationMethod amortizationMethod, DecliningBalancePrepaymentRecalculation prepaymentRecalculationMethod) {

        // INCREASE_OVERDUE_INSTALLMENTS always comes first whenever more than one method is
        // offered.
        List<LatePaymentRecalculationMethod> availableMethods = new ArrayList<LatePaymentRecalculationMethod>();
        // balloon payments or reduce number of installments as grace can only increase the last installment
        if (amortizationMethod.isBalloonPayment()
                || prepaymentRecalculationMethod == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE) {
            availableMethods.add(LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT);
            return availableMethods;
        }

        availableMethods.add(LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS);
        // Only dynamic products with declining balance discounted interest may also increase the
        // last installment. Even then, they must either accept no prepayments or have a fixed
        // total, meaning the remainder is rounded into the last repayment and the total expected
        // is fixed.
        if (loanProductType.isDynamic()
                && (interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED)) {
            final boolean hasFixedTotal = (roundingRepaymentScheduleMethod == RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT &&
                    elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED);
            if (prepaymentAcceptance == PrepaymentAcceptance.NO_PREPAYMENTS || hasFixedTotal) {
                availableMethods.add(LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT);
            }
        }
        return availableMethods;
    }

    /**
     * @param loanProductType {@link LoanProductType}
     * @param prepaymentrecalculationMethod {@link DecliningBalancePrepaymentRecalculation}
     * @return whether this setting is necessary, managed behind the scene
     */
    public static boolean isAutomaticApplyInterestOnPrepaymentRequired(LoanProductType loanProductType, DecliningBalancePrepaymentRecalculation prepaymentrecalculationMethod) {
        // True only for dynamic, non revolving products whose prepayment recalculation is
        // REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE.
        return canProductHaveReduceNumberOfInstallments(loanProductType)
                && prepaymentrecalculationMethod == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE;
    }

    /**
     * @param actualUsedPrepaymentRecalculation {@link DecliningBalancePrepaymentRecalculation}
     * @return <code>true</code> if the product uses the deprecated {@link DecliningBalancePrepaymentRecalculation#
     *         REDUCE_NUMBER_OF_INSTALLMENTS}, <code>false</code> otherwise
     */
    private static boolean isProductUsingDeprecatedReduceNumberOfInstallments(DecliningBalancePrepaymentRecalculation actualUsedPrepaymentRecalculation) {
        // A null setting counts as not using the deprecated option.
        return actualUsedPrepaymentRecalculation != null
                && actualUsedPrepaymentRecalculation == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    /**
     * @param loanProductType {@link LoanProductType}
     * @return <code>true</code> if the product can have the reduce number of installment prepayment strategy,
     *         <code>false</code> otherwise
     */
    private static boolean canProductHaveReduceNumberOfInstallments(LoanProductType loanProductType) {
        return loanProductType.isDynamic() && !loanProductType.isRevolvingCredit();
    }

    /**
     * @param loanProductType {@link LoanProductType}
     * @param interestCalculationMethod {@link InterestCalculationMethod}
     * @return <code>true</code> if the product has only one prepayment strategy available( that is no recalculation ).
     *         It will return <code>false</code> for dynamic products with balloon payment amortization method
     */
    private static boolean hasProductOnlyNoRecalculationOption(LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod,
            AmortizationMethod amortizationMethod) {
        // Non-dynamic and revolving credit products only ever get NO_RECALCULATION, whatever the
        // amortization method.
        if (!loanProductType.isDynamic() || loanProductType.isRevolvingCredit()) { return true; }

        // A null interest method counts as flat. A null amortization method counts as neither
        // balloon nor optimized.
        final boolean flatInterestCalculation = interestCalculationMethod == null || interestCalculationMethod.isFlat();
        final boolean optimizedPayments = amortizationMethod != null && amortizationMethod.isOptimizedPayments();

        // Example: dynamic with flat interest and balloon payments gives false, so the balloon
        // list is used. Dynamic with optimized payments gives true.
        if ((flatInterestCalculation && !isBalloonPayment(amortizationMethod)) || optimizedPayments) {
            // There is only one prepayment recalculation option available in these cases
            return true;
        }

        return false;
    }

    /**
     * @param amortizationMethod {@link AmortizationMethod}
     * @return <code>true</code> if the amortization method is balloon payment, <code>false</code> otherwise
     */
    private static boolean isBalloonPayment(AmortizationMethod amortizationMethod) {
        return amortizationMethod != null && amortizationMethod.isBalloonPayment();
    }

    /**
     * Returns the prepayment recalculation strategies available for balloon payments
     * 
     * @param interestCalculationMethod {@link InterestCalculationMethod}
     * @param actualUsedPrepaymentRecalculation {@link DecliningBalancePrepaymentRecalculation}
     * @return {@link List} of {@link DecliningBalancePrepaymentRecalculation}
     */
    private static List<DecliningBalancePrepaymentRecalculation> getBalloonPaymentPrepaymentRecalculationValues(
            InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation actualUsedPrepaymentRecalculation) {
        List<DecliningBalancePrepaymentRecalculation> values = Lists.newArrayList();

        // Declining balance discounted products list the deprecated option only when they already
        // use it, and always ahead of the grace variant. Other interest methods get only the plain
        // variant.
        if (interestCalculationMethod != null && interestCalculationMethod.isDecliningBalanceDiscounted()) {
            if (isProductUsingDeprecatedReduceNumberOfInstallments(actualUsedPrepaymentRecalculation)) {
                values.add(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS);
            }

            // REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE option is always available here
            values.add(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE);
        } else {
            values.add(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS);
        }

        return values;
    }

    /**
     * Returns whether the {@link DecliningBalancePrepaymentRecalculation#REDUCE_NUMBER_OF_INSTALLMENTS} and
     * {@link DecliningBalancePrepaymentRecalculation#REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE} strategies availability
     * status<br>
     * <br>
     * NOTE: It is assumed those 2 values will fall in a mutually exclusive state
     * 
     * @param prepaymentrecalculationMethod {@link DecliningBalancePrepaymentRecalculation}
     * @param interestCalculationMethod {@link InterestCalculationMethod}
     * @param actualUsedPrepaymentRecalculation {@link DecliningBalancePrepaymentRecalculation}
     * @return whether the option is available
     */
    private static boolean isReduceNumberOfInstallmentOptionAvailable(DecliningBalancePrepaymentRecalculation prepaymentrecalculationMethod,
            InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation actualUsedPrepaymentRecalculation) {
        boolean optionAvailable = true;

        switch (prepaymentrecalculationMethod) {
            case REDUCE_NUMBER_OF_INSTALLMENTS:
                // The plain option is hidden for declining balance discounted interest unless it
                // is already in use. The grace option is shown only for declining balance
                // discounted interest. The interest method must be non-null.
                if (interestCalculationMethod.isDecliningBalanceDiscounted()
                        && !isProductUsingDeprecatedReduceNumberOfInstallments(actualUsedPrepaymentRecalculation)) {
                    optionAvailable = false;
                }
                break;
            case REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE:
                if (!interestCalculationMethod.isDecliningBalanceDiscounted()) {
                    optionAvailable = false;
                }
                break;
            default:
                break;
        }

        return optionAvailable;
    }
}

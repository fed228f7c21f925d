package com.valbetra.loans.shared.helper;

import com.valbetra.core.shared.helper.ProductAvailability;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LatePaymentRecalculationMethod;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;

/**
 * Helper class for loan product amortization method
 */
public class LoanProductAmortizationMethodHelper {

    /**
     * Returns whether a product can have balloon payments. The following are the current rules:
     * <ul>
     * <li>
     * the product is not for hybrid groups</li>
     * <li>
     * the interest is declining balance discounted</li>
     * <li>
     * dynamic products accepting prepayments must reduce the number of installments and have fixed total expected</li>
     * <li>
     * late payments increase the last installment and the remainder is rounded into the last repayment</li>
     * </ul>
     * 
     * @param product the product for the amortization methods checks
     * @return <code>true</code> if the product can have balloon payments, <code>false</code> otherwise
     */
    public boolean productCanHaveBalloonPayments(LoanProduct product) {

        // Hybrid group products are rejected before any other product setting is read.
        if (product.isForHybridGroups()) {
            return false;
        }
        
        // The interest method must be non-null here, whereas canHaveBaloonPayments treats null as
        // not declining balance discounted.
        if (!product.getInterestCalculationMethod().isDecliningBalanceDiscounted()) {
            return false;
        }

        // These rules apply only to dynamic products that accept prepayments. Any other product
        // goes straight to the late payment check.
        if (product.getPrepaymentAcceptance().acceptPrepayments() && product.getLoanProductType().isDynamic()) {

            DecliningBalancePrepaymentRecalculation prepaymentRecalculation = product.getDecliningBalancePrepaymentRecalculation();

            // The prepayment recalculation setting must be non-null whenever this branch is taken.
            if (!prepaymentRecalculation
                    .isReduceNumberOfInstallments()) { return false; }

            if (product.getElementsRecalculationMethod() != ElementsRecalculationMethod.FIXED_TOTAL_EXPECTED) { return false; }
        }

        // The late payment and rounding rules apply to every product that reaches this point,
        // whether or not it accepts prepayments.
        if (product.getLatePaymentsRecalculationMethod() != LatePaymentRecalculationMethod.INCREASE_LAST_INSTALLMENT) { return false; }

        if (product.getRoundingRepaymentScheduleMethod() != RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT) {
            return false;
        }
        return true;
    }

    /**
     * Informs if the product can have any amortization method: payment plan loans and loans that have dec bal
     * discounted interest.
     * 
     * @param interestCalculationMethod the interest calculation method for the product
     * @param productAvailability the product availability
     * @param loanProductType the loan product type
     * 
     * @return <code>true</code> if it can have, <code>false</code> otherwise
     */
    public boolean productCanHaveAmortizationMethod(final InterestCalculationMethod interestCalculationMethod, final ProductAvailability productAvailability,
            LoanProductType loanProductType) {
        // Payment plan products return before the interest method is read.
        if (loanProductType.isPaymentPlan()) { // payment plan products always can
            return true;
        }

        return interestCalculationMethod.isDecliningBalanceDiscounted();
    }

    /**
     * Informs if the product can select an amortization method, that is if it can have optimized payments or balloon
     * payments.
     * 
     * @param loanProductType the loan product type
     * @param interestCalculationMethod the interest calculation method for the product
     * 
     * @return boolean
     */
    public boolean productCanSelectAmortizationMethod(final LoanProductType loanProductType, final InterestCalculationMethod interestCalculationMethod,
            final ProductAvailability productAvailability) {
        // canHaveOptimizedPayments: dynamic term loans that have dec bal discounted interest
        final boolean canHaveOptimizedPayments = canHaveOptimizedPayments(loanProductType, interestCalculationMethod);
        // canHaveBalloonPayments: (all payment plan loans and loans that have dec bal discounted interest) AND product is not for hybrid groups
        final boolean canHaveBalloonPayments = canHaveBaloonPayments(loanProductType, interestCalculationMethod, productAvailability);

        // Either route is enough. Optimized payments need a dynamic term loan. Balloon payments
        // also admit payment plans but exclude hybrid groups.
        return canHaveOptimizedPayments || canHaveBalloonPayments;
    }

    /**
     * Whether user selected optimized payments in UI
     * 
     * @param loanProductType the loan product type
     * @param interestCalculationMethod the interest calculation method for the product
     * @param uiSelectedAmortizationMethod the amortization method that user selected in UI. Should be
     *            'OPTIMIZED_PAYMENTS' or 'BALLOON_PAYMENTS'
     * 
     * @return whether optimized payments was selected
     */
    public boolean isOptimizedPaymentsSelected(LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability, AmortizationMethod uiSelectedAmortizationMethod) {
        // The UI choice counts only when the product can select an amortization method. Otherwise
        // STANDARD_PAYMENTS is used, so this returns false.
        AmortizationMethod currentAmortizationMethod = getCurrentSelectedAmortizationMetod(loanProductType, interestCalculationMethod, productAvailability,
                uiSelectedAmortizationMethod);

        return currentAmortizationMethod.isOptimizedPayments();
    }

    /**
     * @param loanProductType the loan product type
     * @param interestCalculationMethod the interest calculation method for the product
     * @param productAvailability the product availability
     * @param uiSelectedAmortizationMethod the amortization method that user selected in UI
     * 
     * @return the current selected amortization method
     */
    private AmortizationMethod getCurrentSelectedAmortizationMetod(final LoanProductType loanProductType, final InterestCalculationMethod interestCalculationMethod,
            final ProductAvailability productAvailability, AmortizationMethod uiSelectedAmortizationMethod) {
        // check if the current product can have amortization method
        final boolean canHaveAmortizationMethod = productCanSelectAmortizationMethod(loanProductType, interestCalculationMethod, productAvailability);

        // When the product cannot select an amortization method, whatever the UI selected is
        // ignored.
        final AmortizationMethod currentAmortizationMethod = canHaveAmortizationMethod ? uiSelectedAmortizationMethod
                : AmortizationMethod.STANDARD_PAYMENTS;
        return currentAmortizationMethod;
    }

    /**
     * Can a product have optimized payments based on loan type & interest calculation method options
     * 
     * @param loanProductType the loan product type
     * @param interestCalculationMethod the interest calculation method for the product
     * 
     * @return boolean
     */
    public static boolean canHaveOptimizedPayments(LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod) {
        // A null interest method counts as not declining balance discounted instead of failing.
        final boolean isDecliningBalanceDiscounted = interestCalculationMethod != null
                && interestCalculationMethod.isDecliningBalanceDiscounted();
        final boolean isOptimizedPaymentsVisible = loanProductType.isDynamicTermLoan() && isDecliningBalanceDiscounted;
        return isOptimizedPaymentsVisible;
    }

    /**
     * Can a product have balloon payments based on loan type & interest calculation method & productAvailability
     * options
     * 
     * @param loanProductType the loan product type
     * @param interestCalculationMethod the interest calculation method for the product
     * @param productAvailability the product availability
     * 
     * @return boolean
     */
    public static boolean canHaveBaloonPayments(LoanProductType loanProductType, InterestCalculationMethod interestCalculationMethod,
            ProductAvailability productAvailability) {
        final boolean isDecliningBalanceDiscounted = interestCalculationMethod != null
                && interestCalculationMethod.isDecliningBalanceDiscounted();

        // Example: a payment plan product with flat interest qualifies unless it is for hybrid
        // groups. productAvailability must be non-null.
        final boolean isBaloonPaymentsVisible = (loanProductType.isPaymentPlan() || isDecliningBalanceDiscounted) && !productAvailability.isForHybridGroups();
        return isBaloonPaymentsVisible;
    }
}

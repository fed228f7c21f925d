package com.valbetra.loans.shared.helper;

import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.loans.shared.model.ElementsRecalculationMethod;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import static com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;
import static com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation.RESCHEDULE_NEXT_REPAYMENTS;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_INTEREST_PAYMENT_SCHEDULE;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES;
import static com.valbetra.loans.shared.model.RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE;

/**
 * Helper class for repayment schedule edit options.
 */
public final class RepaymentScheduleEditOptionHelper {
    /**
     * Prepayment recalculation methods for which declining balance accounts can always have the
     * repayment schedule adjusted, regardless of the elements recalculation method.
     */
    private static final EnumSet<DecliningBalancePrepaymentRecalculation> FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS =
            EnumSet.of(NO_RECALCULATION, RESCHEDULE_NEXT_REPAYMENTS);

    /**
     * Fixed schedule edit options include all options except the number of installments.
     */
    private static final List<RepaymentScheduleEditOption> FIXED_SCHEDULE_EDIT_OPTIONS =
            new ArrayList<>(EnumSet.complementOf(EnumSet.of(ADJUST_NUMBER_OF_INSTALLMENTS)));

    /**
     * Declining balance dynamic schedule edit options: payment dates, principal schedule and number
     * of installments.
     */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS =
            Arrays.asList(ADJUST_PAYMENT_DATES, ADJUST_PRINCIPAL_PAYMENT_SCHEDULE, ADJUST_NUMBER_OF_INSTALLMENTS);

    /**
     * Discounted interest dynamic schedule edit options: payment dates and number of installments,
     * without the principal schedule.
     */
    private static final List<RepaymentScheduleEditOption> DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS =
            Arrays.asList(ADJUST_PAYMENT_DATES, ADJUST_NUMBER_OF_INSTALLMENTS);

    /**
     * The options supported in optimized payments amortization. Only payments dates and number of installments
     */
    private static final List<RepaymentScheduleEditOption> OPTIMIZED_PAYMENTS_SCHEDULE_EDIT_OPTIONS =
            Arrays.asList(ADJUST_PAYMENT_DATES, ADJUST_NUMBER_OF_INSTALLMENTS);

    /**
     * Private constructor to block the instantiation of the class
     */
    private RepaymentScheduleEditOptionHelper() {
    }

    /**
     * Gets the dependent options for the given repayment schedule edit option, defining the other
     * options that are interconnected. Moreover if the option cannot be applied, then an empty set
     * is returned.
     * <p>
     * An example would be the number of installments adjustment, that requires the payment dates
     * to be adjusted as well.
     *
     * @param repaymentScheduleEditOption the option for which the dependent options are required
     * @param interestCalculationMethod the interest calculation method for the product
     * @param repaymentTypeForPrepayment the prepayment recalculation method used on the account
     * @param amortizationMethod the amortization method for account product
     * @param loanProductType the loan product type
     * @return the set of other options that need to be applied if the one given is to be applied,
     *         otherwise for the independent or invalid options an empty set is returned
     */
    public static Set<RepaymentScheduleEditOption> getDependentOptions(RepaymentScheduleEditOption repaymentScheduleEditOption,
            InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation repaymentTypeForPrepayment,
            AmortizationMethod amortizationMethod, LoanProductType loanProductType) {
        // Create a set with all other options that need to be adjusted with this one
        Set<RepaymentScheduleEditOption> setOfDependentOptions = new HashSet<>();

        // A null option throws here. Only the number of installments has dependents; every other
        // option gets an empty set.
        switch (repaymentScheduleEditOption) {
            case ADJUST_NUMBER_OF_INSTALLMENTS:
                // A null interest calculation method throws here. Methods other than the two
                // declining balance ones leave the set empty.
                switch (interestCalculationMethod) {
                    case DECLINING_BALANCE:
                        // Revolving credit returns before the amortization method is read, so that
                        // argument may be null for this product type.
                        if (loanProductType == LoanProductType.REVOLVING_CREDIT) {
                            // For revolving credit only the payment dates depend on the number of installments
                            Collections.addAll(setOfDependentOptions, ADJUST_PAYMENT_DATES);
                            break;
                        }

                        // Changing the number of installments requires adjusting the payment
                        // dates and, unless dynamic with optimized payments, the principal schedule as well
                        setOfDependentOptions.add(ADJUST_PAYMENT_DATES);
                        // The amortization method is read only for dynamic term loans. A fixed
                        // term loan always gets payment dates plus the principal schedule,
                        // whatever its amortization method.
                        if (!(loanProductType == LoanProductType.DYNAMIC_TERM_LOAN && amortizationMethod.isOptimizedPayments())) {
                            setOfDependentOptions.add(ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                        }
                        break;
                    case DECLINING_BALANCE_DISCOUNTED:
                        // Changing the number of installments requires adjusting the payment dates
                        setOfDependentOptions.add(ADJUST_PAYMENT_DATES);

                        // Unlike pure declining balance, this check applies to every product type.
                        // It always reads the amortization method, so that argument must not be
                        // null here.
                        if (canHavePrincipalAdjusted(repaymentTypeForPrepayment, amortizationMethod)) {
                            setOfDependentOptions.add(ADJUST_PRINCIPAL_PAYMENT_SCHEDULE);
                        }
                        break;
                    default:
                        break;
                }
                break;
            case ADJUST_PAYMENT_DATES:
            case ADJUST_PRINCIPAL_PAYMENT_SCHEDULE:
            // The interest payment schedule option also falls through to here, so it never has
            // dependents.
            default:
                break;
        }

        // Return an unmodifiable view of the set
        return Collections.unmodifiableSet(setOfDependentOptions);
    }

    /**
     * For loans with discounted interest there are some specifics in the prepayment recalculation
     * method and amortization method to limit some adjust cases.
     * <p>
     * Check if loan with those specifics can have the principal payment schedule also adjusted
     * </p>
     * 
     * @param repaymentTypeForPrepayment the prepayment recalculation method used on the account
     * @param amortizationMethod the amortization method for account product
     * @return {@code true} if the account can have the principal payment schedule adjusted
     *         {@code false} otherwise
     */
    private static boolean canHavePrincipalAdjusted(DecliningBalancePrepaymentRecalculation repaymentTypeForPrepayment,
            AmortizationMethod amortizationMethod) {
        // The amortization method is checked first, so it must not be null. A null prepayment
        // method compares unequal and so allows the principal adjustment.
        return !amortizationMethod.isOptimizedPayments()
                && repaymentTypeForPrepayment != DecliningBalancePrepaymentRecalculation.RESCHEDULE_REMAINING_REPAYMENTS;
    }

    /**
     * Gets the repayment schedule edit options for the given type of product.
     *
     * @param loanProductType the product type
     * @param interestCalculationMethod the interest calculation method for the product
     * @param repaymentTypeForPrepayment the repayment used on the account
     * @param amortizationMethod the amortization method for account product
     * @return the list of repayment schedule edit options
     */
    public static List<RepaymentScheduleEditOption> getValues(LoanProductType loanProductType,
            InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation repaymentTypeForPrepayment,
            AmortizationMethod amortizationMethod) {
        // Each call builds a new list, so changes made by a caller never reach the shared
        // constants.
        List<RepaymentScheduleEditOption> options = new ArrayList<>();

        // A null product type throws here. Unknown types get an empty list.
        switch (loanProductType) {
            case FIXED_TERM_LOAN:
                // All options except the number of installments
                options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
                break;
            case PAYMENT_PLAN:
                // The interest payment schedule is not supported for payment plan
                options.addAll(FIXED_SCHEDULE_EDIT_OPTIONS);
                // This removes the option from the local copy only; the fixed schedule constant is
                // left unchanged.
                options.remove(ADJUST_INTEREST_PAYMENT_SCHEDULE);
                break;
            case DYNAMIC_TERM_LOAN:
                // This replaces the local list instead of adding to it. The returned list is
                // likewise a fresh, modifiable one.
                options = getRepaymentScheduleEditOptionForDynamicProduct(
                    interestCalculationMethod, repaymentTypeForPrepayment, amortizationMethod
                );
                break;
            case REVOLVING_CREDIT:
                // Revolving credit ignores the interest, prepayment and amortization arguments.
                options.add(ADJUST_PAYMENT_DATES);
                options.add(ADJUST_NUMBER_OF_INSTALLMENTS);
                break;
            default:
                break;
        }

        return options;
    }

    /**
     * Gets the repayment schedule edit options for dynamic product.
     *
     * @param interestCalculationMethod the interest calculation method for the product
     * @param repaymentTypeForPrepayment the repayment used on the account
     * @param amortizationMethod the amortization method for account product
     * @return the repayment schedule edit options for dynamic product
     */
    private static List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptionForDynamicProduct(
            InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation repaymentTypeForPrepayment,
            AmortizationMethod amortizationMethod) {
        List<RepaymentScheduleEditOption> options = new ArrayList<>();

        // Optimized payments are checked before the interest method. Interest methods that would
        // otherwise get no options still get payment dates and number of installments.
        if (amortizationMethod.isOptimizedPayments()) {
            // The amortization method for optimized payments
            // expects the same set of options for every interest calculation type
            return getRepaymentScheduleEditOptionsForOptimizedPayments();
        }

        // A null interest calculation method throws here, but only when payments are not
        // optimized.
        switch (interestCalculationMethod) {
            case DECLINING_BALANCE:
                // Payment dates, principal schedule and number of installments
                options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                break;
            case DECLINING_BALANCE_DISCOUNTED:
                // A null prepayment method throws here for discounted interest.
                switch (repaymentTypeForPrepayment) {
                    // Compatible prepayment recalculations options
                    case RESCHEDULE_NEXT_REPAYMENTS:
                    case NO_RECALCULATION:
                    case REDUCE_NUMBER_OF_INSTALLMENTS:
                    case REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE:
                        options.addAll(DECLINING_BALANCE_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        break;
                    // Rest of prepayment recalculations options - limited editing
                    case RESCHEDULE_REMAINING_REPAYMENTS:
                    // This agrees with canHavePrincipalAdjusted, which also drops the principal
                    // schedule when remaining repayments are rescheduled.
                    default:
                        options.addAll(DECLINING_BALANCE_DISCOUNTED_DYNAMIC_SCHEDULE_EDIT_OPTIONS);
                        break;
                }
                break;
            default:
                // No options for other interest calculation methods
                break;
        }

        return options;
    }


    /**
     * Gets the repayment schedule edit options for optimized payments.
     *
     * @return the repayment schedule edit options for optimized payments.
     */
    private static List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptionsForOptimizedPayments() {
        // Copy the options into a modifiable list
        List<RepaymentScheduleEditOption> newOptions = new ArrayList<>(OPTIMIZED_PAYMENTS_SCHEDULE_EDIT_OPTIONS.size());
        // Returning the constant itself would let callers overwrite shared entries through set.
        // The copy also allows add and remove.
        newOptions.addAll(OPTIMIZED_PAYMENTS_SCHEDULE_EDIT_OPTIONS);
        return newOptions;
    }

    /**
     * Checks if the product allows the repayments schedule to be edited.
     * <p>
     * {@link #FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS} defines the prepayment
     * recalculation methods that allow the edit for declining balance regardless of the elements
     * recalculation method.
     * </p>
     *
     * @param loanProductType the loan product type
     * @param hasMultipleTranches if the account has multiple tranches
     * @param interestCalculationMethod the interest calculation method for the product
     * @param repaymentTypeForPrepayment the repayment used on the account
     * @param elementsRecalculationMethod the elements recalculation method for the product
     * @return {@code true} if the product is:
     *         <ul>
     *         <li>Fixed or revolving credit</li>
     *         <li>Or does not hold multiple tranches and is not declining balance</li>
     *         <li>Or does not hold multiple tranches and is declining balance with schedule
     *         adjustment allowed prepayment recalculation method</li>
     *         </ul>
     *         {@code false} otherwise
     */
    public static boolean productCanHaveRepaymentsScheduleEdited(LoanProductType loanProductType, boolean hasMultipleTranches,
            InterestCalculationMethod interestCalculationMethod, DecliningBalancePrepaymentRecalculation repaymentTypeForPrepayment,
            ElementsRecalculationMethod elementsRecalculationMethod) {
        // Fixed accounts are not restricted by any of the configurations
        if (loanProductType.isFixed() || loanProductType.isRevolvingCredit()) {
            // Fixed and revolving products return before the tranche check, so multiple tranches
            // never block them.
            return true;
        }

        // Accounts with multiple tranches do not allow schedule edit
        if (hasMultipleTranches) {
            // The tranche check comes before the interest method check, so it applies to every
            // remaining interest calculation method.
            return false;
        }

        // At this point, only pure declining balance has to be checked
        boolean isPureDecliningBalance = interestCalculationMethod == InterestCalculationMethod.DECLINING_BALANCE;
        // Only this branch reads the prepayment and elements recalculation methods. For pure
        // declining balance the prepayment method must not be null.
        if (isPureDecliningBalance) {
            /*
             * Check that the prepayment recalculation reduces the number of installments with the
             * fixed principal expected elements method
             */
            boolean isFixedPrincipalExpected = repaymentTypeForPrepayment.isReduceNumberOfInstallments()
                    && elementsRecalculationMethod == ElementsRecalculationMethod.FIXED_PRINCIPAL_EXPECTED;

            // Check if prepayment method allows full adjust of payments schedule regardless of the
            // elements recalculation method
            boolean allowsSchedulePaymentsEdit = FULLY_ALLOWED_DECLINING_BALANCE_PREPAYMENT_RECALCULATIONS
                    .contains(repaymentTypeForPrepayment);

            // Either condition is enough. For example, NO_RECALCULATION allows the edit with any
            // elements recalculation method.
            return allowsSchedulePaymentsEdit || isFixedPrincipalExpected;
        }

        // Other interest calculation methods allow the adjustment
        return true;
    }
}

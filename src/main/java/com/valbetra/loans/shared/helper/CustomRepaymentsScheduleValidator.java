package com.valbetra.loans.shared.helper;

import com.google.common.base.Predicate;
import com.google.common.base.Predicates;
import com.google.common.collect.FluentIterable;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.HasEncodedKey;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.GracePeriodType;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanRepayments;
import com.valbetra.loans.shared.model.Repayment;

import java.util.Comparator;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;

public class CustomRepaymentsScheduleValidator {

    /**
     * States in which a dynamic schedule may be edited. The substates below override this.
     */
    private static final Set<AccountState> EDITABLE_STATES_FOR_DYNAMIC_SCHEDULE =
            EnumSet.of(AccountState.ACTIVE, AccountState.ACTIVE_IN_ARREARS, AccountState.PARTIAL_APPLICATION, AccountState.PENDING_APPROVAL);
    private static final Set<AccountState> DISALLOWED_ACCOUNT_SUBSTATES =
            EnumSet.of(AccountState.LOCKED, AccountState.LOCKED_CAPPING, AccountState.PARTIALLY_DISBURSED);

    /**
     * Throws instead of ordering nulls. Every path using this comparator needs both due dates set.
     */
    private static class RepaymentDueDateComparator implements Comparator<Repayment> {
	@Override
	public int compare(Repayment o1, Repayment o2) {
	    if (o1.getDueDate() != null && o2.getDueDate() != null)
		return o1.getDueDate().compareTo(o2.getDueDate());

	    throw new RuntimeException("CustomRepaymentsScheduleValidator.RepaymentDueDateComparator: Null due date!");
	}
    }

    /**
     * Checks if due dates are in ascending order, also allowing the possibility of equal dates.
     */
    public boolean validateDueDatesAscending(List<Repayment> customSchedule, boolean allowEqualDates) {
        // A null due date anywhere fails, and any decrease fails. Equal neighbours fail only when
        // allowEqualDates is false, so dates 1, 1, 2 pass only with equal dates allowed. An empty
        // schedule passes.
        Date previousDueDate = null;
        for (Repayment repayment : customSchedule) {
            if (repayment.getDueDate() == null) {
                return false;
            } else if (previousDueDate != null) {
                if (previousDueDate.after(repayment.getDueDate())) {
                    return false;
                }
                if (previousDueDate.equals(repayment.getDueDate()) && !allowEqualDates) {
                    return false;
                }
            }
            previousDueDate = repayment.getDueDate();
        }
        return true;
    }

    public boolean validateTotalPrincipalAmount(List<Repayment> customSchedule, Money referenceAmount) {
	// The sum of principal due over the whole schedule must equal the reference amount exactly.
	final Money totalSchedulePrincipalAmount = new LoanRepayments(customSchedule).getTotalPrincipalDue();
	return totalSchedulePrincipalAmount.isEqual(referenceAmount);
    }

    public boolean validatePrincipalAmountsForDecimals(List<Repayment> customSchedule, final LoanProduct loanProduct) {
	for (Repayment repayment : customSchedule) {
	    // Checks each installment's principal due against the product's decimal and rounding
	    // rules, and stops at the first failure.
	    if (!LoanValidator.amountDecimalsWithRoundingIsValid(loanProduct, Money.from(repayment.getPrincipalDue()))) {
		return false;
	    }
	}
	return true;
    }

    /**
     * Checks the number of grace installments in the schedule against the expected one for the grace period type.
     */
    public boolean hasValidNumberOfGraceInstallments(List<Repayment> customSchedule, GracePeriodType gracePeriodType, Integer expectedNumberOfGraceInstallments) {
        // A missing type, NONE, or a missing expected count skips the check.
        if (gracePeriodType == null || gracePeriodType == GracePeriodType.NONE || expectedNumberOfGraceInstallments == null) {
            return true;
        }

        // Interest forgiveness needs an exact count of installments with zero principal and zero
        // interest. Pay-interest-only only caps the number of zero-principal installments. Any
        // other type passes.
        switch (gracePeriodType) {
            case INTEREST_FORGIVENESS:
                return hasValidNumberOfPureGraceInstallments(expectedNumberOfGraceInstallments, customSchedule);
            case PAY_INTEREST_ONLY:
                return hasValidNumberOfPrincipalGraceInstallments(expectedNumberOfGraceInstallments, customSchedule);
            default:
                return true;
        }
    }

    /**
     * Checks if the expected number of grace periods on the customSchedule equals
     * the input number value.
     * @param numberOfPureGraceInstallmentsOnAccount The number of pure grace installments (i.e. 0 principal 0 interest) expected
     */
    private boolean hasValidNumberOfPureGraceInstallments(Integer numberOfPureGraceInstallmentsOnAccount, List<Repayment> repayments) {
        int numberOfPureGrace = 0;
        for (Repayment repayment : repayments) {
            // count installments with zero principal and zero interest that were not graced non-natively
            if (repayment.getPrincipalDue().isZero() && repayment.getInterestDue().isZero() && !isNonNativeGraceInstallment(repayment)) {
                numberOfPureGrace++;
            }
        }
        // Requires an exact match. If 2 are expected, a schedule with 3 such installments fails,
        // and so does one with 1.
        if (numberOfPureGraceInstallmentsOnAccount != numberOfPureGrace) {
            return false;
        }
        return true;
    }

    /**
     * Checks if the number of grace periods on the customSchedule is less or equal than
     * the input number.
     * @param maxNumberOfPrincipalGraceInstallments The maximum number of installments with 0 principal.
     * @return True if the customSchedule has equal or less 0 principal installments than the input number.
     */
    private boolean hasValidNumberOfPrincipalGraceInstallments(Integer maxNumberOfPrincipalGraceInstallments, List<Repayment> repayments) {
        int numberOfPrincipalGrace = 0;
        for (Repayment repayment : repayments) {
            // installments graced non-natively are not counted
            if (repayment.getPrincipalDue().isZero() && !isNonNativeGraceInstallment(repayment)) {
                numberOfPrincipalGrace++;
            }
        }
        // Upper bound only, so fewer zero-principal installments than the maximum pass.
        if (maxNumberOfPrincipalGraceInstallments < numberOfPrincipalGrace) {
            return false;
        }
        return true;
    }

    /**
     * A repayment due on or before the last interest application date may only have an edited due date
     * if its original due date was after that date.
     */
    public boolean validateInstallmentsWithInterestApplied(final Repayment repayment, final Repayment oldRepayment,
            final LoanAccount loan) {
        // A null last-interest date lifts the restriction. Otherwise the repayment's due date must
        // be non-null, and the edit check throws if either due date is null.
        final Date lastInterestAppliedDate = loan.getLastInterestAppliedDate();
        // Repayment due on or before last applied interest date:
        if (lastInterestAppliedDate != null && !lastInterestAppliedDate.before(repayment.getDueDate())) {
            // Check if its due date has been edited:
            if (repaymentDueDateWasEdited(repayment, oldRepayment)) {
                // the original due date must have been after the last applied interest date
                return lastInterestAppliedDate.before(oldRepayment.getDueDate());
            }
        }
        // all checks passed, or the repayment due date has not been edited:
        return true;
    }

    /**
     * Validates whether non-natively-grace installment has any non allowed edits.
     * Could not change due date or principal.
     */
    public boolean validateNonNativeGraceInstallments(final Repayment repayment, final Repayment oldRepayment) {
        if (isNonNativeGraceInstallment(repayment)) {
            // Changing either the due date or the principal fails. Untouched non-native grace
            // installments, and all other installments, pass.
            if (repaymentDueDateWasEdited(repayment, oldRepayment) || repaymentPrincipalWasEdited(repayment, oldRepayment)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Checks if the due date of the repayment has been edited.
     *
     * @return true if the repayment's due date changed
     */
    protected boolean repaymentDueDateWasEdited(final Repayment repayment, final Repayment oldRepayment) {
        // Goes through RepaymentDueDateComparator, so a null due date on either repayment throws
        // RuntimeException.
        return new RepaymentDueDateComparator().compare(repayment, oldRepayment) != 0;
    }

    /**
     * Checks if the principal amount of the repayment has been edited compared to the old one.
     */
    protected boolean repaymentPrincipalWasEdited(final Repayment repayment, final Repayment oldRepayment) {
        return !repayment.getPrincipalDue().equals(oldRepayment.getPrincipalDue());
    }

    /**
     * Pure grace installments are not allowed to change at all.
     */
    public boolean validateIsNotPureGraceInstallment(final Repayment repayment) {
        // Fails only for a grace installment whose total due is zero.
        return !repayment.isGrace() || !repayment.getTotalDue().isZero();
    }

    /**
     * Checks that the installment is neither paid nor partially paid and has nothing paid.
     */
    public boolean validateIsNotPaidInstallment(final Repayment repayment) {
        final Set<Repayment.State> paidStates = EnumSet.of(Repayment.State.PAID, Repayment.State.PARTIALLY_PAID);
        // Fails for the PAID or PARTIALLY_PAID state, and also whenever any amount has been paid,
        // whatever the state.
        return !(paidStates.contains(repayment.getState()) || !repayment.getTotalPaid().isZero());
    }

    /**
     * Returns true if the repayment has a custom principal coming from an installment graced non-natively.
     */
    public boolean isNonNativeGraceInstallment(final Repayment repayment) {
        return repayment.hasCustomPrincipal(CustomRepaymentSettings.Source.INSTALLMENT_GRACED_NON_NATIVELY);
    }

    /**
     * Helper to check loan state and substate against combinations that allow editing of installments.
     */
    public boolean validateEditingScheduleAgainstLoanState(AccountState state, AccountState substate) {
        // A null state fails because the editable set cannot contain it. A null substate passes
        // because EnumSet.contains(null) is false.
        return EDITABLE_STATES_FOR_DYNAMIC_SCHEDULE.contains(state) && !DISALLOWED_ACCOUNT_SUBSTATES.contains(substate);
    }

    /**
     * Checks if the sum of custom principals does not exceed the given maximum.
     */
    public boolean validateCustomPrincipalBalanceIsLessThan(final List<Repayment> repayments, final Money maxPrincipalBalance) {

        // Sums the remaining principal balance, not principal due, so a partially paid custom
        // installment adds only what is still open. The bound is inclusive.
        Money balance = Money.zero();
        // only take into account repayments that have custom principal defined
        // & are not paid
        for (Repayment repayment : repayments) {
            if (repayment.getState() != Repayment.State.PAID && repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL)) {
                balance = balance.add(repayment.getPrincipalBalance());
            }
        }
        return balance.isLessOrEqual(maxPrincipalBalance);
    }

    /**
     * Checks that new repayments (without encoded key) have a custom principal set.
     */
    public boolean validateNewRepaymentsHavePrincipalDue(final List<Repayment> repayments) {
        // New repayments are those with a null encoded key, and existing ones are not checked
        // here. If there are no new repayments, allMatch returns true.
        final Predicate<HasEncodedKey> withoutEncodedKeys = Predicates.not(CollectionUtils.withNonNullEncodedKey());

        final FluentIterable<Repayment> filtered = FluentIterable.from(repayments).filter(withoutEncodedKeys);
        final boolean isValid = filtered.allMatch(new Predicate<Repayment>() {
            @Override public boolean apply(final Repayment repayment) {
                // a new repayment must have custom principal set
                return repayment.hasCustomSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL);
            }
        });
        return isValid;
    }

}

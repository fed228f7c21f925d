/*
 * Tests the editing rules for custom repayment schedules. It covers which fields a product lets
 * users edit, whether due dates must rise, which loan states allow edits, that added installments
 * carry principal, and that installments graced outside the native grace keep their principal.
 * Repayments fall a whole number of days after the epoch, each with a principal due of 100.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.CustomRepaymentSettings;
import com.valbetra.loans.shared.model.CustomRepaymentSettingsType;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.Repayment;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;
import com.valbetra.loans.shared.model.RepaymentScheduleMethod;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * L7: editing of custom repayment schedules.
 */
public class CustomRepaymentsScheduleValidatorTest {

    private final CustomRepaymentsScheduleValidator validator = new CustomRepaymentsScheduleValidator();

    @Test
    public void scheduleWithNonAscendingDueDatesIsRefused() {
        LoanProduct product = new LoanProduct();
        // With the dynamic method and only the payment date option, due dates are editable and
        // principal is not.
        product.setRepaymentScheduleMethod(RepaymentScheduleMethod.DYNAMIC);
        product.setRepaymentScheduleEditOptions(Arrays.asList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES));
        assertTrue(CustomRepaymentsScheduleHelper.isDueDateEditable(product));
        assertFalse(CustomRepaymentsScheduleHelper.isPrincipalEditable(product));

        // The boolean decides whether equal dates are allowed. Two repayments on day 1 fail when
        // it is false and pass when it is true, while a descending pair fails either way.
        assertTrue(validator.validateDueDatesAscending(Arrays.asList(repayment(1, "R1"), repayment(2, "R2")), false));
        assertFalse(validator.validateDueDatesAscending(Arrays.asList(repayment(2, "R1"), repayment(1, "R2")), true));
        assertFalse(validator.validateDueDatesAscending(Arrays.asList(repayment(1, "R1"), repayment(1, "R2")), false));
        assertTrue(validator.validateDueDatesAscending(Arrays.asList(repayment(1, "R1"), repayment(1, "R2")), true));
    }

    @Test
    public void editRulesForStatesNewInstallmentsAndNonNativeGrace() {
        // An active loan passes when the second state is null and fails when it is LOCKED, and an
        // approved loan fails.
        assertTrue(validator.validateEditingScheduleAgainstLoanState(AccountState.ACTIVE, null));
        assertFalse(validator.validateEditingScheduleAgainstLoanState(AccountState.ACTIVE, AccountState.LOCKED));
        assertFalse(validator.validateEditingScheduleAgainstLoanState(AccountState.APPROVED, null));

        // A null encoded key marks the repayment as newly added.
        Repayment added = repayment(3, null);
        // A new repayment with plain principal fails. Once it carries custom principal settings
        // from a non-native grace, it passes.
        assertFalse(validator.validateNewRepaymentsHavePrincipalDue(Arrays.asList(repayment(1, "R1"), added)));
        added.addCustomSettings(new CustomRepaymentSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL,
                CustomRepaymentSettings.Source.INSTALLMENT_GRACED_NON_NATIVELY));
        assertTrue(validator.validateNewRepaymentsHavePrincipalDue(Arrays.asList(repayment(1, "R1"), added)));

        Repayment graced = repayment(1, "R1");
        graced.addCustomSettings(new CustomRepaymentSettings(CustomRepaymentSettingsType.CUSTOM_PRINCIPAL,
                CustomRepaymentSettings.Source.INSTALLMENT_GRACED_NON_NATIVELY));
        // The copy constructor gives a copy of the graced installment, and only this copy has its
        // principal changed.
        Repayment edited = new Repayment(graced);
        edited.setPrincipalDue(Money.from("50"));
        // The installment is recognised by its custom principal setting from the non-native grace
        // source.
        assertTrue(validator.isNonNativeGraceInstallment(graced));
        // An unchanged copy passes, but changing the principal from 100 to 50 fails.
        assertTrue(validator.validateNonNativeGraceInstallments(new Repayment(graced), graced));
        assertFalse(validator.validateNonNativeGraceInstallments(edited, graced));
    }

    private static Repayment repayment(int dueDay, String encodedKey) {
        Repayment repayment = new Repayment(encodedKey);
        // Days become milliseconds after the epoch; day 2 is 172,800,000 ms. The 24L makes the
        // product a long, because int milliseconds overflow after about 24.8 days.
        repayment.setDueDate(new Date(dueDay * 24L * 3600 * 1000));
        repayment.setPrincipalDue(Money.from("100"));
        return repayment;
    }
}

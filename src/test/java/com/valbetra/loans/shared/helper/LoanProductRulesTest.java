/*
 * Tests which repayment schedule edit options and which prepayment recalculations a loan product
 * may offer. The inputs are its product type, interest calculation method, prepayment
 * recalculation and amortization method. Results are compared as ordered lists where the order is
 * asserted, and by membership otherwise.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.loans.shared.model.AmortizationMethod;
import com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation;
import com.valbetra.loans.shared.model.InterestCalculationMethod;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.model.RepaymentScheduleEditOption;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * L2: the schedule edit options and the prepayment recalculations a loan product allows.
 */
public class LoanProductRulesTest {

    @Test
    public void productTypeDecidesTheScheduleEditOptions() {
        // A fixed term product with flat interest and no recalculation gets date, principal and
        // interest schedule editing, in that order.
        assertEquals(Arrays.asList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES,
                RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE,
                RepaymentScheduleEditOption.ADJUST_INTEREST_PAYMENT_SCHEDULE),
                RepaymentScheduleEditOptionHelper.getValues(LoanProductType.FIXED_TERM_LOAN,
                        InterestCalculationMethod.FLAT, null, AmortizationMethod.STANDARD_PAYMENTS));
        // A dynamic term product with discounted declining balance that reschedules the remaining
        // repayments gets only date editing and installment count editing.
        assertEquals(Arrays.asList(RepaymentScheduleEditOption.ADJUST_PAYMENT_DATES,
                RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS),
                RepaymentScheduleEditOptionHelper.getValues(LoanProductType.DYNAMIC_TERM_LOAN,
                        InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED,
                        DecliningBalancePrepaymentRecalculation.RESCHEDULE_REMAINING_REPAYMENTS,
                        AmortizationMethod.STANDARD_PAYMENTS));
        // With declining balance and no recalculation, principal schedule editing is among the
        // options tied to installment count editing.
        assertTrue(RepaymentScheduleEditOptionHelper.getDependentOptions(
                RepaymentScheduleEditOption.ADJUST_NUMBER_OF_INSTALLMENTS, InterestCalculationMethod.DECLINING_BALANCE,
                DecliningBalancePrepaymentRecalculation.NO_RECALCULATION, AmortizationMethod.STANDARD_PAYMENTS,
                LoanProductType.DYNAMIC_TERM_LOAN).contains(RepaymentScheduleEditOption.ADJUST_PRINCIPAL_PAYMENT_SCHEDULE));
    }

    @Test
    public void reduceNumberOfInstallmentsOptionsDependOnTheInterestCalculation() {
        // The last argument is null in each call in this test.
        List<DecliningBalancePrepaymentRecalculation> discounted = LoanProductRepaymentSchedulingHelper
                .getPrepaymentRecalculationValues(LoanProductType.DYNAMIC_TERM_LOAN,
                        InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED, AmortizationMethod.STANDARD_PAYMENTS, null);
        // Discounted declining balance offers the installment reduction only in its as-grace form.
        assertTrue(discounted.contains(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE));
        assertFalse(discounted.contains(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS));

        List<DecliningBalancePrepaymentRecalculation> declining = LoanProductRepaymentSchedulingHelper
                .getPrepaymentRecalculationValues(LoanProductType.DYNAMIC_TERM_LOAN,
                        InterestCalculationMethod.DECLINING_BALANCE, AmortizationMethod.STANDARD_PAYMENTS, null);
        // Plain declining balance is the reverse: it offers the plain reduction and not the
        // as-grace form.
        assertTrue(declining.contains(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS));
        assertFalse(declining.contains(DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE));

        // A revolving credit product gets only NO_RECALCULATION.
        assertEquals(Arrays.asList(DecliningBalancePrepaymentRecalculation.NO_RECALCULATION),
                LoanProductRepaymentSchedulingHelper.getPrepaymentRecalculationValues(LoanProductType.REVOLVING_CREDIT,
                        InterestCalculationMethod.DECLINING_BALANCE, AmortizationMethod.STANDARD_PAYMENTS, null));
    }
}

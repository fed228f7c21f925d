/*
 * Tests a repayment schedule: finding late and next installments, summing balances up to a date,
 * filtering with the predicates, and replacing installments. The private factory makes
 * installments with a due date counted in days from the epoch, a principal due and paid, and a
 * state. Tests hand these to a LoanRepayments for account "A1". One test checks the paid state of
 * a single installment element by element, including interest tax. Another checks that interest of
 * grace installments counts towards the balance only once the account's grace period is over.
 */
package com.valbetra.loans.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.helper.RepaymentPredicates;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.EnumSet;

import org.junit.Test;

/**
 * L6: the late and next installments of a schedule, its balances until a date, and the predicates on installments.
 */
public class LoanRepaymentsTest {

    /**
     * The long literal keeps day() in long arithmetic. Done in int, 25 days would already
     * overflow, because 25 × 86,400,000 exceeds Integer.MAX_VALUE.
     */
    private static final long DAY = 24L * 3600 * 1000;

    @Test
    public void findsLateAndNextInstallmentsAndBalancesUntilADate() {
        // Three installments of 100 principal, due on days 1, 2 and 3, with 100, 40 and 0 paid.
        Repayment paid = repayment(1, "100", "100", Repayment.State.PAID);
        Repayment late = repayment(2, "100", "40", Repayment.State.LATE);
        Repayment pending = repayment(3, "100", "0", Repayment.State.PENDING);
        LoanRepayments schedule = new LoanRepayments(Arrays.asList(paid, late, pending), "A1");

        assertTrue(schedule.hasLateRepayments());
        assertSame(late, schedule.getFirstLateRepayment());
        // The next installment to pay is the late one, not the later pending one.
        assertSame(late, schedule.getNextRepaymentToPay());
        // The late installment due on day 2 itself is not returned; the pending one due on day 3
        // is.
        assertSame(pending, schedule.getNextUnpaidRepaymentDueAfter(day(2)));
        // Unpaid principal over all installments: 0 + 60 + 100 = 160.
        assertEquals(0, schedule.getTotalPrincipalBalance().compareTo(Money.from("160")));
        // Up to day 2 only the first two installments count, so 0 + 60 = 60. The day-2 installment
        // is included and the day-3 one is left out.
        assertEquals(0, schedule.getBalanceAmountUntil(new LoanAccount(), day(2), RepaymentAllocationElement.PRINCIPAL)
                .compareTo(Money.from("60")));
        // The installment due on day 1 does not pass dueDateAfter(day 1), which leaves days 2 and
        // 3.
        assertEquals(2, schedule.getRepayments(RepaymentPredicates.dueDateAfter(day(1))).size());
        assertEquals(1, schedule.getRepayments(RepaymentPredicates.allowedStates(EnumSet.of(Repayment.State.PAID))).size());
    }

    @Test
    public void installmentIsFullyPaidOnlyWhenEveryElementAndTaxIsPaid() {
        // Principal is paid in full, while interest has 10 due plus 2 of tax, with only the 10
        // paid.
        Repayment repayment = repayment(1, "100", "100", Repayment.State.PAID);
        repayment.setInterestDue(Money.from("10"));
        repayment.setInterestTaxDue(Money.from("2"));
        repayment.setInterestPaid(Money.from("10"));
        assertTrue(repayment.wasPrincipalFullyPaid());
        assertFalse(repayment.wasFullyPaid());
        // The 2 left over is the unpaid tax. The actual interest due, 12, is the interest of 10
        // plus its tax of 2.
        assertEquals(0, repayment.getTotalBalance().compareTo(Money.from("2")));
        assertEquals(0, repayment.getActualInterestDue().compareTo(Money.from("12")));

        repayment.setInterestTaxPaid(Money.from("2"));
        assertTrue(repayment.wasFullyPaid());
    }

    @Test
    public void graceInstallmentAfterTheGracePeriodCountsTowardsTheBalance() {
        LoanAccount account = new LoanAccount();
        account.setGracePeriodType(GracePeriodType.PAY_INTEREST_ONLY);
        account.setGracePeriod(1);
        // Both installments are GRACE with no principal. With a grace period of 1 the first lies
        // inside it, and the expected 7 leaves out that installment's interest of 5.
        Repayment nativeGrace = repayment(1, "0", "0", Repayment.State.GRACE);
        nativeGrace.setInterestDue(Money.from("5"));
        Repayment nonNativeGrace = repayment(2, "0", "0", Repayment.State.GRACE);
        nonNativeGrace.setInterestDue(Money.from("7"));
        LoanRepayments schedule = new LoanRepayments(Arrays.asList(nativeGrace, nonNativeGrace), "A1");

        // only the installment graced after the grace period of the account is still owed
        assertEquals(0, schedule.getBalanceAmountUntil(account, day(2), RepaymentAllocationElement.INTEREST)
                .compareTo(Money.from("7")));
    }

    @Test
    public void newInstallmentsReplaceTheEditableOnesAndKeepTheOthersOnce() {
        Repayment paid = repayment(1, "100", "100", Repayment.State.PAID);
        // The list is wrapped in a resizable ArrayList, because Arrays.asList gives one of fixed
        // size.
        LoanRepayments schedule = new LoanRepayments(new ArrayList<>(Arrays.asList(paid,
                repayment(2, "100", "0", Repayment.State.PENDING), repayment(3, "100", "0", Repayment.State.PENDING))), "A1");
        Repayment first = new Repayment();
        Repayment second = new Repayment();
        schedule.updateInstallmentsInformation(new LoanRepayments(Arrays.asList(first, second), "A1"),
                RepaymentPredicates.allowedStates(EnumSet.of(Repayment.State.PENDING)));
        // The two pending installments give way to the two new ones in their order, and the paid
        // one stays once, in front.
        assertEquals(Arrays.asList(paid, first, second), schedule.getRepayments());
    }

    /**
     * The id is "R" followed by the due day.
     */
    private static Repayment repayment(int dueDay, String principalDue, String principalPaid, Repayment.State state) {
        Repayment repayment = new Repayment("R" + dueDay);
        repayment.setDueDate(day(dueDay));
        repayment.setPrincipalDue(Money.from(principalDue));
        repayment.setPrincipalPaid(Money.from(principalPaid));
        repayment.setState(state);
        return repayment;
    }

    /**
     * Day 0 is the epoch, so day(2) is 172,800,000 ms.
     */
    private static Date day(int day) {
        return new Date(day * DAY);
    }
}

/*
 * Tests a loan account's states and per-element amounts, and the totals a loan group builds over
 * its accounts. The private factory fills each account with due, paid and balance amounts for
 * principal and interest. The first test moves one account through approval, activation, locking,
 * unlocking and closing, checking the sums along the way. The second puts an open, a closed and a
 * withdrawn account into a group and checks which of them each group total takes in.
 */
package com.valbetra.loans.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;

import java.util.Arrays;
import java.util.Date;

import org.junit.Test;

/**
 * L1: a loan account approved, disbursed, locked and closed, with its due, paid and balance per element; the totals
 * of a loan group over its accounts.
 */
public class LoanAccountTest {

    @Test
    public void accountGoesThroughItsStatesAndKeepsItsAmountsPerElement() {
        // 1000 principal and 100 interest are due; the factory marks 200 and 50 as paid, which
        // leaves balances of 800 and 50.
        LoanAccount account = account("1000", "100");
        account.setToApproved(new Date());
        assertEquals(AccountState.APPROVED, account.getAccountState());
        assertTrue(account.wasApproved());

        account.setToActive();
        // Locking takes a list of operation types. The assertions show that the lock is a flag of
        // its own, because the account state stays ACTIVE.
        account.setToLocked(new Date(), Arrays.asList(LoanAccountOperationType.APPLY_INTEREST));
        assertTrue(account.isLocked());
        assertEquals(AccountState.ACTIVE, account.getAccountState());
        assertEquals(0, account.getDueAmount(RepaymentAllocationElement.INTEREST).compareTo(Money.from("100")));
        // 1000 principal plus 100 interest.
        assertEquals(0, account.getTotalDue().compareTo(Money.from("1100")));
        // 200 principal plus 50 interest.
        assertEquals(0, account.getTotalPaid().compareTo(Money.from("250")));
        assertEquals(0, account.getBalance(RepaymentAllocationElement.PRINCIPAL).compareTo(Money.from("800")));
        // With no element given, the balance is the sum over elements: 800 principal plus 50
        // interest.
        assertEquals(0, account.getBalance().compareTo(Money.from("850")));

        // The account is unlocked before it is closed, and afterwards it is expected to be
        // unlocked and closed.
        account.setToUnlocked();
        account.setToClosed(new Date(), AccountState.CLOSED);
        assertFalse(account.isLocked());
        assertTrue(account.isClosed());
    }

    @Test
    public void groupTotalsLeaveOutClosedAccounts() {
        LoanAccount open = account("1000", "100");
        LoanAccount closed = account("500", "50");
        closed.setToClosed(new Date(), AccountState.CLOSED);
        LoanAccount withdrawn = account("300", "30");
        // Closing with WITHDRAWN also counts as closed, as the next assertion checks.
        withdrawn.setToClosed(new Date(), AccountState.WITHDRAWN);
        assertTrue(withdrawn.isClosed());
        LoanGroup group = new LoanGroup();
        group.setAccounts(Arrays.asList(open, closed, withdrawn));

        // 1100 is only the open account's 1000 + 100, so the closed account's 550 and the
        // withdrawn account's 330 are not counted.
        assertEquals(0, group.getTotalDue().compareTo(Money.from("1100")));
        // Principal due, by contrast, adds up all three accounts: 1000 + 500 + 300 = 1800.
        assertEquals(0, group.getPrincipalDue().compareTo(Money.from("1800")));
        // One open account is enough to make this false.
        assertFalse(group.allAccountsAreClosed());
    }

    /**
     * An account with the given principal and interest due, of which 200 principal and 50 interest are paid
     */
    private static LoanAccount account(String principalDue, String interestDue) {
        LoanAccount account = new LoanAccount("A1");
        account.setDueAmount(RepaymentAllocationElement.PRINCIPAL, Money.from(principalDue));
        account.setDueAmount(RepaymentAllocationElement.INTEREST, Money.from(interestDue));
        account.setPaidAmount(RepaymentAllocationElement.PRINCIPAL, Money.from("200"));
        account.setPaidAmount(RepaymentAllocationElement.INTEREST, Money.from("50"));
        // The balances are set by hand to due minus paid. A principal due of 500, for example,
        // gives a balance of 300.
        account.setBalance(RepaymentAllocationElement.PRINCIPAL, Money.from(principalDue).subtract(Money.from("200")));
        account.setBalance(RepaymentAllocationElement.INTEREST, Money.from(interestDue).subtract(Money.from("50")));
        return account;
    }
}

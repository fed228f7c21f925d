/*
 * Tests a savings account's life cycle and withdrawal rules, and the amounts a savings transaction
 * carries. The first test approves and activates a current account, then moves its balance and
 * overdraft amount together to check withdrawals and funds against the overdraft limit. Further
 * tests run withdrawal checks over several states and product types without overdraft, and check
 * which states count as closed or allow deletion. The last test sets every part of a
 * TransactionAmounts and a predefined fee on a transaction and reads them back. Each test builds
 * its own account.
 */
package com.valbetra.savings.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.PredefinedFeeAmount;
import com.valbetra.accounts.shared.model.TransactionAmounts;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;
import java.util.Date;

import org.junit.Test;

/**
 * S1: a savings account approved, activated and refused a withdrawal past its overdraft limit, with its balances; the
 * amounts a savings transaction is split into.
 */
public class SavingsAccountTest {

    @Test
    public void accountIsApprovedActivatedAndRefusedWithdrawalPastItsOverdraftLimit() {
        SavingsAccount account = new SavingsAccount("S1", "EUR");
        account.setAccountType(SavingsType.CURRENT_ACCOUNT);
        // While pending approval the account cannot be activated; approving it with a date changes
        // that.
        account.setAccountState(AccountState.PENDING_APPROVAL);
        assertFalse(account.canActivate());

        Date approvalDate = new Date();
        account.approveAccount(approvalDate);
        assertTrue(account.isApproved());
        assertEquals(approvalDate, account.getApprovedDate());
        assertTrue(account.canActivate());

        // Overdraft is allowed up to 100. The balance and the overdraft amount are set together:
        // at −40, 60 of the limit is still free, so a withdrawal is allowed.
        account.activateAccount();
        account.setAllowOverdraft(true);
        account.setOverdraftLimit(new BigDecimal("100"));
        account.setBalance(Money.from("-40"));
        account.setOverdraftAmount(new BigDecimal("40"));
        assertTrue(account.isActive());
        assertTrue(account.canMakeWithdrawal());

        // Once the overdraft amount reaches the limit of 100, the test expects both withdrawals
        // and transfers to be refused.
        account.setBalance(Money.from("-100"));
        account.setOverdraftAmount(new BigDecimal("100"));
        assertFalse(account.canMakeWithdrawal());
        assertFalse(account.canMakeTransfer());
        // The expected funds are zero, not the negative balance of −100.
        assertEquals(0, account.getFundsAmount().compareTo(Money.zero()));

        account.setBalance(Money.from("250"));
        account.setLockedBalance(Money.from("50"));
        // The funds stay at the full balance of 250, while the unlocked balance subtracts the 50
        // locked, giving 200.
        assertEquals(0, account.getFundsAmount().compareTo(Money.from("250")));
        assertEquals(0, account.getUnlockedBalance().compareTo(Money.from("200")));
    }

    @Test
    public void withdrawalsWithoutOverdraftDependOnStateAndTerm() {
        SavingsAccount account = new SavingsAccount("S2", "EUR");
        account.setAccountType(SavingsType.REGULAR_SAVINGS);
        // With no overdraft, ACTIVE, MATURED and DORMANT allow withdrawals. Each state's name is
        // used as the assertion message so that a failure names the state.
        for (AccountState state : new AccountState[] { AccountState.ACTIVE, AccountState.MATURED, AccountState.DORMANT }) {
            account.setAccountState(state);
            assertTrue(state.toString(), account.canMakeWithdrawal());
        }
        // APPROVED, LOCKED and CLOSED refuse withdrawals.
        for (AccountState state : new AccountState[] { AccountState.APPROVED, AccountState.LOCKED, AccountState.CLOSED }) {
            account.setAccountState(state);
            assertFalse(state.toString(), account.canMakeWithdrawal());
        }

        // An active fixed deposit refuses an ordinary withdrawal but allows an early withdrawal
        // and a transfer.
        account.setAccountType(SavingsType.FIXED_DEPOSIT);
        account.setAccountState(AccountState.ACTIVE);
        assertFalse(account.canMakeWithdrawal());
        assertTrue(account.canMakeEarlyWithdrawal());
        assertTrue(account.canMakeTransfer());
    }

    @Test
    public void closingStatesCloseTheAccountAndOnlyEarlyStatesAllowDeletion() {
        SavingsAccount account = new SavingsAccount("S3", "EUR");
        // An approved account may be deleted, and it still may after a rejection, which also
        // counts as closed. After closeAccount it may no longer be deleted.
        account.setAccountState(AccountState.APPROVED);
        assertTrue(account.canBeDeleted());
        account.rejectAccount(new Date());
        assertTrue(account.isClosed());
        assertTrue(account.canBeDeleted());
        account.closeAccount(new Date());
        assertTrue(account.isClosed());
        assertFalse(account.canBeDeleted());
        // CLOSED_WRITTEN_OFF counts as closed, while DORMANT does not count as closed and is
        // reported as dormant.
        account.setAccountState(AccountState.CLOSED_WRITTEN_OFF);
        assertTrue(account.isClosed());
        account.setAccountState(AccountState.DORMANT);
        assertFalse(account.isClosed());
        assertTrue(account.isDormant());
    }

    @Test
    public void transactionKeepsItsAmountsAndItsPredefinedFee() {
        TransactionAmounts amounts = new TransactionAmounts();
        // The parts (100 funds, 10 fees, 15 overdraft and 5 overdraft fees) add up to the 130 of
        // the amount, which is stored as negative.
        amounts.setAmount(Money.from("-130"));
        amounts.setFundsAmount(Money.from("100"));
        amounts.setFeesAmount(Money.from("10"));
        amounts.setInterestAmount(Money.zero());
        amounts.setOverdraftAmount(Money.from("15"));
        amounts.setOverdraftFeesAmount(Money.from("5"));
        amounts.setOverdraftInterestAmount(Money.zero());

        SavingsTransaction transaction = new SavingsTransaction(SavingsTransactionType.WITHDRAWAL, "EUR");
        transaction.setTransactionAmounts(amounts);
        // A monthly fee of 10, wrapped with an amount of 10. The transaction is expected to return
        // this very fee instance.
        PredefinedFee fee = new PredefinedFee("Monthly", Money.from("10"), PredefinedFee.Trigger.MONTHLY_FEE);
        transaction.setPredefinedFeeAmount(new PredefinedFeeAmount(fee, Money.from("10")));

        TransactionAmounts read = transaction.getTransactionAmounts();
        assertEquals(0, read.getAmount().compareTo(Money.from("-130")));
        assertEquals(0, read.getFundsAmount().compareTo(Money.from("100")));
        assertEquals(0, read.getOverdraftAmount().compareTo(Money.from("15")));
        assertEquals(0, read.getOverdraftFeesAmount().compareTo(Money.from("5")));
        assertSame(fee, transaction.getPredefinedFee());
        // A plain withdrawal is not a reversal, but a WITHDRAWAL_ADJUSTMENT is.
        assertFalse(transaction.isReversal());
        assertTrue(new SavingsTransaction(SavingsTransactionType.WITHDRAWAL_ADJUSTMENT, "EUR").isReversal());
    }
}

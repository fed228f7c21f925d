/*
 * Tests the line of credit rules on accounts and products. It covers which account states count
 * against a line of credit for loans and for savings, which class a savings type maps to, how much
 * a linked savings account consumes, and which requirements allow or demand a line.
 */
package com.valbetra.linesofcredit.shared.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.core.shared.model.Money;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.math.BigDecimal;
import java.util.List;

import org.junit.Test;

/**
 * S5: which account states consume a line of credit, the amount a savings account consumes, and the line of credit
 * requirements of products.
 */
public class IsPartOfLineOfCreditTest {

    @Test
    public void savingsAccountConsumesItsOverdraftLimitInMoreStatesThanLoans() {
        // The state lists are looked up per account type.
        List<AccountState> loanStates = IsPartOfLineOfCredit.CONSUMABLE_LINE_OF_CREDIT_AMOUNT_STATES.get(Account.Type.LOAN);
        List<AccountState> savingsStates = IsPartOfLineOfCredit.CONSUMABLE_LINE_OF_CREDIT_AMOUNT_STATES
                .get(Account.Type.SAVINGS);
        // Loans consume when in arrears but not when dormant, while savings consume when dormant
        // but not while pending approval.
        assertTrue(loanStates.contains(AccountState.ACTIVE_IN_ARREARS));
        assertFalse(loanStates.contains(AccountState.DORMANT));
        assertTrue(savingsStates.contains(AccountState.DORMANT));
        assertFalse(savingsStates.contains(AccountState.PENDING_APPROVAL));
        assertEquals(SavingsAccount.class, IsPartOfLineOfCredit.PRODUCT_TYPE_TO_ACCOUNT_CLASS.get(Account.Type.SAVINGS));

        // The account is used through the line of credit interface and cast only to set the
        // overdraft limit.
        IsPartOfLineOfCredit account = new SavingsAccount("S1", "EUR");
        assertFalse(account.hasLineOfCredit());
        // Setting a line of credit key is what makes the account count as having a line.
        account.setLineOfCreditKey("loc1");
        ((SavingsAccount) account).setOverdraftLimit(new BigDecimal("500"));
        assertTrue(account.hasLineOfCredit());
        // The consumed amount is the overdraft limit, 500. compareTo is used so that the scale of
        // the result does not matter.
        assertEquals(0, account.getConsumedLineOfCreditAmount().compareTo(Money.from("500")));
        // The account info reports the SAVINGS product type, which maps back to the SAVINGS
        // account type.
        assertEquals(ProductType.SAVINGS, account.getLineOfCreditAccountInfo().getAccountType());
        assertEquals(Account.Type.SAVINGS, account.getLineOfCreditAccountInfo().getAccountType().getAccountType());
    }

    @Test
    public void onlyOptionalAndRequiredAllowALineOfCredit() {
        // OPTIONAL and REQUIRED allow a line of credit and NOT_REQUIRED does not; only REQUIRED
        // demands one.
        assertTrue(LineOfCreditRequirement.OPTIONAL.allowLineOfCredit());
        assertTrue(LineOfCreditRequirement.REQUIRED.allowLineOfCredit());
        assertFalse(LineOfCreditRequirement.NOT_REQUIRED.allowLineOfCredit());
        assertTrue(LineOfCreditRequirement.REQUIRED.isRequired());
        assertFalse(LineOfCreditRequirement.OPTIONAL.isRequired());
    }
}

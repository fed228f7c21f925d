/*
 * Tests the disbursement checks for loan accounts: whether an account may be disbursed at all, and
 * how a revolving credit account bounds the amount of a disbursement. Each test builds a bare
 * product and account through the two private factories and moves the account through its state
 * setters. It then calls the static helpers and asserts on the boolean they return, or on the
 * reason and amounts carried by the exception they throw. The tests share no state.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanAccount;
import com.valbetra.loans.shared.model.LoanProduct;
import com.valbetra.loans.shared.model.LoanProductType;
import com.valbetra.loans.shared.rpc.exception.DisbursementWithZeroLoanAmountException;
import com.valbetra.loans.shared.rpc.exception.LoanDisbursementException;

import java.util.Date;

import org.junit.Test;

/**
 * L4: the disbursement checks of loan accounts.
 */
public class LoansAccountDisbursementUtilsTest {

    @Test
    public void lockedAccountCannotBeDisbursed() {
        // An approved account with a zero amount is expected to be disbursable, so the lock set
        // below is the only change that can explain the false result.
        LoanProduct product = product(LoanProductType.DYNAMIC_TERM_LOAN);
        LoanAccount account = account("1000");
        account.setToApproved(new Date());
        assertTrue(LoansAccountDisbursementUtils.canBeDisbursed(account, product, Money.zero()));

        account.setToLocked(new Date());
        assertFalse(LoansAccountDisbursementUtils.canBeDisbursed(account, product, Money.zero()));
    }

    @Test
    public void revolvingCreditDisbursementIsLimitedToTheAvailableAmount() throws Exception {
        LoanProduct product = product(LoanProductType.REVOLVING_CREDIT);
        LoanAccount account = account("1000");
        // The loan amount is 1000 and 600 of principal is already out, so 400 is left to disburse.
        account.setToActive();
        account.setPrincipalBalance(Money.from("600"));

        try {
            RevolvingCreditAccountValidator.validateDisbursementAmount(Money.zero(), null, account, product);
            fail("a zero amount is refused");
        } catch (DisbursementWithZeroLoanAmountException e) {
            assertEquals(DisbursementWithZeroLoanAmountException.Reason.DISBURSE_WITH_ZERO_AMOUNT_NOT_ALLOWED, e.getReason());
        }

        // 400 are left; the capitalized fees count towards them
        RevolvingCreditAccountValidator.validateDisbursementAmount(Money.from("400"), null, account, product);
        try {
            // 390 would fit into the 400 on its own, but 390 plus the second amount of 20 makes
            // 410, so the call is refused.
            RevolvingCreditAccountValidator.validateDisbursementAmount(Money.from("390"), Money.from("20"), account,
                    product);
            fail("more than the available amount is refused");
        } catch (LoanDisbursementException e) {
            assertEquals(LoanDisbursementException.Reason.AMOUNT_MORE_THAN_AVAILABLE_AMOUNT, e.getReason());
            // The exception carries both sides of the comparison: 400 available against 410 asked
            // for in total.
            assertEquals(0, e.getAvailableAmount().compareTo(Money.from("400")));
            assertEquals(0, e.getTotalDisbursedAmount().compareTo(Money.from("410")));
        }
    }

    /**
     * Only the product type is set; every other setting keeps what the constructor gives it.
     */
    private static LoanProduct product(LoanProductType type) {
        LoanProduct product = new LoanProduct();
        product.setLoanProductType(type);
        return product;
    }

    /**
     * The account gets the id "A1" and a loan amount, and stays in the state it was constructed
     * with.
     */
    private static LoanAccount account(String loanAmount) {
        LoanAccount account = new LoanAccount("A1");
        account.setLoanAmount(Money.from(loanAmount));
        return account;
    }
}

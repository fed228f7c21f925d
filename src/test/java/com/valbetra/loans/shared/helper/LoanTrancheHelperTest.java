/*
 * Tests the tranche helpers and validators of a loan. Tranches are reindexed by list position,
 * totalled, and split into disbursed and pending by their disbursement transaction key. They are
 * then checked against the loan amount, date order, disbursement order and positive amounts. The
 * total validators return a reason or null, and the other checks return a boolean.
 */
package com.valbetra.loans.shared.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.shared.model.LoanTranche;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.junit.Test;

/**
 * L5: a tranche list reindexed and totalled against the loan amount, and the tranche validation rules.
 */
public class LoanTrancheHelperTest {

    /**
     * The validator factory comes from a Guice injector with no modules, built through
     * just-in-time bindings.
     */
    private final LoanTrancheValidatorFactory validators = Guice.createInjector().getInstance(
            LoanTrancheValidatorFactory.class);

    @Test
    public void tranchesAreReindexedAndTotalledAgainstTheLoanAmount() {
        // A tranche counts as disbursed when it has a disbursement transaction key: T1 has one and
        // the second tranche has none.
        LoanTranche disbursed = tranche("300", 1, "T1");
        LoanTranche next = tranche("500", 2, null);
        List<LoanTranche> tranches = Arrays.asList(disbursed, next);
        // Indexes are written into the tranches in place, and the second tranche gets 1, so
        // counting starts at zero.
        LoanTrancheHelper.updateTranchesIndex(tranches);

        assertEquals(Integer.valueOf(1), next.getIndex());
        // The total is 300 + 500 = 800.
        assertEquals(0, LoanTrancheHelper.getTranchesTotalAmount(tranches).compareTo(Money.from("800")));
        assertSame(disbursed, LoanTrancheHelper.getLastDisbursedTranche(tranches));
        // The pending tranche is the one without a key.
        assertEquals(Arrays.asList(next), LoanTrancheHelper.getNonDisbursedTranches(tranches));

        // For 800 against 1000, the less-or-equal validator returns null, meaning no reason, while
        // the equal validator rejects the mismatch.
        assertNull(validators.getTotalTrancheAmountIsLessOrEqualThanLoanAmountValidator()
                .validateTranchesTotalAmount(tranches, Money.from("1000")));
        assertEquals(BaseLoanTrancheValidator.Reason.TRANCHES_AMOUNT_NOT_EQUAL_WITH_LOAN_AMOUNT,
                validators.getTotalTrancheAmountIsEqualToLoanAmountValidator().validateTranchesTotalAmount(tranches,
                        Money.from("1000")));
        // Against 700, the total of 800 exceeds the loan amount.
        assertEquals(BaseLoanTrancheValidator.Reason.TRANCHES_AMOUNT_MORE_THAN_LOAN_AMOUNT,
                validators.getTotalTrancheAmountIsLessOrEqualThanLoanAmountValidator()
                        .validateTranchesTotalAmount(tranches, Money.from("700")));
    }

    @Test
    public void tranchesMustBeOrderedPositiveAndDisbursedFirst() {
        // The date, order and amount checks are taken from the equal validator.
        BaseLoanTrancheValidator validator = validators.getTotalTrancheAmountIsEqualToLoanAmountValidator();
        List<LoanTranche> valid = Arrays.asList(tranche("300", 1, "T1"), tranche("500", 2, null));
        assertTrue(validator.validateExpectedDisbursementDate(valid));
        assertTrue(validator.validateDisbursedTranchesFirst(valid));
        assertTrue(validator.validateTranchesAmounts(valid));

        // Two tranches on day 2 fail, so each expected date must come after the one before it.
        assertFalse(validator.validateExpectedDisbursementDate(Arrays.asList(tranche("300", 2, null), tranche("500", 2,
                null))));
        // A disbursed tranche placed after a pending one fails.
        assertFalse(validator.validateDisbursedTranchesFirst(Arrays.asList(tranche("300", 1, null), tranche("500", 2,
                "T2"))));
        // A zero amount fails the positive amount check.
        assertFalse(validator.validateTranchesAmounts(Arrays.asList(tranche("0", 1, null))));
    }

    private static LoanTranche tranche(String amount, int day, String disbursementTransactionKey) {
        LoanTranche tranche = new LoanTranche();
        tranche.setAmount(Money.from(amount));
        // Days become milliseconds after the epoch, computed as a long through 24L.
        tranche.setExpectedDisbursementDate(new Date(day * 24L * 3600 * 1000));
        tranche.setDisbursementTransactionKey(disbursementTransactionKey);
        return tranche;
    }
}

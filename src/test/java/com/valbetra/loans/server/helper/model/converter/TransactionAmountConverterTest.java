/*
 * Tests the converter that turns a list of loan transactions into balance change amounts, one per
 * supported transaction. The amount each kind changes is worked out through a calculator factory.
 * Each transaction is built with only a principal and an interest amount.
 */
package com.valbetra.loans.server.helper.model.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.inject.Guice;
import com.valbetra.core.shared.model.Money;
import com.valbetra.loans.server.helper.model.BaseTransactionAmount;
import com.valbetra.loans.server.helper.model.DisbursementTransactionAmount;
import com.valbetra.loans.server.helper.model.RepaymentTransactionAmount;
import com.valbetra.loans.shared.helper.BulkLoanTransactionsUtils;
import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.LoanTransactionType;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * L9: the amounts by which a list of loan transactions changes the balances of their account.
 */
public class TransactionAmountConverterTest {

    /**
     * The factory comes from a Guice injector with no modules, so it and its dependencies are
     * built through just-in-time bindings.
     */
    private final TransactionAmountCalculatorFactory factory = Guice.createInjector().getInstance(
            TransactionAmountCalculatorFactory.class);

    @Test
    public void convertsTheSupportedTransactionsAndSumsWhatEachKindChanges() {
        // Principal and interest per transaction are 1000/0, 80/20 and 0/30, followed by two
        // transactions of zero.
        LoanTransaction disbursement = transaction(LoanTransactionType.DISBURSMENT, "1000", "0");
        LoanTransaction repayment = transaction(LoanTransactionType.REPAYMENT, "80", "20");
        LoanTransaction interestApplied = transaction(LoanTransactionType.INTEREST_APPLIED, "0", "30");
        LoanTransaction rateChanged = transaction(LoanTransactionType.INTEREST_RATE_CHANGED, "0", "0");
        LoanTransaction fee = transaction(LoanTransactionType.FEE, "0", "0");

        // The builder is used with no options set.
        List<BaseTransactionAmount> amounts = new TransactionAmountConverter.Builder().build().convert(
                Arrays.asList(disbursement, repayment, interestApplied, rateChanged, fee));

        // Five transactions give four amounts, so one kind is not converted; the first three keep
        // their input order.
        assertEquals(4, amounts.size());
        assertTrue(amounts.get(0) instanceof DisbursementTransactionAmount);
        assertTrue(amounts.get(1) instanceof RepaymentTransactionAmount);
        // A repayment counts as a decrease of balances.
        assertEquals(HasBalanceChanged.BalanceChangeType.DECREASE_ANY_BALACE, amounts.get(1).getBalanceChangeType());
        // A disbursement changes the balance by its principal, 1000.
        assertEquals(0, amounts.get(0).getAmountChanged(factory).compareTo(Money.from("1000")));
        // A repayment changes it by principal plus interest, 80 + 20 = 100.
        assertEquals(0, amounts.get(1).getAmountChanged(factory).compareTo(Money.from("100")));
        // An interest application changes it by its interest, 30.
        assertEquals(0, amounts.get(2).getAmountChanged(factory).compareTo(Money.from("30")));
        // The fourth amount changes nothing.
        assertTrue(amounts.get(3).getAmountChanged(factory).isZero());
        // Repayments are also among the transaction types that can be reversed in bulk.
        assertTrue(BulkLoanTransactionsUtils.getBulkReverseTransactionsTypes().contains(LoanTransactionType.REPAYMENT));
    }

    private static LoanTransaction transaction(LoanTransactionType type, String principal, String interest) {
        // The transaction type is fixed at construction.
        LoanTransaction transaction = new LoanTransaction(type);
        transaction.setPrincipalAmount(Money.from(principal));
        transaction.setInterestAmount(Money.from(interest));
        return transaction;
    }
}

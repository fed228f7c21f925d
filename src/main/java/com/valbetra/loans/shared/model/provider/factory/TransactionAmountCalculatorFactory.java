package com.valbetra.loans.shared.model.provider.factory;

import com.google.inject.Inject;
import com.google.inject.Singleton;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;

import java.util.EnumSet;

/**
 * Creates the {@link TransactionAmountCalculator} of each kind of loan transaction:
 * <ul>
 * <li>repayments and transfers decrease any balance: all elements count;</li>
 * <li>disbursements increase the principal;</li>
 * <li>applied interest increases the interest;</li>
 * <li>interest rate and terms changes move no amount: their sum is zero.</li>
 * </ul>
 */
@Singleton
public class TransactionAmountCalculatorFactory {

    @Inject
    public TransactionAmountCalculatorFactory() {
    }

    public TransactionAmountCalculator createRepaymentAmountCalculator() {
        return new TransactionAmountCalculator(EnumSet.allOf(RepaymentAllocationElement.class));
    }

    public TransactionAmountCalculator createDisbursementAmountCalculator() {
        return new TransactionAmountCalculator(EnumSet.of(RepaymentAllocationElement.PRINCIPAL));
    }

    public TransactionAmountCalculator createTransferAmountCalculator() {
        return new TransactionAmountCalculator(EnumSet.allOf(RepaymentAllocationElement.class));
    }

    public TransactionAmountCalculator createInterestAppliedAmountCalculator() {
        return new TransactionAmountCalculator(EnumSet.of(RepaymentAllocationElement.INTEREST));
    }

    public TransactionAmountCalculator createInterestRateChangedAmountCalculator() {
        return new TransactionAmountCalculator(EnumSet.noneOf(RepaymentAllocationElement.class));
    }

    public TransactionAmountCalculator createTermsChangedAmountCalculator() {
        return new TransactionAmountCalculator(EnumSet.noneOf(RepaymentAllocationElement.class));
    }
}

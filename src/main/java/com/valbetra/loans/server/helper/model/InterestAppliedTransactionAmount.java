package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

/**
 * This class provides an inner representation of the loan transaction {@link LoanTransaction }
 * such as.
 * <p/>
 * <ul>
 * <li>the amount of the transaction</li>
 * <li>the transaction type {@link LoanTransactionType }</li>
 * </ul>
 *
 */
public class InterestAppliedTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = -2517679325717978839L;


    /**
     * Wraps the transaction as given, with no check of its type.
     */
    public InterestAppliedTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // Amounts summed by getAmountChanged for this wrapper come from the factory's
        // interest-applied calculator.
        return factory.createInterestAppliedAmountCalculator();
    }

    /**
     * {@inheritDoc} this transaction increases the interest amount payable
     */
    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Fixed for the class. It is the only wrapper here that reports an interest increase.
        return HasBalanceChanged.BalanceChangeType.INCREASE_INTEREST;
    }

}

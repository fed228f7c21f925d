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
public class InterestRateChangedTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = -6126562266240661460L;


    /**
     * Wraps the transaction as given, with no check of its type.
     */
    public InterestRateChangedTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // getAmountChanged still sums through this calculator. Any zero result for a balance
        // depends on that calculator, not on this class.
        return factory.createInterestRateChangedAmountCalculator();
    }

    /**
     * {@inheritDoc} this transaction has no effect on the balance but does change the interest RATE
     */
    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Reported as a rate change rather than a balance movement. The new rate is read through
        // getInterestRate or getIndexInterestRate.
        return HasBalanceChanged.BalanceChangeType.CHANGE_INTEREST_RATE;
    }

}

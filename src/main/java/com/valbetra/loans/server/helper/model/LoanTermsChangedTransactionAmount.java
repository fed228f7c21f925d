package com.valbetra.loans.server.helper.model;

import com.valbetra.loans.shared.model.HasBalanceChanged;
import com.valbetra.loans.shared.model.LoanTransaction;
import com.valbetra.loans.shared.model.provider.TransactionAmountCalculator;
import com.valbetra.loans.shared.model.provider.factory.TransactionAmountCalculatorFactory;

/**
 * This class provides an inner representation of the loan transaction {@link LoanTransaction }
 *
 */
public class LoanTermsChangedTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = -3903731156427911160L;


    /**
     * Wraps the transaction as given, with no check of its type.
     */
    public LoanTermsChangedTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // getAmountChanged still sums through this calculator, so any zero result depends on that
        // calculator.
        return factory.createTermsChangedAmountCalculator();
    }

    /**
     * {@inheritDoc} this transaction has no effect on the balance but does change the TERMS
     */
    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Reported as a terms change. The new terms are read through getLoanTransactionTerms and
        // getPrincipalPayment.
        return HasBalanceChanged.BalanceChangeType.CHANGE_LOAN_TERMS;
    }

}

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
public class DisbursementTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = -421020090878894587L;


    /**
     * Wraps the transaction as given, with no check that its type is a disbursement.
     */
    public DisbursementTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // Amounts summed by getAmountChanged for this wrapper come from the factory's disbursement
        // calculator.
        return factory.createDisbursementAmountCalculator();
    }

    /**
     * {@inheritDoc} this transaction disburses loans so will affect the balance by increasing the
     * principal
     */
    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Fixed for the class and never derived from the transaction. TransferTransactionAmount
        // returns the same value.
        return HasBalanceChanged.BalanceChangeType.INCREASE_PRINCIPAL;
    }

}

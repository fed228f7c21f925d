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
public class TransferTransactionAmount extends BaseTransactionAmount {

    private static final long serialVersionUID = -2511486229233218757L;


    /**
     * Wraps the transaction as given, with no check that it is a transfer.
     */
    public TransferTransactionAmount(final LoanTransaction transaction) {
        super(transaction);
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    protected TransactionAmountCalculator getCalculator(final TransactionAmountCalculatorFactory factory) {
        // Uses the factory's transfer calculator, which is the only thing that separates this
        // wrapper from a disbursement.
        return factory.createTransferAmountCalculator();
    }

    /**
     * {@inheritDoc} a transfer is treated as a principal increase
     */
    @Override
    public HasBalanceChanged.BalanceChangeType getBalanceChangeType() {
        // Shares INCREASE_PRINCIPAL with DisbursementTransactionAmount. Callers that branch on the
        // change type cannot tell the two apart and must use getType instead.
        return HasBalanceChanged.BalanceChangeType.INCREASE_PRINCIPAL;
    }

}

package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.core.shared.model.DateDTO;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;

/**
 * Financial related details for transaction with account amount.
 * 
 *
 */
public interface FinancialTransactionDetails extends Serializable {

    /**
     * Set account key for transaction
     * 
     * @param accountKey
     *            the account to set
     */
    void setAccountKey(String accountKey);

    /**
     * @return the accountKey
     */
    String getAccountKey();

    /**
     * Set transaction amount
     * 
     * @param transactionAmount
     *            the transactionAmount to set
     */
    void setTransactionAmount(Money transactionAmount);

    /**
     * Set transaction date
     * 
     * @param transactionDate
     *            the transactionDate to set
     */
    void setTransactionDate(DateDTO transactionDate);

    /**
     * @param transactionDetails
     *            the {@link TransactionDetails} to set
     */
    void setTransactionDetails(TransactionDetails transactionDetails);

    /**
     * @return the transactionDetails
     */
    TransactionDetails getTransactionDetails();
}

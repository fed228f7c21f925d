package com.valbetra.accounts.shared.model;

import com.valbetra.core.shared.model.HasEncodedKey;

/**
 * Interface for savings/loan transactions that may have a linked (internal) transfer.
 */
public interface HasLinkedTransaction extends HasEncodedKey {

    /**
     * Get encodedKey of linked loan transaction for which this transaction is linked in to an internal transfer.
     */
    public String getLinkedLoanTransactionKey();

    /**
     * Get encodedKey of linked savings transaction for which this transaction is linked in to an internal transfer.
     */
    public String getLinkedSavingsTransactionKey();

    /**
     * Get the details of this transaction.
     */
    public TransactionDetails getDetails();

}

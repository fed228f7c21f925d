/*
 * Holds the inputs for reversing a savings transaction: the transaction, its notification details,
 * raw request parameters, notes and transaction info. The constructor sets every field, and only
 * getters follow, so the values stay as first passed.
 */
package com.valbetra.api.server.model;

import com.valbetra.core.server.persistence.transaction.TransactionInfo;
import com.valbetra.core.shared.model.NotificationDetails;
import com.valbetra.savings.shared.model.SavingsTransaction;

import java.util.Map;

/**
 * Holds the data needed to reverse a savings transaction
 *
 */
public class ReverseAction {

    private SavingsTransaction savingsTransaction;
    private NotificationDetails notificationDetails;
    private Map<String, String[]> params;
    private String notes;
    private TransactionInfo info;

    /**
     * Arguments are stored by reference; nothing is copied or checked for null, so a null argument
     * comes back as null from its getter.
     */
    public ReverseAction(SavingsTransaction savingsTransaction,
            NotificationDetails notificationDetails, Map<String, String[]> params,
            String notes, TransactionInfo info) {
        this.savingsTransaction = savingsTransaction;
        this.notificationDetails = notificationDetails;
        this.notes = notes;
        this.params = params;
        this.info = info;
    }

    public NotificationDetails getNotificationDetails() {
        return notificationDetails;
    }

    /**
     * Returns the same map instance given to the constructor, so changes made through it are seen
     * by every holder of this object.
     */
    public Map<String, String[]> params() {
        return params;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        return notes;
    }

    /**
     * @return the savingsTransaction
     */
    public SavingsTransaction getSavingsTransaction() {
        return savingsTransaction;
    }

    /**
     * @return transaction info
     */
    public TransactionInfo getTransactionInfo() {
        return info;
    }

}

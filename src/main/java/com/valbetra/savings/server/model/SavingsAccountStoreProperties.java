package com.valbetra.savings.server.model;

import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.NotificationDetails;
import com.valbetra.savings.shared.model.SavingsAccount;

import java.util.List;

/**
 * Bean that wraps information about a savings account and the account details changed.
 * 
 */
public class SavingsAccountStoreProperties {

    /** The account to be stored */
    private SavingsAccount account;

    /** The details of the editable fields on the account that have changed */
    private List<FieldChangeName> changedFields = null;

    /** The details about the notification to be sent after saving, can be null */
    private NotificationDetails notificationDetails;

    /** Indicates if activities should be stored after the savings account is edited */
    private boolean storeActivities;

    /** Notes to be added */
    private String notes = "";

    /**
     * Parameterized constructor
     * 
     * @param account the account that will be stored.
     * @param changedFields the editable fields that have changed
     * @param notificationDetails the notification details needed in case the notification is
     *            allowed for store action
     * @param storeActivities whether the activities should be stored after the savings account is
     *            edited
     */
    public SavingsAccountStoreProperties(SavingsAccount account, List<FieldChangeName> changedFields,
            NotificationDetails notificationDetails, boolean storeActivities) {
        // Values are stored as given. A null changedFields means no change list was supplied, and
        // both shorter constructors pass exactly that.
        this.account = account;
        this.changedFields = changedFields;
        this.notificationDetails = notificationDetails;
        this.storeActivities = storeActivities;
    }

    /**
     * Parameterized constructor
     * 
     * @param account the account that will be stored.
     * @param notificationDetails the notification details needed in case the notification is
     *            allowed for store action
     * @param storeActivities whether the activities should be stored after the savings account is
     *            edited
     */
    public SavingsAccountStoreProperties(SavingsAccount account,
            NotificationDetails notificationDetails, boolean storeActivities) {
        // Same as the full constructor, with changedFields null.
        this(account, null, notificationDetails, storeActivities);
    }

    /**
     * Parameterized constructor
     * 
     * @param account the account that will be stored.
     */
    public SavingsAccountStoreProperties(SavingsAccount account) {
        // The minimal form has no notification details, stores no activities and has no change
        // list.
        this(account, null, false);
    }

    /**
     * @return the account
     */
    public SavingsAccount getAccount() {
        return account;
    }

    /**
     * @param account the account to set
     */
    public void setAccount(SavingsAccount account) {
        this.account = account;
    }

    /**
     * @return the changedFields
     */
    public List<FieldChangeName> getChangedFields() {
        // May be null as well as empty, since neither shorter constructor supplies a list.
        return changedFields;
    }

    /**
     * @param changedFields the changedFields to set
     */
    public void setChangedFields(List<FieldChangeName> changedFields) {
        this.changedFields = changedFields;
    }

    /**
     * @return the notificationDetails
     */
    public NotificationDetails getNotificationDetails() {
        return notificationDetails;
    }

    /**
     * @param notificationDetails the notificationDetails to set
     */
    public void setNotificationDetails(NotificationDetails notificationDetails) {
        this.notificationDetails = notificationDetails;
    }

    /**
     * @return the storeActivities
     */
    public boolean isStoreActivities() {
        return storeActivities;
    }

    /**
     * @param storeActivities the storeActivities to set
     */
    public void setStoreActivities(boolean storeActivities) {
        this.storeActivities = storeActivities;
    }

    /**
     * @return the notes
     */
    public String getNotes() {
        // Starts as an empty string, not null. No constructor sets it, so it changes only through
        // setNotes, which accepts null.
        return notes;
    }

    /**
     * @param notes the notes to set
     */
    public void setNotes(String notes) {
        this.notes = notes;
    }
}

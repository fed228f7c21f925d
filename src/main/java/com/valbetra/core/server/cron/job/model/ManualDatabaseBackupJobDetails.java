package com.valbetra.core.server.cron.job.model;

import com.valbetra.core.shared.model.BackgroundProcessState;

/**
 * Class for storing the manual database backup task details needed for sending
 * notification.
 *
 */
public class ManualDatabaseBackupJobDetails {

    /**
     * The task tenantId
     */
    private String tenantId = "";

    /**
     * The task domain name
     */
    private String domain = "";

    /**
     * The file name
     */
    private String fileName;

    /**
     * The notification URL
     */
    private String notificationUrl;

    /**
     * Whether the task execution is successful
     */
    private boolean completedSuccessfully;

    /**
     * Current task execution state
     */
    private BackgroundProcessState state = BackgroundProcessState.ERROR;

    /**
     *  Constructor
     */
    public ManualDatabaseBackupJobDetails() {
        // A new instance reads as failed (not completed, state ERROR) until the job records
        // success. tenantId, domain and fileName start empty rather than null, while
        // notificationUrl stays null until set.
        this.completedSuccessfully = false;
        this.fileName = "";
    }

    /**
     * @return the {@link #tenantId}
     */
    public String getTenantId() {
        return tenantId;
    }

    /**
     * @param tenantId the {@link #tenantId} to set
     */
    public void setTenantId(final String tenantId) {
        this.tenantId = tenantId;
    }

    /**
     * @return the {@link #domain}
     */
    public String getDomain() {
        return domain;
    }

    /**
     * @param domain the {@link #domain} to set
     */
    public void setDomain(final String domain) {
        this.domain = domain;
    }

    /**
     * @return the {@link #completedSuccessfully}
     */
    public boolean isCompletedSuccessfully() {
        return completedSuccessfully;
    }

    /**
     * @param completedSuccessfully the {@link #completedSuccessfully} to set
     */
    public void setCompletedSuccessfully(final boolean completedSuccessfully) {
        this.completedSuccessfully = completedSuccessfully;
    }

    /**
     * @return the {@link #fileName}
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * @param fileName the {@link #fileName} to set
     */
    public void setFileName(final String fileName) {
        this.fileName = fileName;
    }

    /**
     * @return the {@link #notificationUrl}
     */
    public String getNotificationUrl() {
        return notificationUrl;
    }

    /**
     * @param notificationUrl the {@link #notificationUrl} to set
     */
    public void setNotificationUrl(final String notificationUrl) {
        this.notificationUrl = notificationUrl;
    }

    /**
     * @return the {@link #state}
     */
    public BackgroundProcessState getState() {
        return state;
    }

    /**
     * @param state the {@link #state} to set
     */
    public void setState(final BackgroundProcessState state) {
        this.state = state;
    }
}

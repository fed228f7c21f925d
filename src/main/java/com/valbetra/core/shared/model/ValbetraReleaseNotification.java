package com.valbetra.core.shared.model;

import java.util.Date;
import java.util.List;

/**
 * A notice about a release, with its release date and attachments.
 */
public class ValbetraReleaseNotification extends ValbetraNotification {

    private static final long serialVersionUID = 3730339007775882321L;

    private Date releaseDate;

    private List<ValbetraNotificationAttachment> attachments;

    public void setReleaseDate(Date releaseDate) {
        this.releaseDate = releaseDate;
    }

    public void setAttachments(List<ValbetraNotificationAttachment> attachments) {
        this.attachments = attachments;
    }
}

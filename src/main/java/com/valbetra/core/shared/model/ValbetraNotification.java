package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * A notice posted to the users of the organizations between its posting dates, in several languages.
 */
public class ValbetraNotification implements Serializable {

    private static final long serialVersionUID = 917909038866175873L;

    private ValbetraNotificationType type;

    private Date postingStartDate;

    private Date postingEndDate;

    private List<ValbetraNotificationMessage> messages;

    public void setType(ValbetraNotificationType type) {
        this.type = type;
    }

    public Date getPostingStartDate() {
        return postingStartDate;
    }

    public void setPostingStartDate(Date postingStartDate) {
        this.postingStartDate = postingStartDate;
    }

    public Date getPostingEndDate() {
        return postingEndDate;
    }

    public void setPostingEndDate(Date postingEndDate) {
        this.postingEndDate = postingEndDate;
    }

    public List<ValbetraNotificationMessage> getMessages() {
        return messages;
    }

    public void setMessages(List<ValbetraNotificationMessage> messages) {
        this.messages = messages;
    }
}

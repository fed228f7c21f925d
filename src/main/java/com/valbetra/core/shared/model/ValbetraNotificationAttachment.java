package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * A file attached to a {@link ValbetraReleaseNotification}.
 */
public class ValbetraNotificationAttachment implements Serializable {

    private static final long serialVersionUID = 7421242401539829844L;

    private String type;

    private String url;

    public void setType(String type) {
        this.type = type;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}

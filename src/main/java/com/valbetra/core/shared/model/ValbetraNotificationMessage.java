package com.valbetra.core.shared.model;

import java.io.Serializable;

/**
 * The text of a {@link ValbetraNotification} in one language.
 */
public class ValbetraNotificationMessage implements Serializable {

    private static final long serialVersionUID = 4604755157755089895L;

    private Language language;

    private String title;

    private String body;

    public Language getLanguage() {
        return language;
    }

    public void setLanguage(Language language) {
        this.language = language;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}

/*
 * Lists communication methods; only EMAIL has a subject, and notification types exclude TASK.
 */
package com.valbetra.notifications.shared.model;

import java.util.Arrays;
import java.util.List;

public enum TemplateType {

    EMAIL, SMS, WEB_HOOK, TASK;

    public boolean hasSubject() {
        return this == EMAIL;
    }

    public static List<TemplateType> getNotificationTypes() {
        return Arrays.asList(EMAIL, SMS, WEB_HOOK);
    }
}

package com.valbetra.notifications.shared.model;

/**
 * Web Hook notifications enabling/disabling state
 *
 */
public enum WebHookNotificationState {

    ENABLED, DISABLED;

    /**
     * Only ENABLED counts, so any added state would read as disabled.
     */
    public boolean isEnabled() {
        return this == ENABLED;
    }
}

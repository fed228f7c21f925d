/*
 * Names the SMS gateway; every value except NONE counts as enabled.
 */
package com.valbetra.notifications.shared.model;

public enum SMSGateway {
    NONE, TWILIO, INFOBIP;

    public boolean isEnabled() {
        return this != NONE;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }
}

package com.valbetra.notifications.shared.model;

/**
 * The states of a notification message
 */
public enum MessageState {
    QUEUED, SENT, DELIVERED, FAILED
}

package com.valbetra.core.shared.model;

/**
 * The kinds of notifications sent to the organizations.
 */
public enum ValbetraNotificationType {
    RELEASE;
}

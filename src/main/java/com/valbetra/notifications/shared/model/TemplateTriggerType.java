package com.valbetra.notifications.shared.model;

/**
 * Enum that represent in what manner the template can be triggered to send a specific message. It
 * can be an automatic event (one that is triggered automatically by the system), or a manual event
 * (one that is triggered manually by the user).
 *
 */
public enum TemplateTriggerType {

    AUTOMATIC, MANUAL
}

package com.valbetra.notifications.shared.model;

/**
 * During notification subscription action user is presented with an option to opt in or out
 *
 */
public enum SubscriptionOption {
    OPT_IN, OPT_OUT
}

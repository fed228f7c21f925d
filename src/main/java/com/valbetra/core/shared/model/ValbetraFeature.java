package com.valbetra.core.shared.model;

/**
 * The features of the application that can be enabled.
 */
public enum ValbetraFeature implements SecurityElement {
    DEPOSITS,
    EMAIL,
    SMS,
    TRANSACTION_AUDITING,
    WEBHOOK;

    @Override
    public SecurityElementType getType() {
        return SecurityElementType.FEATURE;
    }
}

package com.valbetra.core.shared.model;

/**
 * The components of the application that can be enabled.
 */
public enum ValbetraComponent implements SecurityElement {
    BRANCHES,
    CENTRES,
    CLIENTS,
    DEPOSITS,
    GROUPS,
    LOANS;

    @Override
    public SecurityElementType getType() {
        return SecurityElementType.COMPONENT;
    }
}

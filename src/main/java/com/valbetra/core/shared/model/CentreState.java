package com.valbetra.core.shared.model;

/**
 * The state of a centre.
 */
public enum CentreState {
    ACTIVE,
    INACTIVE;

    public boolean isActive() {
        return this == ACTIVE;
    }

    public boolean isInactive() {
        return this == INACTIVE;
    }
}

package com.valbetra.admin.shared.model;

/**
 * Represents the support access state.
 */
public enum SupportAccessState {
    /**
     * Only these two states are defined. There is no unknown or pending value.
     */
    ENABLED,
    DISABLED

}

package com.valbetra.portal.shared.model;

/**
 * The state of the client portal for a particular client.
 */
public enum ClientPortalState {
    /**
     * The status when a client portal is activated for client.
     */
    ENABLED,
    /**
     * The status when a client portal is deactivated for client.
     */
    DISABLED
}

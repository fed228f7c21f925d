package com.valbetra.api.server.handler.customviews.model;

/**
 * View type while querying data from database used for entities except the ones within ApiViewType.
 *
 */
public enum ResultType {
    /**
     * Detail levels for entities not covered by ApiViewType.
     */
    BASIC,
    FULL_DETAILS,
    SUMMARY
}

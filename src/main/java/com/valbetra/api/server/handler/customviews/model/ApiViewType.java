package com.valbetra.api.server.handler.customviews.model;

/**
 * View type while querying data from database.
 *
 */
public enum ApiViewType {
    /**
     * The kinds of entity a custom view can be queried for.
     */
    CLIENTS,
    GROUPS,
    LOANS,
    DEPOSITS,
    LOAN_TRANSACTIONS,
    DEPOSIT_TRANSACTIONS,
    SYSTEM_ACTIVITIES
}

/*
 * Lists the kinds of record a custom view can cover through the API.
 */
package com.valbetra.api.server.handler.customviews.model;

public enum CustomViewApiType {
    CLIENTS,
    GROUPS,
    LOANS,
    DEPOSITS,
    LOAN_TRANSACTIONS,
    DEPOSIT_TRANSACTIONS,
    SYSTEM_ACTIVITIES;
}

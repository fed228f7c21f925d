/*
 * Names the three states an app can take.
 */
package com.valbetra.extensions.shared.model;

public enum AppState {
    PENDING_APPROVAL, ENABLED, DISABLED
}

package com.valbetra.core.shared.model;

/**
 * The state of a background process.
 */
public enum BackgroundProcessState {
    IN_PROGRESS,
    ERROR;
}

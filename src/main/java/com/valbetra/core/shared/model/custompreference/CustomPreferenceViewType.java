package com.valbetra.core.shared.model.custompreference;

/**
 * This is the type of view where the custom preferences can be applied.
 */
public enum CustomPreferenceViewType {
    /**
     * Each CustomPreferenceType names one of these values as its view.
     */
    TRIAL_BALANCE;
}

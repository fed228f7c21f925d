package com.valbetra.core.shared.model.custompreference;

import com.valbetra.core.shared.collections.filter.CollectionsFilter;

import java.util.Arrays;
import java.util.List;

/**
 * The custom preferences types.
 */
public enum CustomPreferenceType {

    OPENING_BALANCE(CustomPreferenceViewType.TRIAL_BALANCE),
    NET_CHANGE(CustomPreferenceViewType.TRIAL_BALANCE),
    CLOSING_BALANCE(CustomPreferenceViewType.TRIAL_BALANCE);

    CustomPreferenceViewType viewType;

    CustomPreferenceType(final CustomPreferenceViewType viewType) {
        this.viewType = viewType;
    }

    /**
     * Returns the preferences that are bound to a certain view type
     * 
     * @param viewType
     *            the view type
     * 
     * @return the list of filtered preferences
     */
    public static List<CustomPreferenceType> getPreferencesByView(final CustomPreferenceViewType viewType) {
        // Builds a new list from values() on every call, matching by enum identity. A null
        // viewType matches nothing, and TRIAL_BALANCE returns all three constants.
        return CollectionsFilter.filter(Arrays.asList(values()),
                new CollectionsFilter.Predicate<CustomPreferenceType>() {

                    @Override
                    public boolean evaluate(final CustomPreferenceType item) {
                        return item.viewType == viewType;
                    }

                });
    }

}

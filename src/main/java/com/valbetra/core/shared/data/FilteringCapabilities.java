package com.valbetra.core.shared.data;

/**
 * Contains whether a {@link DataField} can be used in a filter or not.
 */
public enum FilteringCapabilities {
    FILTERABLE,
    UNFILTERABLE;

    /**
     * True only for FILTERABLE, and false for every other constant.
     */
    public boolean isFilterable() {
        return this == FILTERABLE;
    }
}

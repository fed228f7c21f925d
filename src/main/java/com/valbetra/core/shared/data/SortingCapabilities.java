package com.valbetra.core.shared.data;

/**
 * Contains whether a {@link DataField} can be used in a sorting option or not.
 */
public enum SortingCapabilities {
    SORTABLE,
    UNSORTABLE;

    /**
     * True only for SORTABLE, and false for every other constant.
     */
    public boolean isSortable() {
        return this == SORTABLE;
    }
}

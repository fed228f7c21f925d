package com.valbetra.core.shared.data;

/**
 * Contains whether a {@link DataField} can be displayed or not.
 */
public enum DisplayingCapabilities {
    DISPLAYABLE,
    UNDISPLAYABLE,
    DEPRECATED;

    public boolean isDisplayable() {
        return this == DISPLAYABLE;
    }
}

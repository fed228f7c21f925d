package com.valbetra.core.shared.data;

/**
 * Whether a {@link DataField} is a field of the entity itself or a custom field.
 */
public enum DataFieldType {
    NATIVE,
    CUSTOM;

    public boolean isNative() {
        return this == NATIVE;
    }

    public boolean isCustom() {
        return this == CUSTOM;
    }
}

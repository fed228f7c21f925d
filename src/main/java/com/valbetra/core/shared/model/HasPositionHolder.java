package com.valbetra.core.shared.model;

/**
 * An entity ordered through {@link IsPositionHolder}s, which refer to it by its key.
 */
public interface HasPositionHolder extends HasEncodedKey {
}

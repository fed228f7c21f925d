package com.valbetra.core.shared.model;

/**
 * The kinds of {@link SecurityElement}s.
 */
public enum SecurityElementType {
    PERMISSION,
    COMPONENT,
    FEATURE;
}

package com.valbetra.core.shared.model;

/**
 * The forms of an {@link ObjectLabel}.
 */
public enum ObjectLabelValueType {
    SINGULAR,
    PLURAL;
}

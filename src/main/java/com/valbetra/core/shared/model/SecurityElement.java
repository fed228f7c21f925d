package com.valbetra.core.shared.model;

/**
 * Something access can be granted to: a permission, a component or a feature.
 */
public interface SecurityElement {

    public SecurityElementType getType();
}

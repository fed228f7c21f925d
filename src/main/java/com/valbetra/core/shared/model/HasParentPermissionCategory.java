package com.valbetra.core.shared.model;

/**
 * An element placed in a {@link PermissionCategory}.
 */
public interface HasParentPermissionCategory {

    public PermissionCategory getParentPermissionCategory();

    /**
     * @return true if the element is a category itself
     */
    public boolean isPermissionCategory();
}

package com.valbetra.core.shared.model;

/**
 * An item of a list the user can reorder, shown by its name.
 */
public interface IsRearrangeable {

    public String getName();
}

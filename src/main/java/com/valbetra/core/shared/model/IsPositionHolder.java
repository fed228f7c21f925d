package com.valbetra.core.shared.model;

/**
 * Holds the position of an entity in an ordered list.
 */
public interface IsPositionHolder {

    /**
     * @return the key of the entity whose position is held
     */
    public String getManagedEntityKey();
}

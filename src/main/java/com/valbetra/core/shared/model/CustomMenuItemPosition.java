/*
 * Holds the index of one custom menu item in the menu. It points to the item by its encoded key
 * rather than by an object reference. Its values are set once by the constructor and have no
 * setters.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The position of a {@link CustomMenuItem} in the menu.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomMenuItemPosition implements IsPositionHolder, Serializable {

    private static final long serialVersionUID = 4609426372860531794L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String menuItemKey;

    /**
     * A plain int, so every stored position carries an index.
     */
    @Persistent
    private int indexInList;

    /**
     * No-argument constructor for JDO. It is private, so other code must give a key and an index.
     */
    @SuppressWarnings("unused")
    private CustomMenuItemPosition() {
    }

    public CustomMenuItemPosition(String menuItemKey, int indexInList) {
        this.menuItemKey = menuItemKey;
        this.indexInList = indexInList;
    }

    public String getMenuItemKey() {
        return menuItemKey;
    }

    @Override
    public String getManagedEntityKey() {
        // The same key as getMenuItemKey, exposed through IsPositionHolder.
        return menuItemKey;
    }
}

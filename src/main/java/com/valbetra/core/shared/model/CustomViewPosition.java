/*
 * Records where one custom view sits among the views of a parent: the view's key, the parent's key
 * and an index. The constructor fixes all three, and the class has no setters. One record ties one
 * view to one parent, so the same view key can appear in records with different parent keys.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The position of a {@link CustomView} in the list of views of a parent (e.g. a menu item).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomViewPosition implements IsPositionHolder, Serializable {

    private static final long serialVersionUID = -3117385604905512432L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String viewKey;

    /**
     * The key of the parent whose list the index counts within.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String parentKey;

    @Persistent
    private int indexInList;

    /**
     * No-argument constructor for JDO. It is private, so other code must give all three values.
     */
    @SuppressWarnings("unused")
    private CustomViewPosition() {
    }

    public CustomViewPosition(String viewKey, String parentKey, int indexInList) {
        this.viewKey = viewKey;
        this.parentKey = parentKey;
        this.indexInList = indexInList;
    }

    /**
     * @return the key of the custom view
     */
    @Override
    public String getManagedEntityKey() {
        // Returns the view key rather than the parent key, so IsPositionHolder code sees the view
        // as the positioned entity.
        return viewKey;
    }
}

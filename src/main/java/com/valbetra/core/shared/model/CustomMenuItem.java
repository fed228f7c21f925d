/*
 * A menu entry for one data item type, stored through JDO, with a name, a state and usage rights.
 * Through HasUsageRightsSettings it exposes an all-users flag, a role list and a user key, from
 * which callers decide who may use it. Its place in the menu is kept in a separate
 * CustomMenuItemPosition, which refers to it by encoded key.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;
import com.valbetra.core.shared.security.HasUsageRightsSettings;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * An item of the menu grouping custom views of a data item type, with who may use it.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomMenuItem implements HasUsageRightsSettings, HasPositionHolder, Serializable {

    private static final long serialVersionUID = 2873365440934405829L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    private DataItemType dataItemType;

    /**
     * New items start ACTIVE.
     */
    @Persistent
    private CustomMenuItemState state = CustomMenuItemState.ACTIVE;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String userKey;

    @Persistent
    private boolean accessibleByAllUsers;

    /**
     * Stored in a join table and loaded in the default fetch group, so the roles can still be read
     * after the item is detached.
     */
    @Persistent(defaultFetchGroup = "true")
    @Join
    private List<String> viewRoles = new ArrayList<String>();

    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public List<String> getViewRoles() {
        // Returns the live list, so changes made through it change the item.
        return viewRoles;
    }

    @Override
    public boolean isAccessibleByAllUsers() {
        return accessibleByAllUsers;
    }

    @Override
    public String getUserKey() {
        return userKey;
    }
}

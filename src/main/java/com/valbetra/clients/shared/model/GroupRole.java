package com.valbetra.clients.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A role that a member client holds in a group
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GroupRole implements Serializable {

    private static final long serialVersionUID = 8045731276554169380L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The key of the group
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String parentKey;

    /**
     * The key of the client holding the role
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String clientKey;

    /**
     * The key of the role's name
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String groupRoleNameKey;

    // Needed due to JDO.
    GroupRole() {
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getParentKey() {
        return parentKey;
    }

    public String getClientKey() {
        return clientKey;
    }

    public String getGroupRoleNameKey() {
        return groupRoleNameKey;
    }
}

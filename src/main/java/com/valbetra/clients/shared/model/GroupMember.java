package com.valbetra.clients.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The membership of a client in a group
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GroupMember implements Serializable {

    private static final long serialVersionUID = -1932271548336095227L;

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
     * The key of the member client
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String clientKey;

    // Needed due to JDO.
    GroupMember() {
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
}

package com.valbetra.clients.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The name of a role that members can hold in groups
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GroupRoleName implements Serializable {

    private static final long serialVersionUID = 4613780953386221415L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Needed due to JDO.
    GroupRoleName() {
    }
}

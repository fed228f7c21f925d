package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A user role: users with the same role share the usage rights given to the role.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Role implements Serializable {

    private static final long serialVersionUID = 2120594516604322740L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
    }
}

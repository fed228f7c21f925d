/*
 * JDO entity for a holiday that persists nothing but a generated hex primary key. Its only
 * constructor is package-private, for JDO's use, and it has no accessors.
 */
package com.valbetra.organization.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A holiday of the organization or of a branch
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Holiday implements Serializable {

    private static final long serialVersionUID = -6315524879405183352L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Needed due to JDO.
    Holiday() {
    }
}

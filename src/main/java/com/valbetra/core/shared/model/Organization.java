/*
 * Persists the organization record with its name and time zone ID, identified by a generated key;
 * only the key has a getter here.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The organization using the application (one per tenant).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Organization implements Serializable {

    private static final long serialVersionUID = -5203947791021813716L;

    /**
     * JDO assigns a hex UUID when the object is made persistent, so getEncodedKey returns null
     * before that.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private String name;

    @Persistent
    private String timeZoneID;

    public String getEncodedKey() {
        return encodedKey;
    }
}

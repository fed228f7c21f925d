package com.valbetra.accounting.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The closure of the GL accounts at a date; no journal entry can be logged before it
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GLAccountsClosure implements Serializable {

    private static final long serialVersionUID = 2907315827364152318L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private Date closureDate;

    // Needed due to JDO.
    GLAccountsClosure() {
    }

    public Date getClosureDate() {
        return closureDate;
    }
}

package com.valbetra.admin.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A data import run; the entities it imported refer to it
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class DataMigrationEvent implements Serializable {

    private static final long serialVersionUID = -6043312519254117609L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    // Needed due to JDO.
    DataMigrationEvent() {
    }
}

package com.valbetra.organization.shared.model;

import java.io.Serializable;
import java.util.Date;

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

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String name;

    @Persistent
    private Date date;

    /**
     * The key of the branch the holiday is set for, null for the organization's holidays
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String branchKey;

    // Needed due to JDO.
    Holiday() {
    }
}

/*
 * JDO entity for a centre, linked to its branch only by that branch's key held as a string, not by
 * an object reference. It is created from a name and that key, starts as ACTIVE, and gets its
 * primary key from JDO on persist. GetCentresService loads it by key, or matches a lookup string
 * against both id and encodedKey and detaches a copy.
 */
package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.CentreState;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A centre of the organization, assigned to a branch
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Centre implements Serializable {

    private static final long serialVersionUID = 5231770465938219214L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String name;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private CentreState state;

    /**
     * The key of the branch the centre belongs to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedBranchKey;

    // Needed due to JDO.
    Centre() {
    }

    /**
     * Both arguments are stored as given, null included, and the state always begins as ACTIVE.
     */
    public Centre(String name, String assignedBranchKey) {
        this.name = name;
        this.assignedBranchKey = assignedBranchKey;
        this.state = CentreState.ACTIVE;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
    }

    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }
}

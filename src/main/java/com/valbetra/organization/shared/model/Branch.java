/*
 * Persistent, detachable and cacheable JDO entity for a branch, with a generated hex primary key,
 * a separate id, a name and a state. Other code can only create it from a name, which starts it as
 * ACTIVE, and read back its key and name.
 */
package com.valbetra.organization.shared.model;

import com.valbetra.core.shared.model.BranchState;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A branch of the organization
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Branch implements Serializable {

    private static final long serialVersionUID = -2548096121375466712L;

    /**
     * JDO fills this with a hex UUID when the branch is persisted, so it is null on a newly
     * constructed branch until then.
     */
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
    private BranchState state;

    // Needed due to JDO.
    Branch() {
    }

    public Branch(String name) {
        this.name = name;
        // The public constructor always starts a branch as ACTIVE.
        this.state = BranchState.ACTIVE;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
    }
}

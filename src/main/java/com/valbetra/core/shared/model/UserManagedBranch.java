/*
 * Persists one extra branch key for a user's managedBranches list; each row has its own generated
 * key and holds the branch key in a 32-character column, the length of the generated keys.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A branch a {@link User} may manage besides the branch the user is assigned to.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class UserManagedBranch implements Serializable {

    private static final long serialVersionUID = -4532981205727613853L;

    /**
     * Generated as a hex UUID when the row is made persistent.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String branchKey;

    public String getBranchKey() {
        return branchKey;
    }
}

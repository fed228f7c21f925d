/*
 * Persistent record of a group of clients, stored through JDO as detachable and cacheable, so
 * instances can outlive the persistence manager that loaded them. The datastore fills the primary
 * key when the group is first stored. The package-private constructor exists for JDO, and callers
 * get read-only access through the getters. getGroupNameWithId joins the name and the id into one
 * display string.
 */
package com.valbetra.clients.shared.model;

import com.valbetra.core.shared.model.ClientRole;
import com.valbetra.core.shared.model.HasId;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A group of clients
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Group implements Serializable, HasId {

    private static final long serialVersionUID = 3305864726171329485L;

    /**
     * Filled by JDO with a 32-character hex UUID on first persist, so it stays null on a group
     * that has not been stored yet.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * A separate identifier from encodedKey, limited to 32 characters by its column.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String groupName;

    /**
     * The role (type) of the group
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "CLIENTROLEKEY")
    private ClientRole clientRole;

    /**
     * Branch and centre are referenced by key strings of the same 32-character width as the
     * generated primary keys, not by object references.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedBranchKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedCentreKey;

    /**
     * The key of the credit officer of the group
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedUserKey;

    @Persistent
    private Date creationDate;

    @Persistent
    private Date lastModifiedDate;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String homePhone;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String mobilePhone1;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String emailAddress;

    /**
     * Uses LONGVARCHAR so that notes are not capped at 256 characters like the other text columns.
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String notes;

    /**
     * An Integer wrapper, so a group without a recorded loan cycle holds null rather than 0.
     */
    @Persistent
    private Integer loanCycle;

    // Needed due to JDO.
    Group() {
    }

    /**
     * Implements HasId, exposing the generated primary key.
     */
    @Override
    public String getEncodedKey() {
        return encodedKey;
    }

    @Override
    public String getId() {
        return id;
    }

    public String getGroupName() {
        return groupName;
    }

    public ClientRole getClientRole() {
        return clientRole;
    }

    public String getAssignedBranchKey() {
        return assignedBranchKey;
    }

    public String getAssignedCentreKey() {
        return assignedCentreKey;
    }

    public String getAssignedUserKey() {
        return assignedUserKey;
    }

    /**
     * @return the group name followed by the ID, as "group name - id"
     */
    public String getGroupNameWithId() {
        // A null part is printed as the text null: name Savers with id 12 gives "Savers - 12", and
        // with a null id it gives "Savers - null".
        return groupName + " - " + id;
    }
}

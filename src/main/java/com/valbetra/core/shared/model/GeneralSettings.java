/*
 * Organization-wide settings, stored through JDO and exposed only through getters: format strings
 * for client, group and till IDs, the key of the default transaction channel and a list of
 * assignment constraints. With no setters shown, every value comes from the store. The constraints
 * live in a join table and are loaded with the settings.
 */
package com.valbetra.core.shared.model;

import com.valbetra.admin.shared.model.AssignmentConstraints;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The general settings of the organization (one per organization): ID formats, required assignments and default
 * transaction channel.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class GeneralSettings implements Serializable {

    private static final long serialVersionUID = 6602427155474651178L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Read only here. This class neither checks nor applies the format text, and neither does it
     * for the group and till formats below.
     */
    @Persistent
    private String clientIDFormat;

    @Persistent
    private String groupIDFormat;

    @Persistent
    private String tillIDFormat;

    /**
     * Holds only the channel's key, not the channel object, so loading the settings does not load
     * the channel.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String defaultTransactionChannelKey;

    /**
     * A join table in the default fetch group, so the list can still be read after detaching. New
     * objects start with an empty list, not null.
     */
    @Persistent(defaultFetchGroup = "true")
    @Join
    private List<AssignmentConstraints> assignmentConstraints = new ArrayList<AssignmentConstraints>();

    public String getClientIDFormat() {
        return clientIDFormat;
    }

    public String getGroupIDFormat() {
        return groupIDFormat;
    }

    public String getTillIDFormat() {
        return tillIDFormat;
    }

    public String getDefaultTransactionChannelKey() {
        return defaultTransactionChannelKey;
    }

    /**
     * @return the assignments (branch, centre, credit officer) the organization requires
     */
    public List<AssignmentConstraints> getAssignmentConstraints() {
        // Returns the live list, not a copy.
        return assignmentConstraints;
    }
}

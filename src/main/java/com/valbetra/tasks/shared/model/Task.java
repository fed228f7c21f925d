package com.valbetra.tasks.shared.model;

import com.valbetra.docs.shared.model.OwnerType;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A task assigned to a user, possibly linked to an entity
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Task implements Serializable {

    private static final long serialVersionUID = -5617235370844219813L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private String title;

    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String description;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private TaskStatus status;

    @Persistent
    private Date dueDate;

    /**
     * The key of the user the task is assigned to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String assignedUserKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String createdByUserKey;

    /**
     * The key of the entity the task is linked to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String taskLinkKey;

    /**
     * The type of the entity the task is linked to
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private OwnerType taskLinkType;

    // Needed due to JDO.
    Task() {
    }

    public Task(String title, String assignedUserKey) {
        this.title = title;
        this.assignedUserKey = assignedUserKey;
        this.status = TaskStatus.OPEN;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getTitle() {
        return title;
    }

    public String getAssignedUserKey() {
        return assignedUserKey;
    }
}

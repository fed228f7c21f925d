/*
 * Holds a user's text comment on a parent entity as a JDO-persistent record that links parent and
 * author by 32-character keys. Its dates change only through touch.
 */
package com.valbetra.core.shared.model;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A comment a user left on an entity (the parent).
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class Comment implements CanBeTouched, Serializable {

    private static final long serialVersionUID = -2661706361548301294L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String parentKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String userKey;

    /**
     * The column holds at most 4096 characters, so longer text does not fit.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 4096)
    private String text;

    @Persistent
    private Date creationDate;

    @Persistent
    private Date lastModifiedDate;

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getParentKey() {
        return parentKey;
    }

    /**
     * Sets the creation date only while it is still null and the modification date on every call:
     * touch(d1) then touch(d2) leaves creation d1 and modified d2. A null date leaves creationDate
     * null, so a later call sets it.
     */
    @Override
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }
}

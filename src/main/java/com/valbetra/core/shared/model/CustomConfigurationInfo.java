/*
 * Holds the metadata of a user's saved configuration as a JDO-persistent record: owning user key,
 * name, shared flag, the data view it belongs to and its position in a list. Creation and
 * modification dates have no setters and change only through touch. The key is generated as a
 * 32-character hex UUID on persist.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataViewType;

import java.io.Serializable;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The settings a user saved with a custom configuration (e.g. a custom filter): owner, name, sharing, dates, the
 * view it applies to and its position in the list.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class CustomConfigurationInfo implements CanBeTouched, Serializable {

    private static final long serialVersionUID = -3005911426553306371L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String userKey;

    @Persistent
    private String name;

    /**
     * Only a flag; this class does not decide who may see a shared configuration.
     */
    @Persistent
    private boolean shared;

    @Persistent
    private Date creationDate;

    @Persistent
    private Date lastModifiedDate;

    @Persistent
    private DataViewType dataViewType;

    /**
     * A plain int that defaults to 0, so configurations whose position was never set all sit at 0;
     * nothing here keeps the positions unique or gapless.
     */
    @Persistent
    private int indexInList;

    public CustomConfigurationInfo() {
    }

    public String getUserKey() {
        return userKey;
    }

    public void setUserKey(String userKey) {
        this.userKey = userKey;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isShared() {
        return shared;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public Date getCreationDate() {
        return creationDate;
    }

    public Date getLastModifiedDate() {
        return lastModifiedDate;
    }

    /**
     * Keeps the first non-null date as the creation date and moves the modification date on every
     * call: touch(d1), then touch(d2) gives creation d1 and modified d2.
     */
    @Override
    public void touch(Date date) {
        if (creationDate == null) {
            creationDate = date;
        }
        lastModifiedDate = date;
    }

    public DataViewType getDataViewType() {
        return dataViewType;
    }

    public void setDataViewType(DataViewType dataViewType) {
        this.dataViewType = dataViewType;
    }

    public int getIndexInList() {
        return indexInList;
    }

    public void setIndexInList(int indexInList) {
        this.indexInList = indexInList;
    }
}

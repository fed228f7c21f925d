/*
 * A read-only rule, stored through JDO, that names one data field of one data item type to check
 * for duplicates. It also holds an active flag and a group index. The class has only getters, so
 * its values come from the store.
 */
package com.valbetra.core.shared.model;

import com.valbetra.core.shared.data.DataItemType;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A field checked for duplicates among entities. Constraints with the same group index are checked together.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class DuplicateFieldConstraint implements Serializable {

    private static final long serialVersionUID = 5102962766917733414L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    private DataItemType dataItemType;

    /**
     * The name of the data field checked.
     */
    @Persistent
    private String dataField;

    /**
     * A boxed Integer, so it may be null. Two indexes should be compared with equals, because ==
     * on Integer compares references.
     */
    @Persistent
    private Integer groupIndex;

    /**
     * A plain boolean, so it is false unless stored as true.
     */
    @Persistent
    private boolean active;

    public DataItemType getDataItemType() {
        return dataItemType;
    }

    public String getDataField() {
        return dataField;
    }

    public Integer getGroupIndex() {
        return groupIndex;
    }

    public boolean isActive() {
        return active;
    }
}

package com.valbetra.activityfeed.shared.model;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * One changed field of an {@link Activity}: the field, with its original and its new value as strings.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
public class FieldChangeItem implements Serializable {

    private static final long serialVersionUID = -2310469728431622337L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent(valueStrategy = IdGeneratorStrategy.INCREMENT)
    private Long id;

    /**
     * The changed field
     */
    @Persistent
    private FieldChangeName field;

    /**
     * The value before the change
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String originalValue;

    /**
     * The value after the change
     */
    @Persistent
    @Column(jdbcType = "LONGVARCHAR")
    private String newValue;

    /**
     * The name of the field detail (e.g. the financial resource of a GL rule, or the parent field for merged changes)
     */
    @Persistent
    private String fieldDetailName;

    /**
     * The key of the field detail
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String fieldDetailKey;

    // Needed due to JDO.
    FieldChangeItem() {
    }

    public FieldChangeItem(FieldChangeName field) {
        this.field = field;
    }

    public FieldChangeItem(FieldChangeName field, String originalValue, String newValue) {
        this.field = field;
        this.originalValue = originalValue;
        this.newValue = newValue;
    }

    public FieldChangeName getField() {
        return field;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public void setOriginalValue(String originalValue) {
        this.originalValue = originalValue;
    }

    public String getNewValue() {
        return newValue;
    }

    public void setNewValue(String newValue) {
        this.newValue = newValue;
    }

    public void setFieldDetailName(String fieldDetailName) {
        this.fieldDetailName = fieldDetailName;
    }

    public void setFieldDetailKey(String fieldDetailKey) {
        this.fieldDetailKey = fieldDetailKey;
    }
}

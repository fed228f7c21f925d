/*
 * Stores a default decimal value with its allowed minimum and maximum as a persistent entity the
 * activity feed can audit. Each of the three values carries @CaptureChanges under its own change
 * name, so an edit to one is recorded as a change to that field. The entity reports its encoded
 * key both as its key and as its name.
 */
package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A default decimal value with the minimum and maximum values allowed.
 */
@PersistenceCapable(detachable = "true")
public class DecimalIntervalConstraints implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = -8123469624431196032L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Precision 50 with scale 20 leaves up to 30 digits before the decimal point and 20 after it;
     * minValue and maxValue use the same mapping, so all three values can be compared at the same
     * scale.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_DECIMAL_VALUE)
    private BigDecimal defaultValue;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_DECIMAL_VALUE)
    private BigDecimal minValue;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_DECIMAL_VALUE)
    private BigDecimal maxValue;

    public DecimalIntervalConstraints() {
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityName()}
     */
    @Override
    public String getEntityName() {
        // The key doubles as the name because the entity has no other identifying field to show in
        // the activity feed.
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.DECIMAL_INTERVAL_CONSTRAINTS;
    }

    public BigDecimal getDefaultValue() {
        return defaultValue;
    }

    public BigDecimal getMinValue() {
        return minValue;
    }

    public BigDecimal getMaxValue() {
        return maxValue;
    }
}

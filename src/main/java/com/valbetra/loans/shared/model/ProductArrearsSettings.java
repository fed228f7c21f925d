/*
 * Holds the default, minimum and maximum arrears tolerance periods of a loan product as a
 * persistable, detachable entity, with changes to each period captured for the activity feed. The
 * code only reads these values: it neither sets nor checks them, and any of the three may be null.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.Serializable;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The arrears settings of a loan product: the default, minimum and maximum tolerance period (in days) before a loan
 * account is considered in arrears.
 */
@PersistenceCapable(detachable = "true")
public class ProductArrearsSettings implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = 6112874062851837590L;

    /**
     * UUID hex primary key, which also serves as the entity key and name for auditing.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Integer rather than int, so a product can leave a period unset (null).
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_ARREARS_TOLERANCE_PERIOD)
    private Integer defaultTolerancePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_ARREARS_TOLERANCE_PERIOD)
    private Integer minTolerancePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_ARREARS_TOLERANCE_PERIOD)
    private Integer maxTolerancePeriod;

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        // Null until the datastore generates the key when the entity is persisted.
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityName()}
     */
    @Override
    public String getEntityName() {
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.PRODUCT_ARREARS_SETTINGS;
    }

    public Integer getDefaultTolerancePeriod() {
        return defaultTolerancePeriod;
    }

    public Integer getMinTolerancePeriod() {
        return minTolerancePeriod;
    }

    public Integer getMaxTolerancePeriod() {
        return maxTolerancePeriod;
    }
}

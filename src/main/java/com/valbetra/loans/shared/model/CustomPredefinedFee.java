/*
 * JDO entity that pairs a predefined fee chosen for a loan account with the amount it has on that
 * account. The amount is stored as a BigDecimal and returned as Money. For the activity feed, the
 * generated key serves as both entity key and name, the type is CUSTOM_PREDEFINED_FEE, and changes
 * to the amount are recorded under AMOUNT.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A predefined fee chosen for a loan account, with the amount it has on that account.
 */
@PersistenceCapable(detachable = "true")
public class CustomPredefinedFee implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = 3356195834720962710L;

    /**
     * A hex UUID assigned by the store when the fee is first persisted, so the key, and with it
     * the entity key and name, is null before that; 32 characters fit the column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * In the default fetch group, so detached copies still carry the fee; it is stored as a
     * reference in column PREDEFINEDFEEKEY.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(name = "PREDEFINEDFEEKEY")
    private PredefinedFee fee;

    /**
     * Up to 50 digits, 10 of them after the point.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal amount;

    public CustomPredefinedFee() {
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
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.CUSTOM_PREDEFINED_FEE;
    }

    public PredefinedFee getFee() {
        return fee;
    }

    public Money getMoneyAmount() {
        return Money.from(amount);
    }
}

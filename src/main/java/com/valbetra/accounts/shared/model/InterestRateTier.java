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
 * A tier of a tiered interest rate: the rate applies to the balance up to the ending balance of the tier (and above
 * the ending balance of the previous tier).
 */
@PersistenceCapable(detachable = "true")
public class InterestRateTier implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = 5215361457372129834L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The balance up to which the tier applies
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.ENDING_BALANCE)
    private BigDecimal endingBalance;

    /**
     * The interest rate of the tier
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    public InterestRateTier() {
    }

    public InterestRateTier(BigDecimal endingBalance, BigDecimal interestRate) {
        this.endingBalance = endingBalance;
        this.interestRate = interestRate;
    }

    @Override
    public String getEntityKey() {
        return encodedKey;
    }

    @Override
    public String getEntityName() {
        return endingBalance != null ? endingBalance.toPlainString() : null;
    }

    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.INTEREST_RATE_TIER;
    }
}

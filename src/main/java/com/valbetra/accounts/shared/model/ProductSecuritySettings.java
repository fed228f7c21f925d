package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureActivity;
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
 * The security (guaranty and investor fund) settings of a loan product.
 */
@PersistenceCapable(detachable = "true")
public class ProductSecuritySettings implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = 4417232969497045474L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The constraints of the interest commission of the investor funds; null when the product allows no funds
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "FUNDERINTERESTCOMMISSIONKEY")
    @CaptureActivity(field = FieldChangeName.FUNDER_INTEREST_COMMISSION)
    private DecimalIntervalConstraints funderInterestCommission;

    @CaptureChanges(field = FieldChangeName.ALLOW_COLLATERAL_SECURITIES)
    private boolean collateralEnabled;

    @CaptureChanges(field = FieldChangeName.ALLOW_GUARANTOR_SECURITIES)
    private boolean guarantorsEnabled;

    @CaptureChanges(field = FieldChangeName.IS_INVESTOR_FUNDS_ENABLED)
    private boolean investorFundsEnabled;

    @CaptureChanges(field = FieldChangeName.LOCK_FUNDS_AT_APPROVAL)
    private boolean lockFundsAtApproval;

    @CaptureChanges(field = FieldChangeName.FUNDER_INTEREST_COMMISSION_ALLOCATION_TYPE)
    private FunderInterestCommissionAllocationType funderInterestCommissionAllocationType;

    /**
     * The percentage of the loan amount that guaranties must cover
     */
    @CaptureChanges(field = FieldChangeName.REQUIRED_SECURITIES_PERCENTAGE)
    private BigDecimal requiredGuaranties;

    /**
     * The percentage of the loan amount that investor funds must cover
     */
    @CaptureChanges(field = FieldChangeName.REQUIRED_INVESTOR_FUNDS)
    private BigDecimal requiredInvestorFunds;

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
        return GenericTransactionTarget.TargetType.LOAN_PRODUCT_SECURITY_SETTINGS;
    }

    public DecimalIntervalConstraints getFunderInterestCommission() {
        return funderInterestCommission;
    }

    public boolean isCollateralEnabled() {
        return collateralEnabled;
    }

    public boolean isGuarantorsEnabled() {
        return guarantorsEnabled;
    }

    public boolean isInvestorFundsEnabled() {
        return investorFundsEnabled;
    }

    public boolean isLockFundsAtApproval() {
        return lockFundsAtApproval;
    }

    public FunderInterestCommissionAllocationType getFunderInterestCommissionAllocationType() {
        return funderInterestCommissionAllocationType;
    }

    public BigDecimal getRequiredGuaranties() {
        return requiredGuaranties;
    }

    public BigDecimal getRequiredInvestorFunds() {
        return requiredInvestorFunds;
    }

    /**
     * @return the default interest commission the organization keeps from the investors' interest; null when the
     *         product allows no funds
     */
    public BigDecimal getDefaultOrganizationInterestCommission() {
        return funderInterestCommission != null ? funderInterestCommission.getDefaultValue() : null;
    }

    /**
     * @return whether the organization interest commission is bounded by a minimum or a maximum
     */
    public boolean hasOrganizationInterestCommissionConstraints() {
        return funderInterestCommission != null
                && (funderInterestCommission.getMinValue() != null || funderInterestCommission.getMaxValue() != null);
    }
}

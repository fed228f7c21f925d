/*
 * Models an investor fund held as a security, stored in the superclass table next to other
 * securities and told apart by the INVESTOR_FUND discriminator. The no-argument constructor fixes
 * the type to INVESTOR. The audit methods report the encoded key, the guarantor key and the
 * INVESTOR_FUND target type. Equality and hash code use the same six fields, so equal instances
 * hash alike. That holds only while those fields stay unchanged inside hash-based collections.
 */
package com.valbetra.accountsecurity.shared.model;

import com.google.common.collect.Lists;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.savings.shared.model.SavingsType;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Discriminator;
import javax.jdo.annotations.DiscriminatorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

/**
 * Models an Investor Fund object. Instances of these objects contain information about the investor account
 * and the amount of the fund.
 */
@PersistenceCapable(detachable = "true")
@Discriminator(strategy = DiscriminatorStrategy.VALUE_MAP, column = "DISCRIMINATOR", value = "INVESTOR_FUND")
@Inheritance(strategy = InheritanceStrategy.SUPERCLASS_TABLE)
public class InvestorFund extends BaseSecurity implements ActivityAuditableEntity {

    private static final long serialVersionUID = -5900693783708186836L;

    /**
     * The list as statuses in which an investor account must be in order to be selected as securities
     */
    public static final List<AccountState> AVAILABLE_INVESTOR_ACCOUNT_STATES = Lists.newArrayList(AccountState.ACTIVE,
            AccountState.ACTIVE_IN_ARREARS);

    /**
     * The list as types in which only a saving account can be only have investor fund type
     */
    public static final List<SavingsType> AVAILABLE_INVESTOR_ACCOUNT_TYPES = Lists.newArrayList(SavingsType.INVESTOR_ACCOUNT);

    /**
     * Allows up to 50 digits, 20 of them after the decimal point. Changes are captured for the
     * activity feed under INTEREST_COMMISSION.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_COMMISSION)
    private BigDecimal interestCommission;

    public InvestorFund() {
        // Passes INVESTOR to the superclass, so every fund built this way carries that type rather
        // than GUARANTOR or ASSET.
        super(Guaranty.GuarantyType.INVESTOR);
        // Starts without a commission until setInterestCommission is called.
        this.interestCommission = null;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        return getEncodedKey();
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityName()}
     */
    @Override
    public String getEntityName() {
        // Unlike Guaranty there is no fallback to an asset name, so the name is null when no
        // guarantor key is set.
        return getGuarantorKey();
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.INVESTOR_FUND;
    }

    @Override
    public int hashCode() {
        // Hashes exactly the fields compared in equals, keeping the two methods consistent.
        return Objects.hash(getEncodedKey(), getGuarantorKey(), getGuarantorType(), getSavingsAccountKey(), getAmount(),
                getInterestCommission());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // Subclasses of InvestorFund also pass this check.
        if (!(obj instanceof InvestorFund)) {
            return false;
        }

        InvestorFund other = (InvestorFund) obj;

        // Type, asset name and custom field values are not compared. The commission uses
        // BigDecimal.equals, which counts scale, so 0.5 and 0.50 make two funds unequal even
        // though the values match numerically.
        return Objects.equals(this.getEncodedKey(), other.getEncodedKey())
                && Objects.equals(this.getGuarantorKey(), other.getGuarantorKey())
                && Objects.equals(this.getGuarantorType(), other.getGuarantorType())
                && Objects.equals(this.getSavingsAccountKey(), other.getSavingsAccountKey())
                && Objects.equals(this.getAmount(), other.getAmount())
                && Objects.equals(this.getInterestCommission(), other.getInterestCommission());
    }

    public BigDecimal getInterestCommission() {
        return interestCommission;
    }

    public void setInterestCommission(BigDecimal interestCommission) {
        this.interestCommission = interestCommission;
    }
}

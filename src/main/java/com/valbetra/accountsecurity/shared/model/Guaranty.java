package com.valbetra.accountsecurity.shared.model;

import com.google.common.collect.Lists;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.util.List;

import javax.jdo.annotations.Discriminator;
import javax.jdo.annotations.DiscriminatorStrategy;
import javax.jdo.annotations.Inheritance;
import javax.jdo.annotations.InheritanceStrategy;
import javax.jdo.annotations.PersistenceCapable;

/**
 * Models a Guaranty object; this object instances act as guarantees for loan accounts, instances of 
 * these only carry some basic information, current amounts and guarantor information.
 */
@PersistenceCapable(detachable = "true")
@Discriminator(strategy = DiscriminatorStrategy.VALUE_MAP, column = "DISCRIMINATOR", value = "GUARANTY")
@Inheritance(strategy = InheritanceStrategy.SUPERCLASS_TABLE)
public class Guaranty extends BaseSecurity implements ActivityAuditableEntity {

    /**
     * The guaranty type as defined in the business
     */
    public enum GuarantyType {
                              /**
                               * INVESTOR is the type InvestorFund passes to the base constructor.
                               * getEntityType below maps only GUARANTOR and ASSET, so a Guaranty
                               * of type INVESTOR throws there.
                               */
                              GUARANTOR, ASSET, INVESTOR
    };

    /**
     * The list as statuses in which only a loan account can be only guaranteed by a guaranty
     */
    public static final List<AccountState> AVAILABLE_GUARANTOR_ACCOUNT_STATES = Lists.newArrayList(AccountState.ACTIVE,
            AccountState.ACTIVE_IN_ARREARS, AccountState.LOCKED, AccountState.MATURED);

    private static final long serialVersionUID = -3724279574452535358L;

    public Guaranty() {
        super();
    }

    public Guaranty(GuarantyType guarantyType) {
        super(guarantyType);
    }

    /**
     * Copies the guarantor, savings account, asset name, amount, type and custom field values. It
     * does not copy the encoded key.
     */
    public Guaranty(Guaranty guaranty) {
        setGuarantorKey(guaranty.getGuarantorKey());
        setGuarantorType(guaranty.getGuarantorType());
        setSavingsAccountKey(guaranty.getSavingsAccountKey());
        setAssetName(guaranty.getAssetName());
        setAmount(guaranty.getAmount());
        setType(guaranty.getType());
        setCustomFieldValues(guaranty.getCustomFieldValues());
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
        // Falls back to the asset name when there is no guarantor key. If both are null, the name
        // is null.
        return getGuarantorKey() != null ? getGuarantorKey() : getAssetName();
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        // A null type makes the switch throw NullPointerException. Any type other than GUARANTOR
        // or ASSET reaches the RuntimeException.
        switch (getType()) {
            case GUARANTOR:
                return GenericTransactionTarget.TargetType.GUARANTOR;
            case ASSET:
                return GenericTransactionTarget.TargetType.ASSET;
            default:
                throw new RuntimeException("Can't determine the target type of the guaranty for target type: " + getType());
        }
    }

}

package com.valbetra.accounts.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A fee defined on a loan or savings product, applied on an account when its trigger happens.
 */
@PersistenceCapable(detachable = "true")
public class PredefinedFee implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = -3206870296813916766L;

    /**
     * The events applying a predefined fee.
     */
    public enum Trigger {
        /** Applied manually, on loan and savings accounts */
        MANUAL(ProductType.LOAN, ProductType.SAVINGS),
        /** Applied monthly on savings accounts */
        MONTHLY_FEE(ProductType.SAVINGS),
        /** Paid with the disbursement */
        DISBURSEMENT(ProductType.LOAN),
        /** Added to the principal at disbursement */
        CAPITALIZED_DISBURSEMENT(ProductType.LOAN),
        /** Deducted from the disbursed amount */
        UPFRONT_DISBURSEMENT(ProductType.LOAN),
        /** Applied when a repayment is late */
        LATE_REPAYMENT(ProductType.LOAN);

        private final List<ProductType> productTypes;

        private Trigger(ProductType... productTypes) {
            this.productTypes = Arrays.asList(productTypes);
        }

        /**
         * @return the triggers of the fees of the given product type, as offered by the fee type filters
         */
        public static List<Trigger> getTriggersForFilter(ProductType productType) {
            List<Trigger> triggers = new ArrayList<Trigger>();
            for (Trigger trigger : values()) {
                if (trigger.productTypes.contains(productType)) {
                    triggers.add(trigger);
                }
            }
            return triggers;
        }
    }

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String name;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal amount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.TRIGGER)
    private Trigger trigger;

    @Persistent
    private Boolean active = true;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    public PredefinedFee() {
    }

    public PredefinedFee(String name, Money amount, Trigger trigger) {
        this.name = name;
        setAmount(amount);
        this.trigger = trigger;
    }

    public String getEncodedKey() {
        return encodedKey;
    }

    public String getName() {
        return name;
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
        return getName();
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.PREDEFINED_FEE;
    }

    public void setAmount(Money amount) {
        this.amount = amount != null ? amount.getAmount() : null;
    }

    public Trigger getTrigger() {
        return trigger;
    }

    /**
     * @return whether the fee is active; false when not set
     */
    public Boolean getActive() {
        return active != null && active;
    }

    /**
     * @return <code>true</code> for the fees applied with the disbursement of a loan, whichever way they are paid
     */
    public boolean isDisbursementFee() {
        return trigger == Trigger.DISBURSEMENT || trigger == Trigger.CAPITALIZED_DISBURSEMENT
                || trigger == Trigger.UPFRONT_DISBURSEMENT;
    }

    /**
     * @return <code>true</code> for the disbursement fees added to the principal of the loan
     */
    public boolean isCapitalizedDisbursementFee() {
        return trigger == Trigger.CAPITALIZED_DISBURSEMENT;
    }
}

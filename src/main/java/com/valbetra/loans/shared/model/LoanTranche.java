package com.valbetra.loans.shared.model;

import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * A disbursement tranche of a loan account: an amount expected to be disbursed on a date. The tranche is disbursed
 * once it refers to its disbursement transaction.
 * <p>
 * Two tranches are equal when they have the same amount and the same expected disbursement date.
 */
@PersistenceCapable(detachable = "true")
public class LoanTranche implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = 2671946398211743871L;

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal amount;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.EXPECTED_DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    /**
     * The key of the transaction that disbursed this tranche, null while it is not disbursed
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    private String disbursementTransactionKey;

    /**
     * The position of the tranche among the tranches of its loan account
     */
    @Persistent
    private Integer index;

    public String getEncodedKey() {
        return encodedKey;
    }

    public void setEncodedKey(String encodedKey) {
        this.encodedKey = encodedKey;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public Money getMoneyAmount() {
        return Money.from(amount);
    }

    public void setAmount(Money amount) {
        this.amount = amount == null ? null : amount.getAmount();
    }

    public Date getExpectedDisbursementDate() {
        return expectedDisbursementDate;
    }

    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public String getDisbursementTransactionKey() {
        return disbursementTransactionKey;
    }

    public void setDisbursementTransactionKey(String disbursementTransactionKey) {
        this.disbursementTransactionKey = disbursementTransactionKey;
    }

    public Integer getIndex() {
        return index;
    }

    public void setIndex(Integer index) {
        this.index = index;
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
        return getEncodedKey();
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityType()}
     */
    @Override
    public GenericTransactionTarget.TargetType getEntityType() {
        return GenericTransactionTarget.TargetType.LOAN_TRANCHE;
    }

    /**
     * @return true once the tranche refers to its disbursement transaction
     */
    public boolean isDisbursed() {
        return disbursementTransactionKey != null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoanTranche)) {
            return false;
        }
        LoanTranche other = (LoanTranche) obj;
        boolean sameAmount = amount == null ? other.amount == null
                : other.amount != null && amount.compareTo(other.amount) == 0;
        boolean sameDate = expectedDisbursementDate == null ? other.expectedDisbursementDate == null
                : other.expectedDisbursementDate != null
                        && expectedDisbursementDate.getTime() == other.expectedDisbursementDate.getTime();
        return sameAmount && sameDate;
    }

    @Override
    public int hashCode() {
        int result = amount == null ? 0 : amount.stripTrailingZeros().hashCode();
        return 31 * result + (expectedDisbursementDate == null ? 0 : Long.hashCode(expectedDisbursementDate.getTime()));
    }
}

/*
 * JDO entity holding the disbursement dates of a loan account, its transaction details and the
 * list of fees chosen for it, on top of the custom field handling of GenericCustomFieldsHolder.
 * The activity feed records the three dates as field changes and the details and the fees as
 * nested activities, under the type DISBURSEMENT_DETAILS. The details and every listed fee are
 * dependent, so deleting this entity deletes them too, and both load in the default fetch group.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.GenericCustomFieldsHolder;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.ActivityAuditableEntity;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.GenericTransactionTarget;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

/**
 * The disbursement details of a loan account: the expected and actual disbursement dates, the first repayment date,
 * the transaction details and the fees chosen for the disbursement. The custom field values of the disbursement are
 * loaded separately and are not stored with this entity.
 */
@PersistenceCapable(detachable = "true")
public class DisbursementDetails extends GenericCustomFieldsHolder implements Serializable, ActivityAuditableEntity {

    private static final long serialVersionUID = -1790842413578251092L;

    /**
     * A hex UUID assigned by the store on first persist, 32 characters to fit the column.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * Not second class, so DataNucleus keeps the plain Date without a change-tracking wrapper;
     * only assigning a new Date through the setter marks the field changed, while mutating the
     * held Date in place does not.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.EXPECTED_DISBURSEMENT_DATE)
    private Date expectedDisbursementDate;

    /**
     * Stored the same way as the expected date, so replace the Date rather than changing it.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.DISBURSEMENT_DATE)
    private Date disbursementDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_DATE)
    private Date firstRepaymentDate;

    /**
     * Stored as a reference in column TRANSACTIONDETAILSKEY.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "TRANSACTIONDETAILSKEY")
    @CaptureActivity(field = FieldChangeName.TRANSACTION_DETAILS)
    private TransactionDetails transactionDetails;

    /**
     * The fees chosen for the disbursement, with their amounts
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.DISBURSMENT_DETAILS_FEES)
    private List<CustomPredefinedFee> fees;

    public String getEncodedKey() {
        return encodedKey;
    }

    /**
     * Overrides the {@link ActivityAuditableEntity#getEntityKey()}
     */
    @Override
    public String getEntityKey() {
        // Key and name are both the generated key, which is null until the entity is first
        // persisted.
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
        return GenericTransactionTarget.TargetType.DISBURSEMENT_DETAILS;
    }

    public Date getExpectedDisbursementDate() {
        return expectedDisbursementDate;
    }

    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        this.expectedDisbursementDate = expectedDisbursementDate;
    }

    public Date getDisbursementDate() {
        return disbursementDate;
    }

    public void setDisbursementDate(Date disbursementDate) {
        this.disbursementDate = disbursementDate;
    }

    public Date getFirstRepaymentDate() {
        return firstRepaymentDate;
    }

    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        this.firstRepaymentDate = firstRepaymentDate;
    }

    public TransactionDetails getTransactionDetails() {
        return transactionDetails;
    }

    public List<CustomPredefinedFee> getFees() {
        // Returns the held list itself, so a caller that changes it changes this entity's fees;
        // the field is null on a new instance.
        return fees;
    }
}

package com.valbetra.loans.shared.model;

import com.google.common.base.Objects;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

@FetchGroups({
    @FetchGroup(name = "guarantees", members = {
        @Persistent(name = "guarantees")
        }),
    @FetchGroup(name = "funds", members = {
        @Persistent(name = "funds")
        }),
	@FetchGroup(name = "full_fetch_group", fetchGroups = {"guarantees", "funds"}, members = {}),
	@FetchGroup(name = "migrationEvent", fetchGroups = {"guarantees", "funds"}, members = {
        @Persistent(name = "migrationEvent")
        })
})
@PersistenceCapable(detachable = "true")
public class LoanAccount
        implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields, HasAccountHolderKeyAndType,
        IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    /**
     * The entity key.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** The expectedDisbursementDate */
    @Deprecated
    @NotPersistent
    private Date expectedDisbursementDate;

    /** The date of the first installment */
    @Deprecated
    @NotPersistent
    private Date firstRepaymentDate;

    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    protected Object[] dnDetachedState;
    private static final String[] dnFieldNames = __dnFieldNamesInit();
    private static final int dnInheritedFieldCount;

    public boolean hasFunds() {
        return !CollectionUtils.isEmpty(getFunds());
    }

    public Money getPrincipalAmount() {
        switch (dnGetaccountState(this)) {
            case APPROVED:
            case PENDING_APPROVAL:
            case PARTIAL_APPLICATION:
                return getLoanAmount();
            default:
                return getPrincipalBalanceOutstanding();
        }
    }

    public Integer getDefaultFirstRepaymentDueDateOffset() {
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    public PrincipalPaymentAccountSettings getPrincipalPaymentSettings() {
        return dnGetprincipalPaymentSettings(this);
    }

    public void setPrincipalPaymentSettings(PrincipalPaymentAccountSettings principalPaymentSettings) {
        dnSetprincipalPaymentSettings(this, principalPaymentSettings);
    }

    public boolean hasCompoundingInterest() {
        return dnGetinterestBalanceCalculationMethod(this).isPrincipalAndInterest();
    }

    public DisbursementDetails getDisbursementDetails() {
        return dnGetdisbursementDetails(this);
    }

    public void setDisbursementDetails(DisbursementDetails disbursementDetails) {
        dnSetdisbursementDetails(this, disbursementDetails);
    }

    public TransactionDetails getTransactionDetails() {
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getTransactionDetails();
    }

    public List<CustomFieldValue> getDisbursementCustomFieldValues() {
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getCustomFieldValues();
    }

    /**
     * @see Object#hashCode()
     */
    @Override
    public int hashCode() {
        return Objects.hashCode(dnGetencodedKey(this), dnGetid(this), dnGetaccountHolderKey(this), dnGetaccountState(this),
                dnGetactivationTransactionKey(this), dnGetassignedUserKey(this), dnGetcreationDate(this), dnGetlastModifiedDate(this),
                dnGetlineOfCreditKey(this), dnGetdefaultFirstRepaymentDueDateOffset(this));
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof LoanAccount)) {
            return false;
        }
        LoanAccount other = (LoanAccount) obj;
        return Objects.equal(dnGetencodedKey(this), dnGetencodedKey(other))
                && Objects.equal(dnGetid(this), dnGetid(other))
                && Objects.equal(dnGetaccountHolderKey(this), dnGetaccountHolderKey(other))
                && Objects.equal(dnGetaccountState(this), dnGetaccountState(other))
                && Objects.equal(dnGetactivationTransactionKey(this), dnGetactivationTransactionKey(other))
                && Objects.equal(dnGetassignedUserKey(this), dnGetassignedUserKey(other))
                && Objects.equal(dnGetcreationDate(this), dnGetcreationDate(other))
                && Objects.equal(dnGetlastModifiedDate(this), dnGetlastModifiedDate(other))
                && Objects.equal(dnGetlineOfCreditKey(this), dnGetlineOfCreditKey(other))
                && Objects.equal(dnGetdefaultFirstRepaymentDueDateOffset(this),
                dnGetdefaultFirstRepaymentDueDateOffset(other));
    }

    @Override
    public String getCurrencyCode() {
        return null;
    }

    public Integer getArrearsTolerancePeriod() {
        return dnGetarrearsTolerancePeriod(this);
    }

    public void setArrearsTolerancePeriod(Integer arrearsTolerancePeriod) {
        dnSetarrearsTolerancePeriod(this, arrearsTolerancePeriod);
    }

    /**
     * Getter for expectedDisbursementDate.
     *
     * @return the expectedDisbursementDate
     */
    @Deprecated
    public Date getExpectedDisbursementDateFromField() {
        return expectedDisbursementDate;
    }


    /**
     * Getter for firstRepaymentDate.
     *
     * @return the firstRepaymentDate
     */
    @Deprecated
    public Date getFirstRepaymentDateFromField() {
        return firstRepaymentDate;
    }

    public DecliningBalancePrepaymentRecalculation getDecliningBalancePrepaymentRecalculation() {
        return dnGetdecliningBalancePrepaymentRecalculation(this);
    }

    public void setDecliningBalancePrepaymentRecalculation(DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation) {
       dnSetdecliningBalancePrepaymentRecalculation(this, decliningBalancePrepaymentRecalculation);
    }

    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }

    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        return dnGetelementsRecalculationMethod(this);
    }

    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }

    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    public boolean isReduceNumberOfInstallments() {
        return dnGetdecliningBalancePrepaymentRecalculation(this) != null
                && dnGetdecliningBalancePrepaymentRecalculation(this) == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    public boolean isReduceNumberOfInstallmentsAsGrace() {
        return dnGetdecliningBalancePrepaymentRecalculation(this) != null
                && dnGetdecliningBalancePrepaymentRecalculation(this) == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE;

    }

    @Override
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        fc.storeStringField(20, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        this.encodedKey = o.getKey();
    }

    @Override
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    @Override
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    @Override
    public final Object dnGetObjectId() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[0];
    }

    @Override
    public final Object dnGetVersion() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return this.dnDetachedState[1];
    }

    protected final void dnPreSerialize() {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }

    @Override
    public final ExecutionContextReference dnGetExecutionContext() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getExecutionContext(this);
        }
        return null;
    }

    @Override
    public final Object dnGetTransactionalObjectId() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getTransactionalObjectId(this);
        }
        return null;
    }

    @Override
    public final boolean dnIsDeleted() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isDeleted(this);
        }
        return false;
    }

    @Override
    public final boolean dnIsDirty() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // index 3 of the detached state holds the bits of the modified fields
        if (((BitSet) this.dnDetachedState[3]).length() <= 0) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean dnIsNew() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isNew(this);
        }
        return false;
    }

    @Override
    public final boolean dnIsPersistent() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isPersistent(this);
        }
        return false;
    }

    @Override
    public final boolean dnIsTransactional() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isTransactional(this);
        }
        return false;
    }

    @Override
    public void dnMakeDirty(String fieldName) {
        if (this.dnStateManager != null) {
            this.dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && (fieldName != null)) {
            // accept fully qualified field names and keep only the simple name
            String fldName = null;
            if (fieldName.indexOf('.') >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf('.') + 1);
            } else {
                fldName = fieldName;
            }
            for (int i = 0; i < dnFieldNames.length; ++i) {
                if (dnFieldNames[i].equals(fldName)) {
                    if (((BitSet) this.dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet) this.dnDetachedState[3]).set(i + dnInheritedFieldCount);
                    } else {
                        throw new JDODetachedFieldAccessException(
                                "You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                    }
            
                    return;
                }
            }
        }
    }

    @Override
    public Object dnNewObjectIdInstance() {
        return new StringId(getClass(), this.encodedKey);
    }

    @Override
    public Object dnNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String) key);
        }
        return new StringId(getClass(), (String) key);
    }

    @Override
    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        int i = indices.length - 1;
        if (i >= 0) {
            do
                dnProvideField(indices[i]);
            while (--i >= 0);
        }
    }

    @Override
    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        int i = indices.length;
        if (i > 0) {
            int j = 0;
            do
                dnReplaceField(indices[j]);
            while (++j < i);
        }
    }

    @Override
    public final void dnReplaceFlags() {
        if (this.dnStateManager != null) {
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }

    @Override
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (this.dnStateManager != null) {
            this.dnStateManager = this.dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            this.dnStateManager = sm;
            this.dnFlags = 1;
        }
    }

    @Override
    public final synchronized void dnReplaceDetachedState() {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
    }

	@Override
	public boolean dnIsDetached() {
        if ((this.dnStateManager == null) && (this.dnDetachedState != null)) {
            return true;
        }
        return false;
	}

	@Override
	public Persistable dnNewInstance(StateManager sm) {
        LoanAccount result = new LoanAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
	}

	@Override
	public Persistable dnNewInstance(StateManager sm, Object obj) {
        LoanAccount result = new LoanAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
	}

}

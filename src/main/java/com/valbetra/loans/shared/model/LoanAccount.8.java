package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@FetchGroups({
    @FetchGroup(name = "guarantees", members = @Persistent(name = "guarantees")),
    @FetchGroup(name = "funds", members = @Persistent(name = "funds")),
    @FetchGroup(name = "full_fetch_group", fetchGroups = { "guarantees", "funds" }, members = {}),
    @FetchGroup(name = "migrationEvent", fetchGroups = { "guarantees", "funds" }, members = @Persistent(name = "migrationEvent")) })
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    protected transient StateManager dnStateManager;
    protected transient byte         dnFlags;
    protected Object[]               dnDetachedState;

    @PrimaryKey
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    private java.lang.String         encodedKey;

    /**
     * The actual date when the loan account was created
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date           creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date           approvedDate;

    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private java.lang.String         activationTransactionKey = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private java.util.Date           closedDate               = null;

    /**
     * The amount of outstanding fees
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private java.math.BigDecimal     feesBalance              = new BigDecimal(0);

    @ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   assignedUserKey          = null;

    /**
     * Assigned branch for this loan account
     */
    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   assignedBranchKey        = null;

    /**
     * Assigned centre for the loan.
     */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String                   assignedCentreKey        = null;

    /**
     * Holder for the default offset of first loan repayment due date in days
     */
    @Persistent
    private java.lang.Integer        defaultFirstRepaymentDueDateOffset;

    /**
     * Contains the disbursement transaction details.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "DISBURSEMENTDETAILSKEY")
    @CaptureActivity(field = FieldChangeName.DISBURSEMENT_DETAILS)
    private DisbursementDetails      disbursementDetails;

    /**
     * For a certain number of days after the loan is late, a loan is not considered to be in
     * arrears
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private java.lang.Integer        arrearsTolerancePeriod   = 0;

    @Persistent
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation;

    @Persistent
    private ElementsRecalculationMethod             elementsRecalculationMethod              = null;

    @Persistent
    private com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    // Field mediators: go through the state manager when the object is managed, otherwise
    // access the field directly and track loaded/modified flags while detached.

    private static void dnSetactivationTransactionKey(final LoanAccount objPC, final java.lang.String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 7, objPC.activationTransactionKey, val);
        else {
            objPC.activationTransactionKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(7);
        }
    }

    private static java.util.Date dnGetcreationDate(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 15))) {
                return (java.util.Date) objPC.dnStateManager.getObjectField(objPC, 15, objPC.creationDate);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(15)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.creationDate;
    }

    private static void dnSetcreationDate(final LoanAccount objPC, final java.util.Date val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 15, objPC.creationDate, val);
        else {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(15);
        }
    }

    private static java.util.Date dnGetapprovedDate(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 9))) {
                return (java.util.Date) objPC.dnStateManager.getObjectField(objPC, 9, objPC.approvedDate);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(9)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"approvedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.approvedDate;
    }

    private static void dnSetapprovedDate(final LoanAccount objPC, final java.util.Date val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 9, objPC.approvedDate, val);
        else {
            objPC.approvedDate = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(9);
        }
    }

    private static java.lang.Integer dnGetdefaultFirstRepaymentDueDateOffset(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 17))) {
                return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 17, objPC.defaultFirstRepaymentDueDateOffset);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(17)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"defaultFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.defaultFirstRepaymentDueDateOffset;
    }

    private static void dnSetdefaultFirstRepaymentDueDateOffset(final LoanAccount objPC, final java.lang.Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 17,
                objPC.defaultFirstRepaymentDueDateOffset, val);
        else {
            objPC.defaultFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(17);
        }
    }

    private static java.util.Date dnGetclosedDate(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 14))) {
                return (java.util.Date) objPC.dnStateManager.getObjectField(objPC, 14, objPC.closedDate);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(14)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"closedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.closedDate;
    }

    private static void dnSetclosedDate(final LoanAccount objPC, final java.util.Date val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 14, objPC.closedDate, val);
        else {
            objPC.closedDate = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(14);
        }
    }

    private static java.math.BigDecimal dnGetfeesBalance(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 21))) {
                return (java.math.BigDecimal) objPC.dnStateManager.getObjectField(objPC, 21, objPC.feesBalance);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(21)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"feesBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.feesBalance;
    }

    private static void dnSetfeesBalance(final LoanAccount objPC, final java.math.BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 21, objPC.feesBalance, val);
        else {
            objPC.feesBalance = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(21);
        }
    }

    private static java.lang.String dnGetencodedKey(final LoanAccount objPC) {
        return objPC.encodedKey;
    }

    private static void dnSetencodedKey(final LoanAccount objPC, final java.lang.String val) {
        if (objPC.dnStateManager == null) objPC.encodedKey = val;
        else objPC.dnStateManager.setStringField(objPC, 20, objPC.encodedKey, val);
        if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(20);
    }

    private static String dnGetassignedUserKey(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 13))) {
                return objPC.dnStateManager.getStringField(objPC, 13, objPC.assignedUserKey);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(13)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"assignedUserKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.assignedUserKey;
    }

    private static void dnSetassignedUserKey(final LoanAccount objPC, final String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 13, objPC.assignedUserKey, val);
        else {
            objPC.assignedUserKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(13);
        }
    }

    private static java.lang.String dnGetassignedBranchKey(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
                return objPC.dnStateManager.getStringField(objPC, 11, objPC.assignedBranchKey);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(11)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"assignedBranchKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.assignedBranchKey;
    }

    private static void dnSetassignedBranchKey(final LoanAccount objPC, final java.lang.String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 11, objPC.assignedBranchKey, val);
        else {
            objPC.assignedBranchKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(11);
        }
    }

    private static java.lang.Integer dnGetarrearsTolerancePeriod(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 10))) {
                return (java.lang.Integer) objPC.dnStateManager.getObjectField(objPC, 10, objPC.arrearsTolerancePeriod);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(10)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"arrearsTolerancePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.arrearsTolerancePeriod;
    }

    private static void dnSetarrearsTolerancePeriod(final LoanAccount objPC, final java.lang.Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 10, objPC.arrearsTolerancePeriod, val);
        else {
            objPC.arrearsTolerancePeriod = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(10);
        }
    }

    private static java.lang.String dnGetassignedCentreKey(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 12))) {
                return objPC.dnStateManager.getStringField(objPC, 12, objPC.assignedCentreKey);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(12)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"assignedCentreKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.assignedCentreKey;
    }

    private static void dnSetassignedCentreKey(final LoanAccount objPC, final java.lang.String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 12, objPC.assignedCentreKey, val);
        else {
            objPC.assignedCentreKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(12);
        }
    }

    private static com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation dnGetdecliningBalancePrepaymentRecalculation(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 16))) {
                return (com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation) objPC.dnStateManager.getObjectField(objPC, 16,
                        objPC.decliningBalancePrepaymentRecalculation);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(16)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"decliningBalancePrepaymentRecalculation\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.decliningBalancePrepaymentRecalculation;
    }

    private static void dnSetdecliningBalancePrepaymentRecalculation(final LoanAccount objPC, final DecliningBalancePrepaymentRecalculation val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 16, objPC.decliningBalancePrepaymentRecalculation,
                val);
        else {
            objPC.decliningBalancePrepaymentRecalculation = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(16);
        }
    }

    private static com.valbetra.loans.shared.model.DisbursementDetails dnGetdisbursementDetails(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 18))) {
                return (com.valbetra.loans.shared.model.DisbursementDetails) objPC.dnStateManager.getObjectField(objPC, 18, objPC.disbursementDetails);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(18)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"disbursementDetails\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.disbursementDetails;
    }

    private static void dnSetdisbursementDetails(final LoanAccount objPC, final DisbursementDetails val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 18, objPC.disbursementDetails, val);
        else {
            objPC.disbursementDetails = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(18);
        }
    }

    private static com.valbetra.loans.shared.model.ElementsRecalculationMethod dnGetelementsRecalculationMethod(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 19))) {
                return (com.valbetra.loans.shared.model.ElementsRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 19,
                        objPC.elementsRecalculationMethod);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(19)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"elementsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.elementsRecalculationMethod;
    }

    private static void dnSetelementsRecalculationMethod(final LoanAccount objPC, final ElementsRecalculationMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 19, objPC.elementsRecalculationMethod, val);
        else {
            objPC.elementsRecalculationMethod = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(19);
        }
    }

    private static com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod dnGetapplyInterestOnPrepaymentMethod(final LoanAccount objPC) {
        if (objPC.dnFlags > 0) {
            if ((objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 8))) {
                return (com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod) objPC.dnStateManager.getObjectField(objPC, 8,
                        objPC.applyInterestOnPrepaymentMethod);
            }
        }
        if (objPC.dnIsDetached()) {
            if (!((BitSet) objPC.dnDetachedState[2]).get(8)) {
                throw new JDODetachedFieldAccessException(
                        "You have just attempted to access field \"applyInterestOnPrepaymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
            }
        }
        return objPC.applyInterestOnPrepaymentMethod;
    }

    private static void dnSetapplyInterestOnPrepaymentMethod(final LoanAccount objPC, final ApplyInterestOnPrepaymentMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 8, objPC.applyInterestOnPrepaymentMethod, val);
        else {
            objPC.applyInterestOnPrepaymentMethod = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(8);
        }
    }
}

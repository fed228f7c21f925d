package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@FetchGroups({
        @FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
        @FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
        @FetchGroup(name = "full_fetch_group", members = {}, fetchGroups = {"guarantees",
                "funds"}),
        @FetchGroup(name = "migrationEvent", members = {@Persistent(name = "migrationEvent")}
                , fetchGroups = {"guarantees", "funds"})})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    /**
     * The last date that an edit was made to the account.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * The date on which the account was last set to arrears.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    /**
     * The date when the account was last set to LOCKED state
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    /**
     * The date the account was last appraised.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    /**
     * The interest due.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    /**
     * The total interest paid to date.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    /**
     * The interest rate.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    /**
     * The source of the interest rate.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    /**
     * The Interest Rate review unit.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    /**
     * The number of Interest Rate review units.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    /**
     * The interest spread.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    /**
     * The date when the interest review was last executed for this account.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestReviewDate;

    /**
     * The date when the last interest amount was applied.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestAppliedDate = null;

    /**
     * The date the tax rate was last reviewed / set for this loan account.
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastTaxRateReviewDate = null;

    /**
     * The Late Payments Recalculation Method.
     */
    @Persistent
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod;

    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    protected Object[] dnDetachedState;

    // Persistence accessors; the numbers are the fields' absolute indices in the class's persistent field list.
    private static BigDecimal dnGetinterestDue(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 37, objPC.interestDue);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(37)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestDue;
    }
    private static void dnSetinterestDue(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 37, objPC.interestDue, val);
        } else {
            objPC.interestDue = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(37);
            }
        }
    }
    private static BigDecimal dnGetinterestPaid(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 38)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 38, objPC.interestPaid);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(38)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestPaid;
    }
    private static void dnSetinterestPaid(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 38, objPC.interestPaid, val);
        } else {
            objPC.interestPaid = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(38);
            }
        }
    }
    private static BigDecimal dnGetinterestRate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 39)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 39, objPC.interestRate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(39)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRate;
    }
    private static void dnSetinterestRate(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 39, objPC.interestRate, val);
        } else {
            objPC.interestRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(39);
            }
        }
    }
    private static Integer dnGetinterestRateReviewCount(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 40)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 40, objPC.interestRateReviewCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(40)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewCount;
    }
    private static void dnSetinterestRateReviewCount(LoanAccount objPC, Integer val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 40, objPC.interestRateReviewCount, val);
        } else {
            objPC.interestRateReviewCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(40);
            }
        }
    }
    private static InterestRateReviewUnit dnGetinterestRateReviewUnit(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 41)) {
            return (InterestRateReviewUnit) objPC.dnStateManager.getObjectField(objPC, 41, objPC.interestRateReviewUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(41)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewUnit;
    }
    private static void dnSetinterestRateReviewUnit(LoanAccount objPC, InterestRateReviewUnit val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 41, objPC.interestRateReviewUnit, val);
        } else {
            objPC.interestRateReviewUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(41);
            }
        }
    }
    private static InterestRateSource dnGetinterestRateSource(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 42)) {
            return (InterestRateSource) objPC.dnStateManager.getObjectField(objPC, 42, objPC.interestRateSource);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(42)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSource\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateSource;
    }
    private static void dnSetinterestRateSource(LoanAccount objPC, InterestRateSource val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 42, objPC.interestRateSource, val);
        } else {
            objPC.interestRateSource = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(42);
            }
        }
    }
    private static BigDecimal dnGetinterestSpread(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 43)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 43, objPC.interestSpread);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(43)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestSpread\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestSpread;
    }
    private static void dnSetinterestSpread(LoanAccount objPC, BigDecimal val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 43, objPC.interestSpread, val);
        } else {
            objPC.interestSpread = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(43);
            }
        }
    }
    private static Date dnGetlastAccountAppraisalDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 44)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 44, objPC.lastAccountAppraisalDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(44)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastAccountAppraisalDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastAccountAppraisalDate;
    }
    private static void dnSetlastAccountAppraisalDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 44, objPC.lastAccountAppraisalDate, val);
        } else {
            objPC.lastAccountAppraisalDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(44);
            }
        }
    }
    private static Date dnGetlastInterestAppliedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 45)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 45, objPC.lastInterestAppliedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(45)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestAppliedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestAppliedDate;
    }
    private static void dnSetlastInterestAppliedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 45, objPC.lastInterestAppliedDate, val);
        } else {
            objPC.lastInterestAppliedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(45);
            }
        }
    }
    private static Date dnGetlastInterestReviewDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 46)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 46, objPC.lastInterestReviewDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(46)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestReviewDate;
    }
    private static void dnSetlastInterestReviewDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 46, objPC.lastInterestReviewDate, val);
        } else {
            objPC.lastInterestReviewDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(46);
            }
        }
    }
    private static Date dnGetlastLockedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 47)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 47, objPC.lastLockedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(47)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastLockedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastLockedDate;
    }
    private static void dnSetlastLockedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 47, objPC.lastLockedDate, val);
        } else {
            objPC.lastLockedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(47);
            }
        }
    }
    private static Date dnGetlastModifiedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 48)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 48, objPC.lastModifiedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(48)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastModifiedDate;
    }
    private static void dnSetlastModifiedDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 48, objPC.lastModifiedDate, val);
        } else {
            objPC.lastModifiedDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(48);
            }
        }
    }
    private static Date dnGetlastSetToArrearsDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 49)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 49, objPC.lastSetToArrearsDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(49)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastSetToArrearsDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastSetToArrearsDate;
    }
    private static void dnSetlastSetToArrearsDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 49, objPC.lastSetToArrearsDate, val);
        } else {
            objPC.lastSetToArrearsDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(49);
            }
        }
    }
    private static Date dnGetlastTaxRateReviewDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 50)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 50, objPC.lastTaxRateReviewDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(50)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastTaxRateReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastTaxRateReviewDate;
    }
    private static void dnSetlastTaxRateReviewDate(LoanAccount objPC, Date val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 50, objPC.lastTaxRateReviewDate, val);
        } else {
            objPC.lastTaxRateReviewDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(50);
            }
        }
    }
    private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 51)) {
            return (LatePaymentRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 51, objPC.latePaymentsRecalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(51)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.latePaymentsRecalculationMethod;
    }
    private static void dnSetlatePaymentsRecalculationMethod(LoanAccount objPC, LatePaymentRecalculationMethod val) {
        if (objPC.dnFlags != 0 && objPC.dnStateManager != null) {
            objPC.dnStateManager.setObjectField(objPC, 51, objPC.latePaymentsRecalculationMethod, val);
        } else {
            objPC.latePaymentsRecalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(51);
            }
        }
    }
}

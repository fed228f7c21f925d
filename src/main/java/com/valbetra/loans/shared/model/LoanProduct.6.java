package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.Date;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = { @Persistent(name = "templates") }) })
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    /**
     * The encoded key.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /** The date when the entity was created. */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /** This is the default value for the loan amount. */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal defaultLoanAmount;

    /** The default number of repayment periods. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer defaultRepaymentPeriodCount;

    /** The default number of installments. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer defaultNumInstallments;

    /** default grace period */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;

    /** default principal repayment interval. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer defaultPrincipalRepaymentInterval;

    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_FIRST_REPAYMENT_OFFSET)
    private Integer defaultFirstRepaymentDueDateOffset;

    /** recalculation method */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DECLINING_BALANCE_PREPAYMENT_RECALCULATION)
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation = DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;

    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    /** How many days in year to count for interest. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DAYS_IN_YEAR)
    private DaysInYearMethod daysInYear = DaysInYearMethod.ACTUAL_365_FIXED;

    /** default penalty rate */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_PENALTY_RATE)
    private BigDecimal defaultPenaltyRate;

    /** A flag that defines whether accounts are linked to the loan automatically. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AUTO_LINK_ACCOUNTS)
    private boolean autoLinkAccounts = false;

    /** A flag that defines whether linked accounts are created automatically. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AUTO_CREATE_LINK_ACCOUNTS)
    private boolean autoCreateLinkedAccounts = false;

    /** The number of days that sets off a loan account's transition to the dormant state. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DORMANCY_PERIOD_DAYS)
    private Integer dormancyPeriodDays;

    /**
     * This is the value of the threshold above which the interest, fees and penalties accruals are no longer applied
     * to the balance of the loan.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.CAP_INTEREST_FEES_PENALTIES_PERCENTAGE)
    private BigDecimal cappingBalanceConstraint;

    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    protected Object[] dnDetachedState;

    private static boolean dnGetautoCreateLinkedAccounts(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 8))) {
            return objPC.dnStateManager.getBooleanField(objPC, 8, objPC.autoCreateLinkedAccounts);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(8))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"autoCreateLinkedAccounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.autoCreateLinkedAccounts;
    }

    private static void dnSetautoCreateLinkedAccounts(com.valbetra.loans.shared.model.LoanProduct objPC, boolean val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.autoCreateLinkedAccounts = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(8);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 8, objPC.autoCreateLinkedAccounts, val);
    }

    private static boolean dnGetautoLinkAccounts(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 9))) {
            return objPC.dnStateManager.getBooleanField(objPC, 9, objPC.autoLinkAccounts);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(9))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"autoLinkAccounts\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.autoLinkAccounts;
    }

    private static void dnSetautoLinkAccounts(com.valbetra.loans.shared.model.LoanProduct objPC, boolean val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.autoLinkAccounts = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(9);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 9, objPC.autoLinkAccounts, val);
    }

    private static java.math.BigDecimal dnGetcappingBalanceConstraint(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 10))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 10, objPC.cappingBalanceConstraint);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(10))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"cappingBalanceConstraint\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.cappingBalanceConstraint;
    }

    private static void dnSetcappingBalanceConstraint(com.valbetra.loans.shared.model.LoanProduct objPC, java.math.BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.cappingBalanceConstraint = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(10);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 10, objPC.cappingBalanceConstraint, val);
    }

    private static java.util.Date dnGetcreationDate(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 11, objPC.creationDate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(11))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.creationDate;
    }

    private static void dnSetcreationDate(com.valbetra.loans.shared.model.LoanProduct objPC, java.util.Date val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(11);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 11, objPC.creationDate, val);
    }

    private static com.valbetra.core.shared.model.DaysInYearMethod dnGetdaysInYear(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 12))) {
            return (DaysInYearMethod) objPC.dnStateManager.getObjectField(objPC, 12, objPC.daysInYear);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(12))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"daysInYear\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.daysInYear;
    }

    private static void dnSetdaysInYear(com.valbetra.loans.shared.model.LoanProduct objPC, com.valbetra.core.shared.model.DaysInYearMethod val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.daysInYear = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(12);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 12, objPC.daysInYear, val);
    }

    private static com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation dnGetdecliningBalancePrepaymentRecalculation(
            com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 13))) {
            return (DecliningBalancePrepaymentRecalculation) objPC.dnStateManager.getObjectField(objPC, 13,
                    objPC.decliningBalancePrepaymentRecalculation);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(13))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"decliningBalancePrepaymentRecalculation\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.decliningBalancePrepaymentRecalculation;
    }

    private static void dnSetdecliningBalancePrepaymentRecalculation(com.valbetra.loans.shared.model.LoanProduct objPC,
            com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.decliningBalancePrepaymentRecalculation = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(13);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 13, objPC.decliningBalancePrepaymentRecalculation,
                val);
    }

    private static Integer dnGetdefaultFirstRepaymentDueDateOffset(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 14))) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 14, objPC.defaultFirstRepaymentDueDateOffset);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(14))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultFirstRepaymentDueDateOffset;
    }

    private static void dnSetdefaultFirstRepaymentDueDateOffset(com.valbetra.loans.shared.model.LoanProduct objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(14);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 14, objPC.defaultFirstRepaymentDueDateOffset, val);
    }

    private static Integer dnGetdefaultGracePeriod(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 15))) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 15, objPC.defaultGracePeriod);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(15))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultGracePeriod;
    }

    private static void dnSetdefaultGracePeriod(com.valbetra.loans.shared.model.LoanProduct objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultGracePeriod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(15);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 15, objPC.defaultGracePeriod, val);
    }

    private static java.math.BigDecimal dnGetdefaultLoanAmount(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 16))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 16, objPC.defaultLoanAmount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(16))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultLoanAmount;
    }

    private static void dnSetdefaultLoanAmount(com.valbetra.loans.shared.model.LoanProduct objPC, java.math.BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultLoanAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(16);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 16, objPC.defaultLoanAmount, val);
    }

    private static Integer dnGetdefaultNumInstallments(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 17))) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 17, objPC.defaultNumInstallments);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(17))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultNumInstallments;
    }

    private static void dnSetdefaultNumInstallments(com.valbetra.loans.shared.model.LoanProduct objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultNumInstallments = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(17);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 17, objPC.defaultNumInstallments, val);
    }

    private static java.math.BigDecimal dnGetdefaultPenaltyRate(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 18))) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 18, objPC.defaultPenaltyRate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(18))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultPenaltyRate;
    }

    private static void dnSetdefaultPenaltyRate(com.valbetra.loans.shared.model.LoanProduct objPC, java.math.BigDecimal val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(18);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 18, objPC.defaultPenaltyRate, val);
    }

    private static Integer dnGetdefaultPrincipalRepaymentInterval(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 19))) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 19, objPC.defaultPrincipalRepaymentInterval);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(19))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultPrincipalRepaymentInterval\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultPrincipalRepaymentInterval;
    }

    private static void dnSetdefaultPrincipalRepaymentInterval(com.valbetra.loans.shared.model.LoanProduct objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultPrincipalRepaymentInterval = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(19);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 19, objPC.defaultPrincipalRepaymentInterval, val);
    }

    private static Integer dnGetdefaultRepaymentPeriodCount(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 20))) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 20, objPC.defaultRepaymentPeriodCount);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(20))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"defaultRepaymentPeriodCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.defaultRepaymentPeriodCount;
    }

    private static void dnSetdefaultRepaymentPeriodCount(com.valbetra.loans.shared.model.LoanProduct objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.defaultRepaymentPeriodCount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(20);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 20, objPC.defaultRepaymentPeriodCount, val);
    }

    private static Integer dnGetdormancyPeriodDays(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 21))) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 21, objPC.dormancyPeriodDays);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(21))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"dormancyPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.dormancyPeriodDays;
    }

    private static void dnSetdormancyPeriodDays(com.valbetra.loans.shared.model.LoanProduct objPC, Integer val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.dormancyPeriodDays = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(21);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 21, objPC.dormancyPeriodDays, val);
    }

    private static com.valbetra.loans.shared.model.ElementsRecalculationMethod dnGetelementsRecalculationMethod(
            com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 22))) {
            return (ElementsRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 22,
                    objPC.elementsRecalculationMethod);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(22))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"elementsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.elementsRecalculationMethod;
    }

    private static void dnSetelementsRecalculationMethod(com.valbetra.loans.shared.model.LoanProduct objPC,
            com.valbetra.loans.shared.model.ElementsRecalculationMethod val) {
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.elementsRecalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(22);
            }
            return;
        }
        objPC.dnStateManager.setObjectField(objPC, 22, objPC.elementsRecalculationMethod, val);
    }

    private static String dnGetencodedKey(com.valbetra.loans.shared.model.LoanProduct objPC) {
        return objPC.encodedKey;
    }
}

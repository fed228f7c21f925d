package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.BitSet;
import java.util.List;

import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;

/**
 * Class which stores information about Loan accounts.
 */
@PersistenceCapable(detachable = "true")
@FetchGroups({ @FetchGroup(name = "guarantees", members = @Persistent(name = "guarantees")),
               @FetchGroup(name = "funds", members = @Persistent(name = "funds")),
               @FetchGroup(name = "full_fetch_group",
                           fetchGroups = { "guarantees", "funds" },
                           members = {}),
               @FetchGroup(name = "migrationEvent",
                           fetchGroups = { "guarantees", "funds" },
                           members = @Persistent(name = "migrationEvent")) })
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    /**
	 * Line of credit key. not null if this loan is part of a LoC
	 */
	@ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = @Column(name = "ENCODEDKEY"))
	@Column(jdbcType = "VARCHAR", length = 32)
	@Persistent
	private String lineOfCreditKey = null;

	@Persistent
	@CaptureChanges(field = FieldChangeName.NAME)
	private String loanName;

    /**
     * Amount of this loan
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    /** The account's principal balance. */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    /** Amount of penalty due. */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    /** Amount paid on penalty. */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    /** Penalty balance */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);

    /** Specifies the way repayments will be made. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    /** The account's loan group. */
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    /**
     * Any notes to be stored against the account for easy retrieval.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    protected transient StateManager dnStateManager;
    protected transient byte dnFlags;
    protected Object[] dnDetachedState;

    @SuppressWarnings("all")
    private static String dnGetlineOfCreditKey(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 52)) {
            return obj.dnStateManager.getStringField(obj, 52, obj.lineOfCreditKey);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(52)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.lineOfCreditKey;
    }

    @SuppressWarnings("all")
    private static void dnSetlineOfCreditKey(LoanAccount obj, String val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setStringField(obj, 52, obj.lineOfCreditKey, val);
        } else {
            obj.lineOfCreditKey = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(52);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetloanAmount(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 53)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 53, obj.loanAmount);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(53)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.loanAmount;
    }

    @SuppressWarnings("all")
    private static void dnSetloanAmount(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 53, obj.loanAmount, val);
        } else {
            obj.loanAmount = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(53);
            }
        }
    }

    @SuppressWarnings("all")
    private static LoanGroup dnGetloanGroup(LoanAccount obj) {
        if (obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 54)) {
            return (LoanGroup) obj.dnStateManager.getObjectField(obj, 54, obj.loanGroup);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(54)
                && !((BitSet) obj.dnDetachedState[3]).get(54)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanGroup\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.loanGroup;
    }

    @SuppressWarnings("all")
    private static void dnSetloanGroup(LoanAccount obj, LoanGroup val) {
        if (obj.dnStateManager == null) {
            obj.loanGroup = val;
        } else {
            obj.dnStateManager.setObjectField(obj, 54, obj.loanGroup, val);
        }
        if (obj.dnIsDetached()) {
            ((BitSet) obj.dnDetachedState[3]).set(54);
        }
    }

    @SuppressWarnings("all")
    private static String dnGetloanName(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 55)) {
            return obj.dnStateManager.getStringField(obj, 55, obj.loanName);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(55)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.loanName;
    }

    @SuppressWarnings("all")
    private static void dnSetloanName(LoanAccount obj, String val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setStringField(obj, 55, obj.loanName, val);
        } else {
            obj.loanName = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(55);
            }
        }
    }

    @SuppressWarnings("all")
    private static LoanPenaltyCalculationMethod dnGetloanPenaltyCalculationMethod(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 56)) {
            return (LoanPenaltyCalculationMethod) obj.dnStateManager.getObjectField(obj, 56,
                    obj.loanPenaltyCalculationMethod);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(56)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.loanPenaltyCalculationMethod;
    }

    @SuppressWarnings("all")
    private static void dnSetloanPenaltyCalculationMethod(LoanAccount obj, LoanPenaltyCalculationMethod val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 56, obj.loanPenaltyCalculationMethod, val);
        } else {
            obj.loanPenaltyCalculationMethod = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(56);
            }
        }
    }

    @SuppressWarnings("all")
    private static List dnGetlockedOperations(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 57)) {
            return (List) obj.dnStateManager.getObjectField(obj, 57, obj.lockedOperations);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(57)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockedOperations\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.lockedOperations;
    }

    @SuppressWarnings("all")
    private static void dnSetlockedOperations(LoanAccount obj, List val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 57, obj.lockedOperations, val);
        } else {
            obj.lockedOperations = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(57);
            }
        }
    }

    @SuppressWarnings("all")
    private static DataMigrationEvent dnGetmigrationEvent(LoanAccount obj) {
        if (obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 58)) {
            return (DataMigrationEvent) obj.dnStateManager.getObjectField(obj, 58, obj.migrationEvent);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(58)
                && !((BitSet) obj.dnDetachedState[3]).get(58)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"migrationEvent\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.migrationEvent;
    }

    @SuppressWarnings("all")
    private static void dnSetmigrationEvent(LoanAccount obj, DataMigrationEvent val) {
        if (obj.dnStateManager == null) {
            obj.migrationEvent = val;
        } else {
            obj.dnStateManager.setObjectField(obj, 58, obj.migrationEvent, val);
        }
        if (obj.dnIsDetached()) {
            ((BitSet) obj.dnDetachedState[3]).set(58);
        }
    }

    @SuppressWarnings("all")
    private static String dnGetnotes(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 59)) {
            return obj.dnStateManager.getStringField(obj, 59, obj.notes);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(59)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"notes\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.notes;
    }

    @SuppressWarnings("all")
    private static void dnSetnotes(LoanAccount obj, String val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setStringField(obj, 59, obj.notes, val);
        } else {
            obj.notes = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(59);
            }
        }
    }

    @SuppressWarnings("all")
    private static PaymentMethod dnGetpaymentMethod(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 60)) {
            return (PaymentMethod) obj.dnStateManager.getObjectField(obj, 60, obj.paymentMethod);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(60)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.paymentMethod;
    }

    @SuppressWarnings("all")
    private static void dnSetpaymentMethod(LoanAccount obj, PaymentMethod val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 60, obj.paymentMethod, val);
        } else {
            obj.paymentMethod = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(60);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetpenaltyBalance(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 61)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 61, obj.penaltyBalance);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(61)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.penaltyBalance;
    }

    @SuppressWarnings("all")
    private static void dnSetpenaltyBalance(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 61, obj.penaltyBalance, val);
        } else {
            obj.penaltyBalance = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(61);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetpenaltyDue(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 62)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 62, obj.penaltyDue);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(62)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.penaltyDue;
    }

    @SuppressWarnings("all")
    private static void dnSetpenaltyDue(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 62, obj.penaltyDue, val);
        } else {
            obj.penaltyDue = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(62);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetpenaltyPaid(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 63)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 63, obj.penaltyPaid);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(63)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.penaltyPaid;
    }

    @SuppressWarnings("all")
    private static void dnSetpenaltyPaid(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 63, obj.penaltyPaid, val);
        } else {
            obj.penaltyPaid = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(63);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetpenaltyRate(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 64)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 64, obj.penaltyRate);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(64)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"penaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.penaltyRate;
    }

    @SuppressWarnings("all")
    private static void dnSetpenaltyRate(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 64, obj.penaltyRate, val);
        } else {
            obj.penaltyRate = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(64);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetperiodicPayment(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 65)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 65, obj.periodicPayment);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(65)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"periodicPayment\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.periodicPayment;
    }

    @SuppressWarnings("all")
    private static void dnSetperiodicPayment(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 65, obj.periodicPayment, val);
        } else {
            obj.periodicPayment = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(65);
            }
        }
    }

    @SuppressWarnings("all")
    private static BigDecimal dnGetprincipalBalance(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 66)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 66, obj.principalBalance);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(66)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.principalBalance;
    }

    @SuppressWarnings("all")
    private static void dnSetprincipalBalance(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 66, obj.principalBalance, val);
        } else {
            obj.principalBalance = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(66);
            }
        }
    }

}

package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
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
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.Extension;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.ForeignKey;
import javax.jdo.annotations.ForeignKeyAction;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;

/**
 * Loan account domain object
 *
 */

@PersistenceCapable(detachable = "true")
@FetchGroups(value = { @FetchGroup(name = "guarantees", members = { @Persistent(name = "guarantees") }),
        @FetchGroup(name = "funds", members = { @Persistent(name = "funds") }),
        @FetchGroup(name = "full_fetch_group", fetchGroups = { "guarantees", "funds" }, members = { }),
        @FetchGroup(name = "migrationEvent", fetchGroups = { "guarantees", "funds" }, members = { @Persistent(name = "migrationEvent") }) })
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    /**
     * Account global unique id
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    // Last modified date of the loan account itself
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    @Persistent
    private AccountState accountSubState = null;

    // Corresponds to loan funded from the current rescheduled one.
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    /**
     * in principal and interest
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    /**
     * The tranches of the loan.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    // This is kept now to be displayed separately when generating loan
    // schedule. Meant to be synced with installments principal due.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    // This is kept now to be displayed separately when generating loan
    // schedule. Meant to be synced with installments interest due.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    /**
     * Total interest paid.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesPaid = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal feesBalance = new BigDecimal(0);

    // Unpaid penalty.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    @Persistent

    // True if schedule has been customized.
    private boolean hasCustomSchedule = false;

    @Override
    public void dnProvideField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0:
                dnStateManager.providedStringField(this, index, this.accountHolderKey);
                break;
            case 1:
                dnStateManager.providedObjectField(this, index, this.accountHolderType);
                break;
            case 2:
                dnStateManager.providedObjectField(this, index, this.accountState);
                break;
            case 3:
                dnStateManager.providedObjectField(this, index, this.accountSubState);
                break;
            case 4:
                dnStateManager.providedObjectField(this, index, this.accrueInterestAfterMaturity);
                break;
            case 5:
                dnStateManager.providedObjectField(this, index, this.accruedInterest);
                break;
            case 6:
                dnStateManager.providedObjectField(this, index, this.accruedPenalty);
                break;
            case 7:
                dnStateManager.providedStringField(this, index, this.activationTransactionKey);
                break;
            case 8:
                dnStateManager.providedObjectField(this, index, this.applyInterestOnPrepaymentMethod);
                break;
            case 9:
                dnStateManager.providedObjectField(this, index, this.approvedDate);
                break;
            case 10:
                dnStateManager.providedObjectField(this, index, this.arrearsTolerancePeriod);
                break;
            case 11:
                dnStateManager.providedStringField(this, index, this.assignedBranchKey);
                break;
            case 12:
                dnStateManager.providedStringField(this, index, this.assignedCentreKey);
                break;
            case 13:
                dnStateManager.providedStringField(this, index, this.assignedUserKey);
                break;
            case 14:
                dnStateManager.providedObjectField(this, index, this.closedDate);
                break;
            case 15:
                dnStateManager.providedObjectField(this, index, this.creationDate);
                break;
            case 16:
                dnStateManager.providedObjectField(this, index, this.decliningBalancePrepaymentRecalculation);
                break;
            case 17:
                dnStateManager.providedObjectField(this, index, this.defaultFirstRepaymentDueDateOffset);
                break;
            case 18:
                dnStateManager.providedObjectField(this, index, this.disbursementDetails);
                break;
            case 19:
                dnStateManager.providedObjectField(this, index, this.elementsRecalculationMethod);
                break;
            case 20:
                dnStateManager.providedStringField(this, index, this.encodedKey);
                break;
            case 21:
                dnStateManager.providedObjectField(this, index, this.feesBalance);
                break;
            case 22:
                dnStateManager.providedObjectField(this, index, this.feesDue);
                break;
            case 23:
                dnStateManager.providedObjectField(this, index, this.feesPaid);
                break;
            case 24:
                dnStateManager.providedObjectField(this, index, this.fixedDaysOfMonth);
                break;
            case 25:
                dnStateManager.providedObjectField(this, index, this.funds);
                break;
            case 26:
                dnStateManager.providedObjectField(this, index, this.gracePeriod);
                break;
            case 27:
                dnStateManager.providedObjectField(this, index, this.gracePeriodType);
                break;
            case 28:
                dnStateManager.providedObjectField(this, index, this.guarantees);
                break;
            case 29:
                dnStateManager.providedBooleanField(this, index, this.hasCustomSchedule);
                break;
            case 30:
                dnStateManager.providedStringField(this, index, this.id);
                break;
            case 31:
                dnStateManager.providedObjectField(this, index, this.interestApplicationMethod);
                break;
            case 32:
                dnStateManager.providedObjectField(this, index, this.interestBalance);
                break;
            case 33:
                dnStateManager.providedObjectField(this, index, this.interestBalanceCalculationMethod);
                break;
            case 34:
                dnStateManager.providedObjectField(this, index, this.interestCalculationMethod);
                break;
            case 35:
                dnStateManager.providedObjectField(this, index, this.interestChargeFrequency);
                break;
            case 36:
                dnStateManager.providedObjectField(this, index, this.interestCommission);
                break;
            case 37:
                dnStateManager.providedObjectField(this, index, this.interestDue);
                break;
            case 38:
                dnStateManager.providedObjectField(this, index, this.interestPaid);
                break;
            case 39:
                dnStateManager.providedObjectField(this, index, this.interestRate);
                break;
            case 40:
                dnStateManager.providedObjectField(this, index, this.interestRateReviewCount);
                break;
            case 41:
                dnStateManager.providedObjectField(this, index, this.interestRateReviewUnit);
                break;
            case 42:
                dnStateManager.providedObjectField(this, index, this.interestRateSource);
                break;
            case 43:
                dnStateManager.providedObjectField(this, index, this.interestSpread);
                break;
            case 44:
                dnStateManager.providedObjectField(this, index, this.lastAccountAppraisalDate);
                break;
            case 45:
                dnStateManager.providedObjectField(this, index, this.lastInterestAppliedDate);
                break;
            case 46:
                dnStateManager.providedObjectField(this, index, this.lastInterestReviewDate);
                break;
            case 47:
                dnStateManager.providedObjectField(this, index, this.lastLockedDate);
                break;
            case 48:
                dnStateManager.providedObjectField(this, index, this.lastModifiedDate);
                break;
            case 49:
                dnStateManager.providedObjectField(this, index, this.lastSetToArrearsDate);
                break;
            case 50:
                dnStateManager.providedObjectField(this, index, this.lastTaxRateReviewDate);
                break;
            case 51:
                dnStateManager.providedObjectField(this, index, this.latePaymentsRecalculationMethod);
                break;
            case 52:
                dnStateManager.providedStringField(this, index, this.lineOfCreditKey);
                break;
            case 53:
                dnStateManager.providedObjectField(this, index, this.loanAmount);
                break;
            case 54:
                dnStateManager.providedObjectField(this, index, this.loanGroup);
                break;
            case 55:
                dnStateManager.providedStringField(this, index, this.loanName);
                break;
            case 56:
                dnStateManager.providedObjectField(this, index, this.loanPenaltyCalculationMethod);
                break;
            case 57:
                dnStateManager.providedObjectField(this, index, this.lockedOperations);
                break;
            case 58:
                dnStateManager.providedObjectField(this, index, this.migrationEvent);
                break;
            case 59:
                dnStateManager.providedStringField(this, index, this.notes);
                break;
            case 60:
                dnStateManager.providedObjectField(this, index, this.paymentMethod);
                break;
            case 61:
                dnStateManager.providedObjectField(this, index, this.penaltyBalance);
                break;
            case 62:
                dnStateManager.providedObjectField(this, index, this.penaltyDue);
                break;
            case 63:
                dnStateManager.providedObjectField(this, index, this.penaltyPaid);
                break;
            case 64:
                dnStateManager.providedObjectField(this, index, this.penaltyRate);
                break;
            case 65:
                dnStateManager.providedObjectField(this, index, this.periodicPayment);
                break;
            case 66:
                dnStateManager.providedObjectField(this, index, this.principalBalance);
                break;
            case 67:
                dnStateManager.providedObjectField(this, index, this.principalDue);
                break;
            case 68:
                dnStateManager.providedObjectField(this, index, this.principalPaid);
                break;
            case 69:
                dnStateManager.providedObjectField(this, index, this.principalPaymentSettings);
                break;
            case 70:
                dnStateManager.providedObjectField(this, index, this.principalRepaymentInterval);
                break;
            case 71:
                dnStateManager.providedStringField(this, index, this.productTypeKey);
                break;
            case 72:
                dnStateManager.providedObjectField(this, index, this.repaymentInstallments);
                break;
            case 73:
                dnStateManager.providedObjectField(this, index, this.repaymentPeriodCount);
                break;
            case 74:
                dnStateManager.providedObjectField(this, index, this.repaymentPeriodUnit);
                break;
            case 75:
                dnStateManager.providedObjectField(this, index, this.repaymentScheduleMethod);
                break;
            case 76:
                dnStateManager.providedStringField(this, index, this.rescheduledAccountKey);
                break;
            case 77:
                dnStateManager.providedObjectField(this, index, this.scheduleDueDatesMethod);
                break;
            case 78:
                dnStateManager.providedObjectField(this, index, this.shortMonthHandlingMethod);
                break;
            case 79:
                dnStateManager.providedObjectField(this, index, this.taxRate);
                break;
            case 80:
                dnStateManager.providedObjectField(this, index, this.tranches);
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    protected final void dnCopyField(LoanAccount obj, int index) {
        switch (index) {
            case 0:
                this.accountHolderKey = obj.accountHolderKey;
                break;
            case 1:
                this.accountHolderType = obj.accountHolderType;
                break;
            case 2:
                this.accountState = obj.accountState;
                break;
            case 3:
                this.accountSubState = obj.accountSubState;
                break;
            case 4:
                this.accrueInterestAfterMaturity = obj.accrueInterestAfterMaturity;
                break;
            case 5:
                this.accruedInterest = obj.accruedInterest;
                break;
            case 6:
                this.accruedPenalty = obj.accruedPenalty;
                break;
            case 7:
                this.activationTransactionKey = obj.activationTransactionKey;
                break;
            case 8:
                this.applyInterestOnPrepaymentMethod = obj.applyInterestOnPrepaymentMethod;
                break;
            case 9:
                this.approvedDate = obj.approvedDate;
                break;
            case 10:
                this.arrearsTolerancePeriod = obj.arrearsTolerancePeriod;
                break;
            case 11:
                this.assignedBranchKey = obj.assignedBranchKey;
                break;
            case 12:
                this.assignedCentreKey = obj.assignedCentreKey;
                break;
            case 13:
                this.assignedUserKey = obj.assignedUserKey;
                break;
            case 14:
                this.closedDate = obj.closedDate;
                break;
            case 15:
                this.creationDate = obj.creationDate;
                break;
            case 16:
                this.decliningBalancePrepaymentRecalculation = obj.decliningBalancePrepaymentRecalculation;
                break;
            case 17:
                this.defaultFirstRepaymentDueDateOffset = obj.defaultFirstRepaymentDueDateOffset;
                break;
            case 18:
                this.disbursementDetails = obj.disbursementDetails;
                break;
            case 19:
                this.elementsRecalculationMethod = obj.elementsRecalculationMethod;
                break;
            case 20:
                this.encodedKey = obj.encodedKey;
                break;
            case 21:
                this.feesBalance = obj.feesBalance;
                break;
            case 22:
                this.feesDue = obj.feesDue;
                break;
            case 23:
                this.feesPaid = obj.feesPaid;
                break;
            case 24:
                this.fixedDaysOfMonth = obj.fixedDaysOfMonth;
                break;
            case 25:
                this.funds = obj.funds;
                break;
            case 26:
                this.gracePeriod = obj.gracePeriod;
                break;
            case 27:
                this.gracePeriodType = obj.gracePeriodType;
                break;
            case 28:
                this.guarantees = obj.guarantees;
                break;
            case 29:
                this.hasCustomSchedule = obj.hasCustomSchedule;
                break;
            case 30:
                this.id = obj.id;
                break;
            case 31:
                this.interestApplicationMethod = obj.interestApplicationMethod;
                break;
            case 32:
                this.interestBalance = obj.interestBalance;
                break;
            case 33:
                this.interestBalanceCalculationMethod = obj.interestBalanceCalculationMethod;
                break;
            case 34:
                this.interestCalculationMethod = obj.interestCalculationMethod;
                break;
            case 35:
                this.interestChargeFrequency = obj.interestChargeFrequency;
                break;
            case 36:
                this.interestCommission = obj.interestCommission;
                break;
            case 37:
                this.interestDue = obj.interestDue;
                break;
            case 38:
                this.interestPaid = obj.interestPaid;
                break;
            case 39:
                this.interestRate = obj.interestRate;
                break;
            case 40:
                this.interestRateReviewCount = obj.interestRateReviewCount;
                break;
            case 41:
                this.interestRateReviewUnit = obj.interestRateReviewUnit;
                break;
            case 42:
                this.interestRateSource = obj.interestRateSource;
                break;
            case 43:
                this.interestSpread = obj.interestSpread;
                break;
            case 44:
                this.lastAccountAppraisalDate = obj.lastAccountAppraisalDate;
                break;
            case 45:
                this.lastInterestAppliedDate = obj.lastInterestAppliedDate;
                break;
            case 46:
                this.lastInterestReviewDate = obj.lastInterestReviewDate;
                break;
            case 47:
                this.lastLockedDate = obj.lastLockedDate;
                break;
            case 48:
                this.lastModifiedDate = obj.lastModifiedDate;
                break;
            case 49:
                this.lastSetToArrearsDate = obj.lastSetToArrearsDate;
                break;
            case 50:
                this.lastTaxRateReviewDate = obj.lastTaxRateReviewDate;
                break;
            case 51:
                this.latePaymentsRecalculationMethod = obj.latePaymentsRecalculationMethod;
                break;
            case 52:
                this.lineOfCreditKey = obj.lineOfCreditKey;
                break;
            case 53:
                this.loanAmount = obj.loanAmount;
                break;
            case 54:
                this.loanGroup = obj.loanGroup;
                break;
            case 55:
                this.loanName = obj.loanName;
                break;
            case 56:
                this.loanPenaltyCalculationMethod = obj.loanPenaltyCalculationMethod;
                break;
            case 57:
                this.lockedOperations = obj.lockedOperations;
                break;
            case 58:
                this.migrationEvent = obj.migrationEvent;
                break;
            case 59:
                this.notes = obj.notes;
                break;
            case 60:
                this.paymentMethod = obj.paymentMethod;
                break;
            case 61:
                this.penaltyBalance = obj.penaltyBalance;
                break;
            case 62:
                this.penaltyDue = obj.penaltyDue;
                break;
            case 63:
                this.penaltyPaid = obj.penaltyPaid;
                break;
            case 64:
                this.penaltyRate = obj.penaltyRate;
                break;
            case 65:
                this.periodicPayment = obj.periodicPayment;
                break;
            case 66:
                this.principalBalance = obj.principalBalance;
                break;
            case 67:
                this.principalDue = obj.principalDue;
                break;
            case 68:
                this.principalPaid = obj.principalPaid;
                break;
            case 69:
                this.principalPaymentSettings = obj.principalPaymentSettings;
                break;
            case 70:
                this.principalRepaymentInterval = obj.principalRepaymentInterval;
                break;
            case 71:
                this.productTypeKey = obj.productTypeKey;
                break;
            case 72:
                this.repaymentInstallments = obj.repaymentInstallments;
                break;
            case 73:
                this.repaymentPeriodCount = obj.repaymentPeriodCount;
                break;
            case 74:
                this.repaymentPeriodUnit = obj.repaymentPeriodUnit;
                break;
            case 75:
                this.repaymentScheduleMethod = obj.repaymentScheduleMethod;
                break;
            case 76:
                this.rescheduledAccountKey = obj.rescheduledAccountKey;
                break;
            case 77:
                this.scheduleDueDatesMethod = obj.scheduleDueDatesMethod;
                break;
            case 78:
                this.shortMonthHandlingMethod = obj.shortMonthHandlingMethod;
                break;
            case 79:
                this.taxRate = obj.taxRate;
                break;
            case 80:
                this.tranches = obj.tranches;
                break;
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

}

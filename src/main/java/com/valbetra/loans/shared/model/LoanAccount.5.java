package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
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
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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

@PersistenceCapable(detachable = "true")
@FetchGroups(value = {
        @FetchGroup(name = "guarantees", members = {@Persistent(name = "guarantees")}),
        @FetchGroup(name = "funds", members = {@Persistent(name = "funds")}),
        @FetchGroup(name = "full_fetch_group", members = {}, fetchGroups = {
                "guarantees", "funds"}),
        @FetchGroup(name = "migrationEvent", members = {@Persistent(name = "migrationEvent")}, fetchGroups = {
                "guarantees", "funds"})
})
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account,
        HasCustomFields, HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched,
        Detachable, Persistable {

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String            encodedKey;

    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String            id                                = "";

    @Persistent(nullValue = NullValue.EXCEPTION)
    private String            accountHolderKey;

    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              approvedDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              lastModifiedDate;

    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String            activationTransactionKey          = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              lastSetToArrearsDate              = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              closedDate                        = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              lastLockedDate                    = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date              lastAccountAppraisalDate          = null;

    @Persistent
    private AccountState      accountState                      = AccountState.PENDING_APPROVAL;

    @Persistent
    private AccountState      accountSubState                   = null;

    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String            rescheduledAccountKey             = null;

    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String            productTypeKey;

    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = @Column(name = "ENCODEDKEY"))
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String            lineOfCreditKey                   = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String            loanName;

    /**
     * The loan amount.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    @Column(length = 50, scale = 10)
    private BigDecimal        loanAmount                        = new BigDecimal(0);

    /**
     * the periodic payment
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    @Column(length = 50, scale = 10)
    private BigDecimal        periodicPayment                   = new BigDecimal(0);

    /**
     * The tranches of this loan account; changes are captured in the activity feed.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    @Element(dependent = "true")
    private List<LoanTranche> tranches                          = null;

    /**
     * The principal amount due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        principalDue                   = new BigDecimal(0);

    /**
     * The total amount that has been repaid on the principal
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        principalPaid                  = new BigDecimal(0);

    /**
     * The remaining principal balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        principalBalance               = new BigDecimal(0);

    /**
     * The interest amount due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        interestDue                    = new BigDecimal(0);

    /**
     * The total amount that has been repaid on the interest
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        interestPaid                   = new BigDecimal(0);

    /**
     * The remaining interest balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        interestBalance                = new BigDecimal(0);

    /**
     * The fees amount due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        feesDue                        = new BigDecimal(0);

    /**
     * The total amount that has been repaid on the fees
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        feesPaid                       = new BigDecimal(0);

    /**
     * The remaining fees balance
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        feesBalance                    = new BigDecimal(0);

    /**
     * The penalty amount due
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal        penaltyDue                     = new BigDecimal(0);

    /**
     * Flag to save if this loan has custom schedule or not
     */
    @Persistent
    private boolean           hasCustomSchedule              = false;

    /**
     * Replaces the field at the given index with the value supplied by the state manager.
     */
    public void dnReplaceField(int index) {
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
        case 0:
            this.accountHolderKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 1:
            this.accountHolderType = ((com.valbetra.accounts.shared.model.AccountHolderType)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 2:
            this.accountState = ((com.valbetra.accounts.shared.model.AccountState)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 3:
            this.accountSubState = ((com.valbetra.accounts.shared.model.AccountState)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 4:
            this.accrueInterestAfterMaturity = ((java.lang.Boolean)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 5:
            this.accruedInterest = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 6:
            this.accruedPenalty = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 7:
            this.activationTransactionKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 8:
            this.applyInterestOnPrepaymentMethod = ((com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 9:
            this.approvedDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 10:
            this.arrearsTolerancePeriod = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 11:
            this.assignedBranchKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 12:
            this.assignedCentreKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 13:
            this.assignedUserKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 14:
            this.closedDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 15:
            this.creationDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 16:
            this.decliningBalancePrepaymentRecalculation = ((com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 17:
            this.defaultFirstRepaymentDueDateOffset = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 18:
            this.disbursementDetails = ((com.valbetra.loans.shared.model.DisbursementDetails)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 19:
            this.elementsRecalculationMethod = ((com.valbetra.loans.shared.model.ElementsRecalculationMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 20:
            this.encodedKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 21:
            this.feesBalance = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 22:
            this.feesDue = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 23:
            this.feesPaid = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 24:
            this.fixedDaysOfMonth = ((java.util.ArrayList)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 25:
            this.funds = ((java.util.List)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 26:
            this.gracePeriod = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 27:
            this.gracePeriodType = ((com.valbetra.loans.shared.model.GracePeriodType)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 28:
            this.guarantees = ((java.util.List)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 29:
            this.hasCustomSchedule = this.dnStateManager.replacingBooleanField(this, index);
            return;
        case 30:
            this.id = this.dnStateManager.replacingStringField(this, index);
            return;
        case 31:
            this.interestApplicationMethod = ((com.valbetra.loans.shared.model.InterestApplicationMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 32:
            this.interestBalance = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 33:
            this.interestBalanceCalculationMethod = ((com.valbetra.loans.shared.model.InterestBalanceCalculationMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 34:
            this.interestCalculationMethod = ((com.valbetra.loans.shared.model.InterestCalculationMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 35:
            this.interestChargeFrequency = ((com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 36:
            this.interestCommission = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 37:
            this.interestDue = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 38:
            this.interestPaid = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 39:
            this.interestRate = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 40:
            this.interestRateReviewCount = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 41:
            this.interestRateReviewUnit = ((com.valbetra.accounts.shared.model.InterestRateReviewUnit)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 42:
            this.interestRateSource = ((com.valbetra.accounts.shared.model.InterestRateSource)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 43:
            this.interestSpread = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 44:
            this.lastAccountAppraisalDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 45:
            this.lastInterestAppliedDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 46:
            this.lastInterestReviewDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 47:
            this.lastLockedDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 48:
            this.lastModifiedDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 49:
            this.lastSetToArrearsDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 50:
            this.lastTaxRateReviewDate = ((java.util.Date)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 51:
            this.latePaymentsRecalculationMethod = ((com.valbetra.loans.shared.model.LatePaymentRecalculationMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 52:
            this.lineOfCreditKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 53:
            this.loanAmount = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 54:
            this.loanGroup = ((com.valbetra.loans.shared.model.LoanGroup)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 55:
            this.loanName = this.dnStateManager.replacingStringField(this, index);
            return;
        case 56:
            this.loanPenaltyCalculationMethod = ((com.valbetra.core.shared.model.LoanPenaltyCalculationMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 57:
            this.lockedOperations = ((java.util.List)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 58:
            this.migrationEvent = ((com.valbetra.admin.shared.model.DataMigrationEvent)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 59:
            this.notes = this.dnStateManager.replacingStringField(this, index);
            return;
        case 60:
            this.paymentMethod = ((com.valbetra.loans.shared.model.PaymentMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 61:
            this.penaltyBalance = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 62:
            this.penaltyDue = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 63:
            this.penaltyPaid = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 64:
            this.penaltyRate = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 65:
            this.periodicPayment = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 66:
            this.principalBalance = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 67:
            this.principalDue = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 68:
            this.principalPaid = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 69:
            this.principalPaymentSettings = ((com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 70:
            this.principalRepaymentInterval = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 71:
            this.productTypeKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 72:
            this.repaymentInstallments = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 73:
            this.repaymentPeriodCount = ((java.lang.Integer)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 74:
            this.repaymentPeriodUnit = ((com.valbetra.loans.shared.model.LoanAccount.RepaymentPeriodUnit)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 75:
            this.repaymentScheduleMethod = ((com.valbetra.loans.shared.model.RepaymentScheduleMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 76:
            this.rescheduledAccountKey = this.dnStateManager.replacingStringField(this, index);
            return;
        case 77:
            this.scheduleDueDatesMethod = ((com.valbetra.loans.shared.model.ScheduleDueDatesMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 78:
            this.shortMonthHandlingMethod = ((com.valbetra.loans.shared.model.ShortMonthHandlingMethod)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 79:
            this.taxRate = ((java.math.BigDecimal)this.dnStateManager.replacingObjectField(this, index));
            return;
        case 80:
            this.tranches = ((java.util.List)this.dnStateManager.replacingObjectField(this, index));
            return;
        }
        throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(index).toString());
    }

}

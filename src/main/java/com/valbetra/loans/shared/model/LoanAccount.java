package com.valbetra.loans.shared.model;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;
import javax.jdo.annotations.Unique;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

@FetchGroups({@FetchGroup(name = LoanAccount.GUARANTEES_FETCH_GROUP, members = @Persistent(name = "guarantees")),
              @FetchGroup(name = LoanAccount.FUNDS_FETCH_GROUP, members = @Persistent(name = "funds")),
              @FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = {LoanAccount.GUARANTEES_FETCH_GROUP,
                      LoanAccount.FUNDS_FETCH_GROUP}, members = {}),
              @FetchGroup(name = "migrationEvent", fetchGroups = {LoanAccount.GUARANTEES_FETCH_GROUP, LoanAccount.FUNDS_FETCH_GROUP},
                      members = @Persistent(name = "migrationEvent"))})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    public static enum RepaymentPeriodUnit implements IsPeriodUnit {
        DAYS, WEEKS, MONTHS, YEARS;

        public boolean isDays() {
            return this == DAYS;
        }

        public boolean isWeeks() {
            return this == WEEKS;
        }

        public boolean isMonths() {
            return this == MONTHS;
        }

        public boolean isYears() {
            return this == YEARS;
        }
    }

    private static final long serialVersionUID = -3599020556639776419L;

    public static final String COMPOUNDING = "Compounding";

    public static final String GUARANTEES_FETCH_GROUP = "guarantees";

    public static final String FUNDS_FETCH_GROUP = "funds";

    public static final String FULL_FETCH_GROUP = "full_fetch_group";

    public static final List<String> ALL_FETCH_GROUPS = Arrays.asList(new String[] {GUARANTEES_FETCH_GROUP, FUNDS_FETCH_GROUP});

    /**
     * Scale for all BigDecimal attributes representing interest rate, spread etc.
     */
    public static final int INTEREST_RATE_SCALE = 20;

    /**
     * Length for all BigDecimal attributes representing interest rate, spread etc.
     */
    public static final int INTEREST_RATE_LENGTH = 50;

    /**
     * Primary key.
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

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    @NotPersistent
    private Integer daysInArrears = null;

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

    @Deprecated
    @NotPersistent
    private Date expectedDisbursementDate;

    @Deprecated
    @NotPersistent
    private Date firstRepaymentDate;

    @Persistent
    private AccountState accountSubState = null;

    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String loanName;
    /**
     * This represents the amount originally requested (if the account hasn't been approved)
     * or the amount approved (if the account has), not the actual disbursed amount.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.AMOUNT)
    private BigDecimal loanAmount = new BigDecimal(0);

    /**
     * To be filled when the account is approved.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.PERIODIC_PAYMENT)
    private BigDecimal periodicPayment = new BigDecimal(0);

    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalPaid = new BigDecimal(0);

    /**
     * principal balance = the amount remaining to be repayed to the lender (due - paid).
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal principalBalance = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestDue = new BigDecimal(0);

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal interestPaid = new BigDecimal(0);

    /**
     * Interest balance = the amount remaining to be repayed to the lender (due - paid).
     */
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

    /** condensed - amount due according to previous period */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyDue = new BigDecimal(0);

    /** condensed - amount paid during current period for this loan */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyPaid = new BigDecimal(0);

    /** condensed balance = the amount remaining to be repayed to the lender (due - paid) */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal penaltyBalance = new BigDecimal(0);

    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    @Persistent
    private boolean hasCustomSchedule = false;

    /** Counterpart of RepaymentInstallments determination method. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);

    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private Integer gracePeriod = new Integer(0);

    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    /**
     * The period for which interest is calculated/charged
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequencyMethod interestChargeFrequency;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /** The method of payment */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCRUE_INTEREST_AFTER_MATURITY)
    private Boolean accrueInterestAfterMaturity = Boolean.FALSE;

    /** the user assigned to take care of this account */
    @ForeignKey(name = "LOANTACCOUNT_FK6", deleteAction = ForeignKeyAction.NULL, table = "USER", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedUserKey = null;

    /** the branch that this account is assigned to */
    @ForeignKey(name = "LOANTACCOUNT_FK5", deleteAction = ForeignKeyAction.NULL, table = "BRANCH", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedBranchKey = null;

    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /** the centre that this ACCOUNT is assigned to */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INVESTOR_FUNDS_INTEREST_COMMISSION)
    private BigDecimal interestCommission = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestReviewDate;

    /**
     * Represents amount of interest that was accrued on an account and never applied
     */
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedInterest = BigDecimal.ZERO;

    /**
     * Date of last interest applied on account
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastInterestAppliedDate = null;

    /**
     * Real/assigned investor funds
     */
    @Element(dependent = "true")
    @Persistent
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_INVESTOR_FUNDS, logFieldsValuesOnCreate = true)
    @Column(target = "FUNDS_ENCODEDKEY_OWN")
    @Order(column = "FUNDS_INTEGER_IDX")
    private List<InvestorFund> funds = null;

    /**
     * list of assigned loan guarantees
     */
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_ACCOUNT_GUARANTEES, logFieldsValuesOnCreate = true)
    @Persistent
    @Column(target = "GUARANTEES_ENCODEDKEY_OWN")
    @Order(column = "GUARANTEES_INTEGER_IDX")
    private List<Guaranty> guarantees = null;

    /**
     * Tax rate of this account.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    private BigDecimal taxRate = null;

    /**
     * Date of last tax rate change on account
     */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastTaxRateReviewDate = null;

    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    @Persistent
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /** operations for which account is locked */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.LOAN_ACCOUNT_LOCKED_OPERATIONS, dynamicFieldName = true)
    private List<LoanAccountOperationType> lockedOperations;

    /** minimum days from disbursement for first repayment due date */
    @Persistent
    private Integer defaultFirstRepaymentDueDateOffset;

    /** Principal payment settings for this loan. */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_LOANACCOUNT_PRINCIPALPAYMENTACCOUNTSETTINGS_SETTINGSKEY", deleteAction = ForeignKeyAction.RESTRICT, table = "PRINCIPALPAYMENTACCOUNTSETTINGS", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32, name = "PRINCIPALPAYMENTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.PRINCIPAL_PAYMENT_SETTINGS)
    private PrincipalPaymentAccountSettings principalPaymentSettings = null;

    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @Column(name = "DISBURSEMENTDETAILSKEY")
    @CaptureActivity(field = FieldChangeName.DISBURSEMENT_DETAILS)
    private DisbursementDetails disbursementDetails;

    /**
     * the number of passed days after arrears tolerance period since when loan is
     * considered in arrears.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_ARREARS_TOLERANCE_PERIOD)
    private Integer arrearsTolerancePeriod = 0;

    @Persistent
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation;

    @Persistent
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod;

    /**
     * Configures whether the principal or interest due (should increase depending on
     * application method) on an installment should include the previous installments'
     * outstanding elements.
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    @Persistent
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    protected Object[] dnDetachedState;

    private static final byte[] dnFieldFlags;

    private static final Class dnPersistableSuperclass;

    private static final Class[] dnFieldTypes;

    private static final String[] dnFieldNames = __dnFieldNamesInit();

    private static final int dnInheritedFieldCount;

    // registers the persistence metadata of this class with the enhancement helper
    static {
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanAccount());
    }

    public LoanAccount() {
    }

    public LoanAccount(String id) {
        this.id = id;
    }

    @Override
    public void touch(Date now) {
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, now);
        }
        dnSetlastModifiedDate(this, now);
    }

    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    @Override
    public String getId() {
        return dnGetid(this);
    }

    /**
     * Sets the creation date to provided creationDate, without any computation or logic.
     * Use with care.
     */
    public void setCreationDate(Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    public void setLastModifiedDate(Date now) {
        dnSetlastModifiedDate(this, now);
    }

    /**
     * Gets the actual disbursement date for this account. Use
     * {@link #getDisbursementDateOrExpectedDisbursementDate()} method to get expected
     * disbursement date if actual disbursement date is not set for this account.
     *
     * @return actual disbursement date if available; otherwise null
     */
    public Date getDisbursementDate() {
        if (dnGetdisbursementDetails(this) != null) {
            return dnGetdisbursementDetails(this).getDisbursementDate();
        }

        return null;
    }

    /**
     * Sets the disbursement date for this account into a concrete or new instance of
     * {@link DisbursementDetails}. If the account previously had a disbursement details
     * object set, it will be updated. If not, a new instance of disbursement details with
     * the given disbursement date will be created and set for the account.
     *
     * @param disbursementDate to set to this account
     */
    public void setDisbursementDate(Date disbursementDate) {
        createDisbursementDetailsIfRequired();

        dnGetdisbursementDetails(this).setDisbursementDate(disbursementDate);
    }

    /**
     * Gets the actual disbursement date for this account if available else gets the
     * expected disbursement date.
     *
     * @return actual disbursement date if available; otherwise expected disbursement date
     *         if available; otherwise null
     */
    public Date getDisbursementDateOrExpectedDisbursementDate() {
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }

        return dnGetdisbursementDetails(this).getDisbursementDate() != null ? dnGetdisbursementDetails(this).getDisbursementDate()
                : dnGetdisbursementDetails(this).getExpectedDisbursementDate();
    }

    @Override
    public AccountState getAccountState() {
        return dnGetaccountState(this);
    }

    @Override
    public AccountState getAccountSubState() {
        return dnGetaccountSubState(this);
    }

    public void setAccountState(AccountState accountState) {
        dnSetaccountState(this, accountState);
    }

    public void setAccountSubState(AccountState accountSubState) {
        dnSetaccountSubState(this, accountSubState);
    }

    /**
     * Sets the state of the account to {@link AccountState#ACTIVE} with the
     * {@link AccountState#PARTIALLY_DISBURSED} sub-state
     */
    public void setToPartiallyDisbursed() {
        setToActive();

        setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    /**
     * Sets the state of the account to {@link AccountState#ACTIVE}.
     */
    public void setToActive() {
        setAccountState(AccountState.ACTIVE);
    }

    /**
     * Sets the state of the account to {@link AccountState#APPROVED} and also sets the
     * approved date.
     */
    public void setToApproved(Date approvedDate) {
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

}

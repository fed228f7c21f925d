/*
 * Persistent loan account that stores a loan's holder, lifecycle state and sub-state, schedule
 * settings and per-element due, paid and balance amounts, and derives Money totals, outstanding
 * amounts and predicates from them. Grouped setters such as setToClosed or setToLocked write
 * state, sub-state, dates and locked operations together. Disbursement dates sit in a lazily
 * created DisbursementDetails or, once tranches exist, in the first undisbursed tranche. Public
 * accessors of persistent fields go through static dnGet/dnSet mediators keyed by each field's
 * position in dnFieldNames. These defer to an attached DataNucleus StateManager or, when detached,
 * check and mark the loaded and modified bit sets in dnDetachedState.
 */
package com.valbetra.loans.shared.model;
import com.google.common.base.Objects;
import com.valbetra.accounts.shared.helpers.AccountStateUtils;
import com.valbetra.accounts.shared.model.Account;
import com.valbetra.accounts.shared.model.AccountHolder;
import com.valbetra.accounts.shared.model.AccountHolderType;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateReviewUnit;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.IsPeriodUnit;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.accounts.shared.model.TransactionDetails;
import com.valbetra.accountsecurity.shared.model.Guaranty;
import com.valbetra.accountsecurity.shared.model.InvestorFund;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.DataMigrationEvent;
import com.valbetra.clients.shared.rpc.validator.HasAccountHolderKeyAndType;
import com.valbetra.core.shared.helper.CollectionUtils;
import com.valbetra.core.shared.helper.StringUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.CustomFieldValue;
import com.valbetra.core.shared.model.HasAssignedOwners;
import com.valbetra.core.shared.model.HasCustomFields;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.Searchable;
import com.valbetra.linesofcredit.shared.model.IsPartOfLineOfCredit;
import com.valbetra.linesofcredit.shared.model.LineOfCreditAccountInfo;
import com.valbetra.loans.shared.helper.LoanTrancheHelper;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Date;
import java.util.List;
import javax.jdo.JDODetachedFieldAccessException;
import javax.jdo.JDOFatalInternalException;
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
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldConsumer;
import org.datanucleus.enhancement.Persistable.ObjectIdFieldSupplier;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Declares four named fetch groups. guarantees and funds each add one collection, full_fetch_group
 * combines those two with no extra members, and migrationEvent combines both plus the
 * migrationEvent reference. A query or detach that names one of these groups loads the listed
 * members in addition to the default ones.
 */
@FetchGroups({@FetchGroup(name = LoanAccount.GUARANTEES_FETCH_GROUP, members = @Persistent(name = "guarantees")),
              @FetchGroup(name = LoanAccount.FUNDS_FETCH_GROUP, members = @Persistent(name = "funds")),
              @FetchGroup(name = LoanAccount.FULL_FETCH_GROUP, fetchGroups = {LoanAccount.GUARANTEES_FETCH_GROUP,
                      LoanAccount.FUNDS_FETCH_GROUP}, members = {}),
              @FetchGroup(name = "migrationEvent", fetchGroups = {LoanAccount.GUARANTEES_FETCH_GROUP, LoanAccount.FUNDS_FETCH_GROUP},
                      members = @Persistent(name = "migrationEvent"))})
@PersistenceCapable(detachable = "true")
public class LoanAccount implements Serializable, Cloneable, HasAssignedOwners, Searchable, Loan, Account, HasCustomFields,
        HasAccountHolderKeyAndType, IsPartOfLineOfCredit, HasDisbursementCapabilities, CanBeTouched, Detachable, Persistable {

    // Unit half of the interval repayment setting; it is stored with repaymentPeriodCount and both
    // are handed together to LoanParameters and to the INTERVAL branch of
    // getRepaymentScheduleParameters.
    public static enum RepaymentPeriodUnit implements IsPeriodUnit {
        DAYS, WEEKS, MONTHS, YEARS;

        /**
         * The four predicates compare by identity, which is exact for enum constants, so callers
         * can test the unit through the IsPeriodUnit interface without a switch.
         */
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

    // Fixed serialization id; changing it makes streams written with the old value fail to
    // deserialize with InvalidClassException.
    private static final long serialVersionUID = -3599020556639776419L;

    public static final String COMPOUNDING = "Compounding";

    // These string values are the fetch group names declared in the FetchGroups annotation on the
    // class; changing one renames the group that callers must pass to the persistence layer.
    public static final String GUARANTEES_FETCH_GROUP = "guarantees";

    public static final String FUNDS_FETCH_GROUP = "funds";

    public static final String FULL_FETCH_GROUP = "full_fetch_group";

    // Built with Arrays.asList, so the list has a fixed size and add or remove throws
    // UnsupportedOperationException; it names only the guarantees and funds groups, not
    // full_fetch_group or migrationEvent.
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

    // Unique business identifier of at most 32 characters. It starts as the empty string rather
    // than null, and it is one of the ten fields compared by equals and hashCode.
    @Persistent
    @Unique
    @Column(jdbcType = "VARCHAR", length = 32)
    private String id = "";

    // NullValue.EXCEPTION makes storing the account fail while this key is null, so
    // setClientAccountHolderKey, setGroupAccountHolderKey or setAccountHolderKey must run before
    // persisting.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private String accountHolderKey;

    // Also required when persisted. It decides getLoanType: CLIENT maps to the individual loan
    // type and any other value to the pure group type.
    @Persistent(nullValue = NullValue.EXCEPTION)
    private AccountHolderType accountHolderType;

    // Filled by touch only while still null, or replaced outright by setCreationDate. The vendor
    // extension turns off DataNucleus second-class wrapping for this Date, so assign a new value
    // through a setter instead of mutating the Date object.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    // Written by setToApproved. wasApproved tests this date rather than the state, so the account
    // still counts as approved after it moves on to ACTIVE or CLOSED.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date approvedDate;

    // Overwritten on every touch call. It takes part in equals and hashCode, so touching an
    // account changes its hash code.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    // Key of a LOANTRANSACTION row; the NULL delete action clears this column when that
    // transaction row is deleted, and wasActivated reports whether it is set.
    @ForeignKey(name = "LOANTACCOUNT_FK7", deleteAction = ForeignKeyAction.NULL, table = "LOANTRANSACTION", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String activationTransactionKey = null;

    // Set by setToInArrears together with the ACTIVE_IN_ARREARS state; nothing here clears it when
    // the account leaves arrears.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastSetToArrearsDate = null;

    // Not persistent, so it lives only on the in-memory object and is null after loading until a
    // caller calls setDaysInArrears.
    @NotPersistent
    private Integer daysInArrears = null;

    // Set by setToClosed and its variants, cleared by reActivate.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date closedDate = null;

    // Set by both lock variants and cleared by setToUnlocked.
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastLockedDate = null;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastAccountAppraisalDate = null;

    // New accounts start in PENDING_APPROVAL. This is the value read by isActive, isClosed,
    // isInArrears, isPendingApproval and getPrincipalAmount, several of which throw
    // NullPointerException if it is null.
    @Persistent
    private AccountState accountState = AccountState.PENDING_APPROVAL;

    // Not persistent and never assigned in this class, so getExpectedDisbursementDateFromField
    // returns only what Java deserialization or reflection put here; the expected date that
    // callers normally get comes from DisbursementDetails or the tranches.
    @Deprecated
    @NotPersistent
    private Date expectedDisbursementDate;

    // Same pattern as the expected date above: not persistent and never assigned here; the live
    // first repayment date lives in DisbursementDetails.
    @Deprecated
    @NotPersistent
    private Date firstRepaymentDate;

    // Qualifies accountState. null means unlocked, LOCKED or LOCKED_CAPPING mark a lock,
    // PARTIALLY_DISBURSED qualifies ACTIVE, and WITHDRAWN, REFINANCED or RESCHEDULED qualify a
    // CLOSED state.
    @Persistent
    private AccountState accountSubState = null;

    // Points at another LOANACCOUNT row; deleting that row sets this column to null through the
    // NULL delete action.
    @ForeignKey(name = "LOANTACCOUNT_FK4", deleteAction = ForeignKeyAction.NULL, table = "LOANACCOUNT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String rescheduledAccountKey = null;

    // Key of the LOANPRODUCT row; deleting the product row nulls this column rather than blocking
    // the delete.
    @ForeignKey(name = "LOANTACCOUNT_FK3", deleteAction = ForeignKeyAction.NULL, table = "LOANPRODUCT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String productTypeKey;

    // RESTRICT delete action: a LINEOFCREDIT row cannot be removed while any loan still references
    // it. hasLineOfCredit treats both null and empty as no line.
    @ForeignKey(name = "LOANACCOUNT_FK8", deleteAction = ForeignKeyAction.RESTRICT, table = "LINEOFCREDIT", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String lineOfCreditKey = null;

    // Also returned by getName and used as the first part of getSearchName.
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

    // Ordered disbursement tranches, loaded with the account by default and deleted with it
    // because the elements are dependent. Null and empty both mean no tranches to hasTranches, and
    // getExpectedDisbursementDate switches its source on that test.
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_TRANCES, logFieldsValuesOnCreate = true)
    private List<LoanTranche> tranches = null;

    // Due, paid and balance are stored separately for principal, interest, fees and penalty, each
    // starting at zero with 50 digits and 10 decimal places. Nothing in this class recomputes a
    // balance from due minus paid, so callers keep the three in step.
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

    // Defaults to INTERVAL. It selects which fields getRepaymentScheduleParameters reads: period
    // count and unit for INTERVAL, or fixedDaysOfMonth and shortMonthHandlingMethod for
    // FIXED_DAYS_OF_MONTH.
    @Persistent
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    // Primitive boolean, so it can never be null; isFixedWithCustomSchedule combines it with a
    // FIXED repayment schedule method.
    @Persistent
    private boolean hasCustomSchedule = false;

    /** Counterpart of RepaymentInstallments determination method. */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer repaymentPeriodCount;

    // No default, so it stays null until set; getLoanParameters and the interval schedule
    // parameters receive whatever is stored.
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private RepaymentPeriodUnit repaymentPeriodUnit;

    // Declared as ArrayList rather than List, and the registered field type in dnFieldTypes is
    // java.util.ArrayList, so callers must supply that class. It is read only when the schedule
    // due dates method is FIXED_DAYS_OF_MONTH.
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    // Paired with fixedDaysOfMonth in the FIXED_DAYS_OF_MONTH schedule parameters; null until set.
    @Persistent
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    // Starts at 0 and is copied into LoanParameters as the installment count; setLoanParameters
    // writes back getNumInstallments.
    @Persistent
    @CaptureChanges(field = FieldChangeName.NUM_INSTALLMENTS)
    private Integer repaymentInstallments = new Integer(0);

    // Starts at 0. getLoanParameters passes it as numGraceInstallments, while setLoanParameters
    // fills it from getGraceLength.
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD)
    private Integer gracePeriod = new Integer(0);

    // null until set; travels with gracePeriod into and out of LoanParameters.
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = null;

    // Scale 20, matching INTEREST_RATE_SCALE, unlike the money columns with scale 10; no default,
    // so it is null on a fresh account.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE)
    private BigDecimal interestRate;

    // Package-private and not persistent; kept only in memory and read and written directly, not
    // through a mediator, so it is empty after reload until set again.
    @NotPersistent
    List<CustomFieldValue> customFieldValues;

    /**
     * The period for which interest is calculated/charged
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CHARGE_FREQUENCY)
    private InterestChargeFrequencyMethod interestChargeFrequency;

    // No default; copied in both directions by getLoanParameters and setLoanParameters.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    // Defaults to PRINCIPAL_ONLY. hasCompoundingInterest dereferences it, so storing null makes
    // that call throw NullPointerException. setLoanParameters does not touch it.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    // Read by isDynamic and isFixed; a null value satisfies neither check.
    @Persistent
    @CaptureChanges(field = FieldChangeName.LENDING_METHODOLOGY)
    private RepaymentScheduleMethod repaymentScheduleMethod;

    /** The method of payment */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod;

    // May be null; hasInterestAppliedOnRepayment and hasInterestAppliedOnDisbursement return false
    // in that case instead of dereferencing it.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod;

    // Boxed Boolean defaulting to FALSE; its getter returns the box itself, so a stored null
    // reaches callers as null.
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

    // Outside the default fetch group, so a managed instance loads it on first access. Its
    // mediators ask the state manager whenever the field is not loaded, without the flag byte test
    // other fields use.
    @Persistent(defaultFetchGroup = "false")
    private LoanGroup loanGroup = null;

    // Stored as LONGVARCHAR and loaded with the default group; hasNotes treats null and the empty
    // string as no notes.
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String notes;

    /** the centre that this ACCOUNT is assigned to */
    @ForeignKey(deleteAction = ForeignKeyAction.NULL, table = "CENTRE", columns = {@Column(name = "ENCODEDKEY")})
    @Column(jdbcType = "VARCHAR", length = 32)
    @Persistent
    private String assignedCentreKey = null;

    // Lazy reference stored in column MIGRATIONEVENTKEY; loaded on access or by the migrationEvent
    // fetch group.
    @Persistent(defaultFetchGroup = "false")
    @Column(name = "MIGRATIONEVENTKEY")
    private DataMigrationEvent migrationEvent = null;

    // Starts at 1; only the plain getter and setter use it in this class.
    @Persistent
    @CaptureChanges(field = FieldChangeName.PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer principalRepaymentInterval = 1;

    // Defaults to FIXED_INTEREST_RATE, which is exactly what hasFixedInterestSource tests.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_SOURCE)
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;

    // Both review settings start null and are only stored and returned here.
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_UNIT)
    private InterestRateReviewUnit interestRateReviewUnit = null;

    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_RATE_REVIEW_COUNT)
    private Integer interestRateReviewCount = null;

    // Column keeps 10 decimal places, while interestRate and interestCommission keep 20.
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.INTEREST_SPREAD)
    private BigDecimal interestSpread;

    // Scale 20, null by default; only stored and returned here.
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

    // Starts at zero; getBalanceWithAccruedAmounts and the PENALTY branch of
    // getBalanceWithAccruedAmount add it to the stored penalty balance.
    @Persistent
    @Column(length = 50, scale = 10)
    private BigDecimal accruedPenalty = BigDecimal.ZERO;

    // Scale 20, null by default; only stored and returned here.
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.PENALTY_RATE)
    private BigDecimal penaltyRate = null;

    // Defaults to NONE rather than null.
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

    // Dependent child holding actual and expected disbursement dates, first repayment date,
    // transaction details and custom fields. It is null until a date setter calls
    // createDisbursementDetailsIfRequired, and it is deleted with the account.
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

    // Read by isReduceNumberOfInstallments and isReduceNumberOfInstallmentsAsGrace; a null value
    // makes both return false.
    @Persistent
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation;

    // Stored and returned as is; no default.
    @Persistent
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod;

    /**
     * Configures whether the principal or interest due (should increase depending on
     * application method) on an installment should include the previous installments'
     * outstanding elements.
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    // Stored and returned as is; no default.
    @Persistent
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    // Present while the object is managed by a persistence context. It is transient, so it is not
    // serialized, and null for new or detached instances. The mediators delegate to it when set.
    protected transient StateManager dnStateManager;

    // Transient flag byte, replaced through dnReplaceFlags. Read mediators delegate only when it
    // is positive, write mediators whenever it is nonzero, so a negative value routes writes but
    // not reads through the state manager.
    protected transient byte dnFlags;

    // Non-null only while detached. Slot 0 holds the object id, slot 1 the version, slot 2 a
    // BitSet of fields loaded at detach time and slot 3 a BitSet of fields modified since.
    // dnIsDetached tests it together with a null state manager.
    protected Object[] dnDetachedState;

    // One flag byte per managed field, in dnFieldNames order, passed unchanged to
    // EnhancementHelper when the class is registered.
    private static final byte[] dnFieldFlags;

    // Stays null because this class has no persistable superclass.
    private static final Class dnPersistableSuperclass;

    // Entry i is the declared type of field i, parallel to dnFieldNames.
    private static final Class[] dnFieldTypes;

    // The 81 managed field names, sorted by character code. A name's position is the field number
    // used by every dn switch and BitSet: for example encodedKey is 20 and tranches is 80. Adding
    // or renaming a field renumbers everything after it, so names, types, flags and all switch
    // cases must change together.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    // Always 0 here, so a field's absolute number equals its position in dnFieldNames; dnMakeDirty
    // still adds it to the position.
    private static final int dnInheritedFieldCount;

    // registers the persistence metadata of this class with the enhancement helper
    static {
        // dnFieldNames was already filled by its own initializer, because static initializers run
        // in textual order; these assignments complete the metadata before registration below.
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // The class is resolved by name through ___dn$loadClass. A prototype built with the no-arg
        // constructor is handed to the helper, so that constructor runs during class
        // initialization and must not depend on other state.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount"), dnFieldNames,
                dnFieldTypes, dnFieldFlags, dnPersistableSuperclass, new LoanAccount());
    }

    // Relies entirely on field initializers for defaults such as PENDING_APPROVAL, zero amounts
    // and an empty id; also used for the prototype in the static block and by dnNewInstance.
    public LoanAccount() {
    }

    // Assigns the field directly instead of calling dnSetid; on a new object there is no state
    // manager and no detached state, so the mediator would make the same plain assignment.
    public LoanAccount(String id) {
        this.id = id;
    }

    // Timestamps the account. The creation date is filled only while null, while the modification
    // date is replaced each call: touch(t1) then touch(t2) leaves creation t1 and modification t2.
    @Override
    public void touch(Date now) {
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, now);
        }
        dnSetlastModifiedDate(this, now);
    }

    // Goes through dnGetencodedKey, which returns the field with no lazy load and no
    // detached-field check; the key is null until the account has been persisted.
    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    // Reads through the mediator, which throws JDODetachedFieldAccessException on a detached copy
    // that did not detach the id.
    @Override
    public String getId() {
        return dnGetid(this);
    }

    /**
     * Sets the creation date to provided creationDate, without any computation or logic.
     * Use with care.
     */
    public void setCreationDate(Date creationDate) {
        // Unlike touch, this also overwrites an existing creation date and accepts null.
        dnSetcreationDate(this, creationDate);
    }

    @Override
    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    // Writes only the modification date; creationDate is left as it is, unlike touch.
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
        // Only the actual date is read; no details object is created, so a fresh account gives
        // null.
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
        // Creates the details object first, so calling this on a fresh account has the side effect
        // of attaching a new DisbursementDetails.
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
        // Without details there is neither an actual nor an expected date. Tranches are not
        // consulted here, unlike getExpectedDisbursementDate.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }

        // The actual date wins when present: actual A with expected E returns A, and actual null
        // with expected E returns E.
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

    // Writes the state alone and keeps the sub-state, unlike setToPartial and setToPending, which
    // clear it.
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
        // setToActive changes only the state, so the PARTIALLY_DISBURSED sub-state has to be
        // written separately afterwards, replacing whatever sub-state was there.
        setToActive();

        setAccountSubState(AccountState.PARTIALLY_DISBURSED);
    }

    /**
     * Sets the state of the account to {@link AccountState#ACTIVE}.
     */
    public void setToActive() {
        // Leaves the sub-state and closedDate as they are; reActivate is the variant that also
        // clears closedDate.
        setAccountState(AccountState.ACTIVE);
    }

    /**
     * Sets the state of the account to {@link AccountState#APPROVED} and also sets the
     * approved date.
     */
    public void setToApproved(Date approvedDate) {
        // Storing the date as well keeps wasApproved true after the account leaves the APPROVED
        // state.
        setAccountState(AccountState.APPROVED);
        setApprovedDate(approvedDate);
    }

    // Clearing the sub-state also drops any lock or partial-disbursement marker.
    public void setToPartial() {
        setAccountState(AccountState.PARTIAL_APPLICATION);
        setAccountSubState(null);
    }

    // Same reset as setToPartial, but to PENDING_APPROVAL; approvedDate is left in place, so
    // wasApproved may still report true.
    public void setToPending() {
        setAccountState(AccountState.PENDING_APPROVAL);
        setAccountSubState(null);
    }

    public void setToClosed(Date closureDate, AccountState closureReason) {
        // Only four states are accepted as a closure reason; anything else, for example ACTIVE,
        // throws before any field is written, and a null reason throws NullPointerException from
        // the switch.
        switch (closureReason) {
            case CLOSED:
            case CLOSED_REJECTED:
            case WITHDRAWN:
            case CLOSED_WRITTEN_OFF:
                // ok
                break;
            default:
                throw new RuntimeException("Invalid closure reason");
        }

        // The sub-state is not touched here; the named variants below set it after this call.
        setAccountState(closureReason);
        setClosedDate(closureDate);
    }

    /**
     * Set the loan to closed, with sub-state withdrawn
     *
     * @param closureDate when withdrawn
     */
    public void setToClosedWithdrawn(Date closureDate) {
        // Puts WITHDRAWN in the sub-state with CLOSED as state, which is what isClosedWithdrawn
        // checks; setToClosed(date, WITHDRAWN) instead stores WITHDRAWN as the state and fails
        // that check.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.WITHDRAWN);
    }

    /**
     * Set the loan to closed, with sub-state refinanced
     *
     * @param closureDate when closed
     */
    public void setToRefinanced(Date closureDate) {
        // The sub-state must be written after the close because setToClosed keeps any earlier
        // sub-state; REFINANCED here is what wasRefinanced looks for.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.REFINANCED);
    }

    /**
     * Is the loan partially disbursed
     *
     * @return true if partially disbursed, false otherwise
     */
    @Override
    public boolean isPartiallyDisbursed() {
        // Identity comparison on the enum; a null sub-state yields false.
        return dnGetaccountSubState(this) != null && dnGetaccountSubState(this) == AccountState.PARTIALLY_DISBURSED;
    }

    /**
     * Has loan been approved
     *
     * @return true if approved date is not null, false otherwise
     */
    @Override
    public boolean wasApproved() {
        // Based on approvedDate, not on the state: an account moved from APPROVED to ACTIVE still
        // counts, while one set to APPROVED through setAccountState without a date does not.
        return getApprovedDate() != null;
    }

    /**
     * Set to re-scheduled
     *
     * @param closureDate when closed
     */
    public void setToRescheduled(Date closureDate) {
        // Same pattern as refinancing: close first, then overwrite the sub-state with RESCHEDULED
        // for wasRescheduled.
        setToClosed(closureDate, AccountState.CLOSED);
        setAccountSubState(AccountState.RESCHEDULED);
    }

    /**
     * Set to be arrears
     *
     * @param dateOfArrears date when arrears
     */
    public void setToInArrears(Date dateOfArrears) {
        // Replaces the state but keeps the sub-state, so a locked account stays locked while it is
        // in arrears.
        setAccountState(AccountState.ACTIVE_IN_ARREARS);
        setLastSetToArrearsDate(dateOfArrears);
    }

    public void setToLocked(Date lockDate) {
        // Only the sub-state and lock date change, so the main state such as ACTIVE_IN_ARREARS is
        // kept, while an earlier PARTIALLY_DISBURSED sub-state is overwritten.
        setAccountSubState(AccountState.LOCKED);
        setLastLockedDate(lockDate);
    }

    /**
     * Set the loan to locked capping
     *
     * @param lockDate date when locked to set the #lastLockedDate
     */
    public void setToLockedCapping(Date lockDate) {
        // Same as setToLocked but marks the LOCKED_CAPPING sub-state, the one isLockedCapping
        // tests.
        setAccountSubState(AccountState.LOCKED_CAPPING);
        setLastLockedDate(lockDate);
    }

    /**
     * Lock loan
     *
     * @param lockDate date locked
     * @param lockedOperations the operations that are locked for this loan account
     */
    public void setToLocked(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        // Locks first and then stores the operation list as given; passing null stores null.
        setToLocked(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Set the loan to locked capping
     *
     * @param lockDate date locked
     * @param lockedOperations the operations that are locked for this loan account
     */
    public void setToLockedCapping(Date lockDate, List<LoanAccountOperationType> lockedOperations) {
        // Capping variant of the two-step lock: sub-state and date first, then the operation list.
        setToLockedCapping(lockDate);
        setLockedOperations(lockedOperations);
    }

    /**
     * Is the loan locked
     *
     * @return true if locked, otherwise false
     */
    public boolean isLocked() {
        // Which sub-states count as locked is decided by AccountState.isLocked; a null sub-state
        // gives false.
        return dnGetaccountSubState(this) != null && dnGetaccountSubState(this).isLocked();
    }

    /**
     * Is the loan in "Locked-Capping" state
     *
     * @return true if locked, otherwise false
     */
    public boolean isLockedCapping() {
        // Needs no null guard because == treats null as just another non-matching value.
        return dnGetaccountSubState(this) == AccountState.LOCKED_CAPPING;
    }

    /**
     * Unlock and nullify values
     */
    public void setToUnlocked() {
        // Clears the whole sub-state, so non-lock markers such as PARTIALLY_DISBURSED or WITHDRAWN
        // disappear as well.
        setAccountSubState(null);
        setLockedOperations(null);
        setLastLockedDate(null);
    }

    /**
     * Is the loan unlocked (ie. not locked)
     *
     * @return true if the sub-state is null, otherwise false
     */
    public boolean isUnlocked() {
        // Any sub-state counts as not unlocked: with PARTIALLY_DISBURSED this returns false even
        // though isLocked depends on AccountState.isLocked.
        return dnGetaccountSubState(this) == null;
    }

    /**
     * Getter for productTypeEncodedKey.
     *
     * @return The productTypeEncodedKey of this loan.
     */
    @Override
    public String getProductTypeKey() {
        return dnGetproductTypeKey(this);
    }

    /**
     * Setter for productTypeEncodedKey.
     *
     * @param productTypeEncodedKey The new productTypeEncodedKey for this loan.
     */
    public void setProductTypeKey(String productTypeEncodedKey) {
        dnSetproductTypeKey(this, productTypeEncodedKey);
    }

    /**
     * Getter for loanName.
     *
     * @return The loanName of this loan.
     */
    public String getLoanName() {
        return dnGetloanName(this);
    }

    /**
     * Setter for loanName.
     *
     * @param loanName The new loanName for this loan.
     */
    public void setLoanName(String loanName) {
        dnSetloanName(this, loanName);
    }

    /**
     * Getter for loanAmount.
     *
     * @return The loanAmount of this loan.
     */
    public Money getLoanAmount() {
        // Wraps the stored BigDecimal through Money.from on each call.
        return Money.from(dnGetloanAmount(this));
    }

    /**
     * Getter for the top up amount for this instance
     * @return the difference between the loan amount and the principal balance
     */
    public Money getTopUpAmount() {
        // Loan amount minus principal balance: amount 10000 with balance 6000 gives 4000, and a
        // balance above the amount gives a negative result since nothing here clamps it.
        return getLoanAmount().subtract(getPrincipalBalance());
    }

    /**
     * Setter for loanAmount.
     *
     * @param loanAmount The new loanAmount for this loan.
     */
    public void setLoanAmount(Money loanAmount) {
        // A null Money stores a null amount, unlike setDueAmount, which maps null to zero.
        dnSetloanAmount(this, loanAmount != null ? loanAmount.getAmount() : null);
    }

    public void setLoanAmount(BigDecimal loanAmount) {
        dnSetloanAmount(this, loanAmount);
    }

    /**
     * Getter for periodicPayment.
     *
     * @return The periodicPayment of this loan.
     */
    public Money getPeriodicPayment() {
        return Money.from(dnGetperiodicPayment(this));
    }

    /**
     * Setter for periodicPayment.
     *
     * @param periodicPayment The new periodicPayment for this loan.
     */
    public void setPeriodicPayment(BigDecimal periodicPayment) {
        dnSetperiodicPayment(this, periodicPayment);
    }

    /**
     * Setter for periodicPayment.
     *
     * @param periodicPayment The new periodicPayment for this loan.
     */
    public void setPeriodicPayment(Money periodicPayment) {
        // Same null handling as the other Money setters: null Money stores null.
        dnSetperiodicPayment(this, periodicPayment != null ? periodicPayment.getAmount() : null);
    }

    /**
     * Gets the disbursement tranches attached to this loan.
     */
    public List<LoanTranche> getTranches() {
        // May return null; use hasTranches for a combined null-or-empty test.
        return dnGettranches(this);
    }

    /**
     * Gets all the tranches which are not disbursed
     *
     * This is a convenience method which filters the loan's tranches using
     * {@link LoanTrancheHelper#getNonDisbursedTranches}.
     */
    public List<LoanTranche> getNonDisbursedTranches() {
        // Passes the possibly null list straight to LoanTrancheHelper, which does the filtering.
        return LoanTrancheHelper.getNonDisbursedTranches(dnGettranches(this));
    }

    /**
     * Gets all the tranches which are disbursed
     *
     * This is a convenience method which filters the loan's tranches using
     * {@link LoanTrancheHelper#getDisbursedTranches}.
     */
    public List<LoanTranche> getDisbursedTranches() {
        return LoanTrancheHelper.getDisbursedTranches(dnGettranches(this));
    }

    /**
     * Gets the first tranche that is not yet disbursed.
     *
     * @return the first non disbursed tranche, or null if there is none
     */
    public LoanTranche getFirstTrancheToDisburse() {
        // Covers both a null and an empty list before iterating.
        if (!hasTranches()) {
            return null;
        }
        // List order decides which tranche is next; the result is null once every tranche is
        // disbursed.
        for (LoanTranche aTranche : dnGettranches(this)) {
            if (!aTranche.isDisbursed()) {
                return aTranche;
            }
        }
        return null;
    }

    /**
     * Sets the tranches for this loan.
     */
    public void setTranches(List<LoanTranche> tranches) {
        dnSettranches(this, tranches);
    }

    /**
     * Does a loan have tranches
     * @return true if the loan has at least one tranche
     */
    public boolean hasTranches() {
        // Null and empty both count as no tranches.
        return dnGettranches(this) != null && !dnGettranches(this).isEmpty();
    }

    /**
     * Getter for principalDue.
     *
     * @return The principalDue of this loan.
     */
    @Override
    public Money getPrincipalDue() {
        return Money.from(dnGetprincipalDue(this));
    }

    /**
     * Set the total due principal to the specified value.
     *
     * @param principalDue The new total due principal for this loan.
     */
    public void setPrincipalDue(BigDecimal principalDue) {
        dnSetprincipalDue(this, principalDue);
    }

    /**
     * Set the total due principal to the specified value.
     *
     * @param principalDue The new total due principal for this loan.
     */
    public void setPrincipalDue(Money principalDue) {
        // A null Money stores a null due amount.
        dnSetprincipalDue(this, principalDue != null ? principalDue.getAmount() : null);
    }

    /**
     * Getter for Principal Balance.
     *
     * @return The principal balance of this loan.
     */
    @Override
    public Money getPrincipalBalance() {
        return Money.from(dnGetprincipalBalance(this));
    }

    /**
     * Setter for principal balance.
     *
     * @param principalBalance The new principal balance for this loan.
     */
    public void setPrincipalBalance(Money principalBalance) {
        dnSetprincipalBalance(this, principalBalance != null ? principalBalance.getAmount() : null);
    }

    public void setPrincipalBalance(BigDecimal principalBalance) {
        dnSetprincipalBalance(this, principalBalance);
    }

    /**
     * Getter for the total due.
     *
     * @return The sum of principal, interest, fees and penalty due of this loan.
     */
    @Override
    public Money getTotalDue() {
        // Adds the raw BigDecimals before wrapping, so any null component throws
        // NullPointerException; principal 1000, interest 50, fees 10 and penalty 5 give 1065.
        return Money.from(dnGetprincipalDue(this).add(dnGetinterestDue(this))
                                    .add(dnGetfeesDue(this))
                                    .add(dnGetpenaltyDue(this)));
    }

    /**
     * Getter for total balance.
     *
     * @return The balance for this loan.
     */
    public Money getTotalBalance() {
        // Same value as getBalance and ignores the closed state, unlike
        // getTotalBalanceOutstanding.
        return getBalance();
    }

    @Override
    public Money getTotalPaid() {
        // Paid amounts summed the same way: 600 + 30 + 10 + 0 gives 640, and any null component
        // throws NullPointerException.
        return Money.from(dnGetprincipalPaid(this).add(dnGetinterestPaid(this))
                                    .add(dnGetfeesPaid(this))
                                    .add(dnGetpenaltyPaid(this)));
    }

    /**
     * Computes and returns the parameters used to generate the schedule for this loan.
     *
     * @return The LoanParameters used for this loan.
     */
    public LoanParameters getLoanParameters() {
        // Constructor order: amount, rate, installments, period count, period unit, charge
        // frequency, calculation method, schedule method, application method, payment method.
        // Three of these are Integer-like, so swapping arguments may compile without complaint.
        LoanParameters loanParams = new LoanParameters(getLoanAmount(),
                dnGetinterestRate(this), dnGetrepaymentInstallments(this),
                dnGetrepaymentPeriodCount(this),
                dnGetrepaymentPeriodUnit(this),
                dnGetinterestChargeFrequency(this),
                dnGetinterestCalculationMethod(this),
                dnGetrepaymentScheduleMethod(this),
                dnGetinterestApplicationMethod(this),
                dnGetpaymentMethod(this));
        // Grace and rate-source settings are applied through setters after construction; the
        // stored gracePeriod becomes numGraceInstallments.
        loanParams.setGraceType(dnGetgracePeriodType(this));
        loanParams.setNumGraceInstallments(dnGetgracePeriod(this));
        loanParams.setInterestRateSource(dnGetinterestRateSource(this));
        loanParams.setInterestSpread(dnGetinterestSpread(this));

        return loanParams;
    }

    /**
     * Applies to this loan, the parameters in a LoanParameters object.
     *
     * @param loanParams The LoanParameters to apply on this loan.
     */
    public void setLoanParameters(LoanParameters loanParams) {
        // The Money overload is used, so a null amount is stored as null.
        setLoanAmount(loanParams.getLoanAmount());

        setInterestRate(loanParams.getInterestRate());
        setRepaymentPeriodCount(loanParams.getRepaymentPeriodCount());
        setRepaymentPeriodUnit(loanParams.getRepaymentPeriodUnit());
        setInterestChargeFrequency(loanParams.getInterestChargeFrequency());

        // Installments come from getNumInstallments and the grace period from getGraceLength. The
        // interest balance calculation method, the schedule due dates and the tranches are not
        // touched by this copy.
        setRepaymentInstallments(loanParams.getNumInstallments());
        setGracePeriodType(loanParams.getGraceType());
        setGracePeriod(loanParams.getGraceLength());
        setInterestCalculationMethod(loanParams.getInterestCalculationMethod());

        setInterestRateSource(loanParams.getInterestRateSource());
        setInterestSpread(loanParams.getInterestSpread());

        setRepaymentScheduleMethod(loanParams.getRepaymentScheduleMethod());
        setInterestApplicationMethod(loanParams.getInterestApplicationMethod());
        setPaymentMethod(loanParams.getPaymentMethod());
    }

    /**
     * Getter for interestBalance.
     *
     * @return The balance for the interest due.
     */
    @Override
    public Money getInterestBalance() {
        return Money.from(dnGetinterestBalance(this));
    }

    /**
     * Setter for interestBalance
     *
     * @param interestBalance The balance for the interest due.
     */
    public void setInterestBalance(Money interestBalance) {
        // A null Money stores null; getBalance and getTotalDue then fail when they add it.
        dnSetinterestBalance(this, interestBalance != null ? interestBalance.getAmount() : null);
    }

    /**
     * Getter for interestDue.
     *
     * @return The interest due of this loan.
     */
    @Override
    public Money getInterestDue() {
        return Money.from(dnGetinterestDue(this));
    }

    public void setInterestDue(Money interestDue) {
        // Money and BigDecimal overloads write the same field; both store null as null.
        dnSetinterestDue(this, interestDue != null ? interestDue.getAmount() : null);
    }

    public void setInterestDue(BigDecimal interestDue) {
        dnSetinterestDue(this, interestDue);
    }

    /**
     * Getter for interestPaid.
     *
     * @return The interestPaid of this loan.
     */
    @Override
    public Money getInterestPaid() {
        return Money.from(dnGetinterestPaid(this));
    }

    /**
     * Setter for interestPaid.
     *
     * @param interestPaid The new interestPaid for this loan.
     */
    public void setInterestPaid(Money interestPaid) {
        // A null Money stores null, which getTotalPaid cannot add.
        dnSetinterestPaid(this, interestPaid != null ? interestPaid.getAmount() : null);
    }

    /**
     * Getter for feesDue.
     *
     * @return The feesDue of this loan.
     */
    public Money getFeesDue() {
        return Money.from(dnGetfeesDue(this));
    }

    /**
     * Setter for feesDue.
     *
     * @param feesDue The new feesDue for this loan.
     */
    public void setFeesDue(Money feesDue) {
        dnSetfeesDue(this, feesDue != null ? feesDue.getAmount() : null);
    }

    public void setFeesDue(BigDecimal feesDue) {
        dnSetfeesDue(this, feesDue);
    }

    /**
     * Getter for feesPaid.
     *
     * @return The feesPaid of this loan.
     */
    public Money getFeesPaid() {
        return Money.from(dnGetfeesPaid(this));
    }

    /**
     * Setter for feesPaid.
     *
     * @param feesPaid The new feesPaid for this loan.
     */
    public void setFeesPaid(Money feesPaid) {
        dnSetfeesPaid(this, feesPaid != null ? feesPaid.getAmount() : null);
    }

    public void setFeesPaid(BigDecimal feesPaid) {
        dnSetfeesPaid(this, feesPaid);
    }

    /**
     * Getter for PenaltyDue.
     *
     * @return The PenaltyDue of this loan.
     */
    public Money getPenaltyDue() {
        return Money.from(dnGetpenaltyDue(this));
    }

    /**
     * Setter for penaltyDue.
     *
     * @param penaltyDue The new penaltyDue for this loan.
     */
    public void setPenaltyDue(Money penaltyDue) {
        dnSetpenaltyDue(this, penaltyDue != null ? penaltyDue.getAmount() : null);
    }

    public void setPenaltyDue(BigDecimal penaltyDue) {
        dnSetpenaltyDue(this, penaltyDue);
    }

    /**
     * Getter for PenaltyPaid.
     *
     * @return The PenaltyPaid of this loan.
     */
    public Money getPenaltyPaid() {
        return Money.from(dnGetpenaltyPaid(this));
    }

    /**
     * Setter for penaltyPaid.
     *
     * @param penaltyPaid The new penaltyPaid for this loan.
     */
    public void setPenaltyPaid(Money penaltyPaid) {
        dnSetpenaltyPaid(this, penaltyPaid != null ? penaltyPaid.getAmount() : null);
    }

    /**
     * Setter for principalPaid.
     *
     * @param principalPaid principal amount paid
     */
    public void setPrincipalPaid(Money principalPaid) {
        dnSetprincipalPaid(this, principalPaid != null ? principalPaid.getAmount() : null);
    }

    /**
     * Getter for principalPaid.
     *
     * @return The principalPaid of this loan.
     */
    @Override
    public Money getPrincipalPaid() {
        return Money.from(dnGetprincipalPaid(this));
    }

    /**
     * Returns an instance of AccountBalances, with the balances due from
     * this loan, at the time of the get.
     */
    public AccountBalances getBalances() {
        // Argument order is principal, interest, fees, penalty, and each value is read now through
        // the balance getters.
        return new AccountBalances(getPrincipalBalance(), getInterestBalance(),
                getFeesBalance(), getPenaltyBalance());
    }

    /**
     * Returns an instance of AccountBalances, with the paid balances for
     * this loan, at the time of the get.
     */
    public AccountBalances getAmountsPaid() {
        // Same order as getBalances, built from the paid amounts.
        return new AccountBalances(getPrincipalPaid(), getInterestPaid(),
                        getFeesPaid(), getPenaltyPaid());
    }

    public Integer getRepaymentPeriodCount() {
        return dnGetrepaymentPeriodCount(this);
    }

    public void setRepaymentPeriodCount(Integer repaymentPeriodCount) {
        dnSetrepaymentPeriodCount(this, repaymentPeriodCount);
    }

    public RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return dnGetrepaymentPeriodUnit(this);
    }

    public void setRepaymentPeriodUnit(RepaymentPeriodUnit repaymentPeriodUnit) {
        dnSetrepaymentPeriodUnit(this, repaymentPeriodUnit);
    }

    public Integer getRepaymentInstallments() {
        return dnGetrepaymentInstallments(this);
    }

    public void setRepaymentInstallments(Integer repaymentInstallments) {
        dnSetrepaymentInstallments(this, repaymentInstallments);
    }

    public Integer getGracePeriod() {
        return dnGetgracePeriod(this);
    }

    public void setGracePeriod(Integer gracePeriod) {
        dnSetgracePeriod(this, gracePeriod);
    }

    public BigDecimal getInterestRate() {
        return dnGetinterestRate(this);
    }

    public void setInterestRate(BigDecimal interestRate) {
        dnSetinterestRate(this, interestRate);
    }

    /**
     * Getter for the interestCalculationMethod property
     *
     * @return the interestCalculationMethod of this loan.
     */
    public InterestCalculationMethod getInterestCalculationMethod() {
        return dnGetinterestCalculationMethod(this);
    }

    /**
     * Setter for the interestCalculationMethod property
     *
     * @param interestCalculationMethod the new interestCalculationMethod of this loan
     */
    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        dnSetinterestCalculationMethod(this, interestCalculationMethod);
    }

    /**
     * Getter for the interestBalanceCalculationMethod property
     */
    public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
        return dnGetinterestBalanceCalculationMethod(this);
    }

    public void setInterestBalanceCalculationMethod(InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
        dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
    }

    public void setPaymentMethod(PaymentMethod paymentMethod) {
        dnSetpaymentMethod(this, paymentMethod);
    }

    public PaymentMethod getPaymentMethod() {
        return dnGetpaymentMethod(this);
    }

    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        dnSetinterestApplicationMethod(this, interestApplicationMethod);
    }

    public InterestApplicationMethod getInterestApplicationMethod() {
        return dnGetinterestApplicationMethod(this);
    }

    /**
     * This is the interest accrual section.
     */
    public Boolean isAccrueInterestAfterMaturity() {
        // Returns the boxed value, so a caller that unboxes it in a condition gets
        // NullPointerException if null was stored.
        return dnGetaccrueInterestAfterMaturity(this);
    }

    public void setAccrueInterestAfterMaturity(Boolean accrueInterestAfterMaturity) {
        dnSetaccrueInterestAfterMaturity(this, accrueInterestAfterMaturity);
    }

    /**
     * This is the repayment schedule method section
     */
    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
    }

    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return dnGetrepaymentScheduleMethod(this);
    }

    /**
     * Getter for notes.
     *
     * @return The notes of this loan.
     */
    @Override
    public String getNotes() {
        return dnGetnotes(this);
    }

    /**
     * Setter for notes.
     *
     * @param notes The new notes for this loan.
     */
    public void setNotes(String notes) {
        dnSetnotes(this, notes);
    }

    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnSetinterestChargeFrequency(this, interestChargeFrequency);
    }

    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return dnGetinterestChargeFrequency(this);
    }

    // Builds a new settings object on every call from the stored frequency and a fixed count of 1.
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(getInterestChargeFrequency(), 1);
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        dnSetgracePeriodType(this, gracePeriodType);
    }

    public GracePeriodType getGracePeriodType() {
        return dnGetgracePeriodType(this);
    }

    /**
     * Determine if this loan is currently in one of the active loan account states.
     *
     * @return Whether the loan is currently active.
     */
    @Override
    public boolean isActive() {
        // Which states count as active is defined by AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES,
        // not here.
        return AccountStateUtils.LOAN_ACCOUNT_ACTIVE_STATES.contains(dnGetaccountState(this));
    }

    /**
     * This method indicates whether or not the loan has a
     * disbursement date
     */
    public Boolean hasDisbursementDate() {
        // Boxed result based on the actual date only, so an account with only an expected date
        // returns false.
        return getDisbursementDate() != null;
    }
    
    /**
     * Determines if the loan account has a non null / non-empty notes field on
     * the general settings tab. Note this is NOT the repayment notes field!
     *
     * @return true if the notes value is not null and not an empty string
     */
    public Boolean hasNotes() {
        // Only isEmpty is checked, so whitespace-only notes count as present.
        return getNotes() != null && !getNotes().isEmpty();
    }

    /**
     * Determine if <code>this</code> loan account is currently closed
     *
     * @return <code>true</code> if the loan account is in a closed loan state
     */
    @Override
    public boolean isClosed() {
        // Delegates to AccountState.isClosedLoan; a null state throws NullPointerException, and
        // every Outstanding getter below relies on this call.
        return dnGetaccountState(this).isClosedLoan();
    }

    public boolean isClosedObligationsMet() {
        // True only when the state is CLOSED and the sub-state is either null or one for which
        // AccountState.isLocked holds; any other sub-state makes it false.
        return dnGetaccountState(this) == AccountState.CLOSED
            && (dnGetaccountSubState(this) == null || dnGetaccountSubState(this).isLocked());
    }

    /**
     * Whether this closed loan has sub-state AccountState.WITHDRAWN
     *
     * @return true if <code>this</code> loan is withdrawn and closed
     */
    @Override
    public boolean isClosedWithdrawn() {
        // Requires CLOSED as the state, so an account closed through setToClosed(date, WITHDRAWN),
        // whose state itself is WITHDRAWN, returns false.
        return dnGetaccountState(this) == AccountState.CLOSED && dnGetaccountSubState(this) != null
            && dnGetaccountSubState(this) == AccountState.WITHDRAWN;
    }
    /**
     * Determines if this loan has an expected disbursement date set.
     */
    public boolean hasExpectedDisbursementDate() {
        // Uses the tranche-aware getter, so with tranches the answer comes from the first
        // undisbursed tranche.
        return getExpectedDisbursementDate() != null;
    }

    /** @param closedDate The new closedDate for this loan. */
    public void setClosedDate(Date closedDate) {
        // Plain write; setToClosed and reActivate are the usual paths that keep this date in step
        // with the state.
        dnSetclosedDate(this, closedDate);
    }

    /**
     * Re-activates a loan account 
     * It sets the account state to active 
     * and removes the closed date
     */
    public void reActivate() {
        // Only state and closedDate change; the sub-state and lastLockedDate are kept as they
        // were.
        dnSetaccountState(this, AccountState.ACTIVE);
        dnSetclosedDate(this, null);
    }
    
    /**
     * Gets the closed date of the loan.
     *
     * @return The date on which the loan was closed
     */
    public Date getClosedDate() {
        return dnGetclosedDate(this);
    }

    /**
     * @param lastLockedDate when the loan was last locked
     */
    public void setLastLockedDate(Date lastLockedDate) {
        dnSetlastLockedDate(this, lastLockedDate);
    }

    public Date getLastLockedDate() {
        return dnGetlastLockedDate(this);
    }

    /**
     * Set the expected disbursement date on the loan's disbursement details.
     *
     * @param expectedDisbursementDate when the loan's next funds should be disbursed.
     */
    public void setExpectedDisbursementDate(Date expectedDisbursementDate) {
        // Writes the details object even when tranches exist, and in that case
        // getExpectedDisbursementDate reads the tranches instead, so the value set here is not
        // what that getter returns.
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setExpectedDisbursementDate(expectedDisbursementDate);
    }

    // Lazily creates the child object so the three date setters never dereference null.
    private void createDisbursementDetailsIfRequired() {
        if (dnGetdisbursementDetails(this) == null) {
            dnSetdisbursementDetails(this, new DisbursementDetails());
        }
    }

    /**
     * Method that retrieves the next disbursement date for the loan. If there are no disbursement tranches, it retrieves it
     * from the {@link DisbursementDetails}.
     * @return the next disbursement date for the loan adecuately retrieved
     */
    public Date getExpectedDisbursementDate() {
        // The source is chosen by hasTranches. With no tranches the details object is used; with
        // any tranche, the first undisbursed one is used, giving null once all are disbursed even
        // if the details hold a date.
        if (!hasTranches()) {
            return getExpectedDisbursementFromDisbursementDetails();
        }
        return getExpectedDisbursementFromTranches();
    }

    // Relies on the caller having checked hasTranches; called directly with a null list it would
    // throw NullPointerException.
    private Date getExpectedDisbursementFromTranches() {
        // assume that the loan is disbursed only through tranches
        for (LoanTranche aTranche : dnGettranches(this)) {
            if (!aTranche.isDisbursed()) {
                // the first non disbursed tranche
                return aTranche.getExpectedDisbursementDate();
            }
        }
        // returns null when the loan is fully disbursed through tranches
        return null;
    }

    // Same null handling as getFirstRepaymentDate: no details object means no date.
    private Date getExpectedDisbursementFromDisbursementDetails() {
        if (dnGetdisbursementDetails(this) == null) {
            // no disbursement details set
            return null;
        }
        return dnGetdisbursementDetails(this).getExpectedDisbursementDate();
    }

    public void setLastSetToArrearsDate(Date lastSetToArrearsDate) {
        dnSetlastSetToArrearsDate(this, lastSetToArrearsDate);
    }

    public Date getLastSetToArrearsDate() {
        return dnGetlastSetToArrearsDate(this);
    }

    // Sets key and type together so they cannot disagree; both are rejected when null at persist
    // time.
    @Override
    public void setClientAccountHolderKey(String clientKey) {
        dnSetaccountHolderKey(this, clientKey);
        dnSetaccountHolderType(this, AccountHolderType.CLIENT);
    }

    // Group counterpart; the GROUP type makes getLoanType return the pure group type.
    @Override
    public void setGroupAccountHolderKey(String groupKey) {
        dnSetaccountHolderKey(this, groupKey);
        dnSetaccountHolderType(this, AccountHolderType.GROUP);
    }

    @Override
    public AccountHolder getAccountHolder() {
        // Builds a new AccountHolder from the two stored fields on each call.
        return new AccountHolder(dnGetaccountHolderKey(this), dnGetaccountHolderType(this));
    }

    // Changes only the key; use setAccountHolderType as well, or one of the typed setters, to keep
    // the type correct.
    public void setAccountHolderKey(String accountHolderKey) {
        dnSetaccountHolderKey(this, accountHolderKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAccountHolderKey() {
        return dnGetaccountHolderKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountHolderType getAccountHolderType() {
        return dnGetaccountHolderType(this);
    }

    /**
     * Setter
     */
    public void setAccountHolderType(AccountHolderType accountHolderType) {
        dnSetaccountHolderType(this, accountHolderType);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean isInArrears() {
        // Exact state check; setToInArrears is what produces this state.
        return dnGetaccountState(this) == AccountState.ACTIVE_IN_ARREARS;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedUserKey() {
        return dnGetassignedUserKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedUserKey(String assignedUserKey) {
        dnSetassignedUserKey(this, assignedUserKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedBranchKey() {
        return dnGetassignedBranchKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedBranchKey(String assignedBranchKey) {
        dnSetassignedBranchKey(this, assignedBranchKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getSearchName() {
        // String concatenation turns a null name into "null", so name null with id "A1" gives
        // "null A1".
        String searchName = "";
        searchName += this.getLoanName();
        searchName += " ";
        searchName += this.getId();
        return searchName;
    }

    /**
     * Sets the loan account id.
     * 
     * @param id the id to set
     */
    public void setId(String id) {
        dnSetid(this, id);
    }

    /**
     * @return the Loan Group.
     */
    public LoanGroup getLoanGroup() {
        return dnGetloanGroup(this);
    }

    /**
     * Sets the loan group.
     * 
     * @param loanGroup the loan group
     */
    public void setLoanGroup(LoanGroup loanGroup) {
        dnSetloanGroup(this, loanGroup);
    }

    /**
     * @return if this is an account that is part of a Loan Group.
     */
    public boolean belongsToLoanGroup() {
        // Reading loanGroup may trigger a lazy load on a managed instance, since the field is
        // outside the default fetch group.
        return (dnGetloanGroup(this) != null);
    }

    /**
     * @return the principal balance, or zero if the account is closed
     */
    public Money getPrincipalBalanceOutstanding() {
        // Closed accounts report zero regardless of what is stored: a closed loan with a stored
        // principal balance of 200 returns zero, and an open one returns 200.
        return isClosed() ? Money.zero() : getPrincipalBalance();
    }

    /**
     * @return the interest balance, or zero if the account is closed
     */
    public Money getInterestBalanceOutstanding() {
        // Same closed-means-zero rule applied to interest.
        return isClosed() ? Money.zero() : getInterestBalance();
    }

    /**
     * @return the fees balance, or zero if the account is closed
     */
    public Money getFeesBalanceOutstanding() {
        // Same rule for fees.
        return isClosed() ? Money.zero() : getFeesBalance();
    }

    /**
     * @return the penalty balance, or zero if the account is closed
     */
    public Money getPenaltyBalanceOutstanding() {
        // Same rule for penalty; accrued penalty is not included.
        return isClosed() ? Money.zero() : getPenaltyBalance();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getTotalBalanceOutstanding() {
        // Closed gives zero; otherwise the stored four-element sum from getBalance.
        return isClosed() ? Money.zero() : getBalance();
    }

    /**
     * Set the rescheduled account key.
     * 
     * @param rescheduledAccountKey the rescheduled account key.
     */
    public void setRescheduledAccountKey(String rescheduledAccountKey) {
        dnSetrescheduledAccountKey(this, rescheduledAccountKey);
    }

    /**
     * @return the rescheduled account key
     */
    public String getRescheduledAccountKey() {
        return dnGetrescheduledAccountKey(this);
    }

    /**
     * @return True if the loan is refinanced i.e. The loan account state is CLOSED and the sub-state is REFINANCED
     */
    public boolean wasRefinanced() {
        // State CLOSED plus sub-state REFINANCED, the pair written by setToRefinanced; the null
        // check adds nothing beyond the identity comparison.
        return dnGetaccountState(this) == AccountState.CLOSED && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.REFINANCED;
    }

    /**
     * @return True if the loan is rescheduled i.e. The loan account state is CLOSED and the sub-state is RESCHEDULED
     */
    public boolean wasRescheduled() {
        // Matches what setToRescheduled writes: CLOSED with sub-state RESCHEDULED.
        return dnGetaccountState(this) == AccountState.CLOSED && dnGetaccountSubState(this) != null
                && dnGetaccountSubState(this) == AccountState.RESCHEDULED;
    }

    /**
     * @return true if the loan has an activation transaction.
     */
    public boolean wasActivated() {
        // Only checks that a transaction key is present, not the state.
        return dnGetactivationTransactionKey(this) != null;
    }

    /**
     * Gets approvedDate.
     * 
     * @return Returns the approvedDate.
     */
    public Date getApprovedDate() {
        return dnGetapprovedDate(this);
    }

    /**
     * Sets the approved date.
     * 
     * @param approvedDate The approvedDate to set.
     */
    public void setApprovedDate(Date approvedDate) {
        dnSetapprovedDate(this, approvedDate);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setAssignedCentreKey(String assignedCentreKey) {
        dnSetassignedCentreKey(this, assignedCentreKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getAssignedCentreKey() {
        return dnGetassignedCentreKey(this);
    }

    /**
     * Set the migration event of this account.
     * 
     * @param migrationEvent The migration event to set.
     */
    public void setMigrationEvent(DataMigrationEvent migrationEvent) {
        dnSetmigrationEvent(this, migrationEvent);
    }

    /**
     * @return Returns the migrationEvent.
     */
    public DataMigrationEvent getMigrationEvent() {
        return dnGetmigrationEvent(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getName() {
        // Same value as getLoanName, exposed through the interface name.
        return dnGetloanName(this);
    }

    /**
     * A shortcut method to get the total balance to be paid back including principal, interest, penalty and fees
     * 
     * @return The amount of the total balance to be paid back including principal, interest, fees and penalty
     */
    @Override
    public Money getBalance() {
        // Sum of the four stored balances: 800 + 40 + 10 + 5 gives 855. Accrued interest and
        // penalty are not included.
        return getPrincipalBalance().add(getInterestBalance()).add(getFeesBalance()).add(getPenaltyBalance());
    }

    /**
     * Get the total balance including accrued amounts
     * 
     * @return the balance including accrued interest and penalty
     */
    public Money getBalanceWithAccruedAmounts() {
        // Adds the accrued amounts on top: a balance of 855 with accrued interest 12 and accrued
        // penalty 3 gives 870.
        return getBalance().add(getAccruedInterest()).add(getAccruedPenalty());
    }

    /**
     * Get total balance for provided element.
     * 
     * @param element the element for which the balance is needed
     * @return The total balance for the provided element
     */
    public Money getBalance(RepaymentAllocationElement element) {
        // An element without a case returns null rather than throwing; a null element throws
        // NullPointerException from the switch.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance();
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance();
            default:
                return null;
        }
    }

    /**
     * Get total balance for provided element, including the accrued interest/penalty
     * 
     * @param element the element for which the balance is needed
     * @return The total balance for the provided element
     */
    public Money getBalanceWithAccruedAmount(RepaymentAllocationElement element) {
        // Only interest and penalty gain their accrued amounts here; principal and fee balances
        // are returned as stored.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalBalance();
            case INTEREST:
                return getInterestBalance().add(getAccruedInterest());
            case FEE:
                return getFeesBalance();
            case PENALTY:
                return getPenaltyBalance().add(getAccruedPenalty());
            default:
                return null;
        }
    }

    /**
     * Set the balance of the account for the provided element
     * 
     * @param newBalance the Money value of the balance to be set for the provided element
     */
    public void setBalance(RepaymentAllocationElement element, Money newBalance) {
        // Elements without a case are silently ignored; a null Money stores null.
        switch (element) {
            case PRINCIPAL:
                setPrincipalBalance(newBalance);
                break;
            case INTEREST:
                setInterestBalance(newBalance);
                break;
            case FEE:
                setFeesBalance(newBalance);
                break;
            case PENALTY:
                setPenaltyBalance(newBalance);
                break;
            default:
        }
    }

    /**
     * Get the total due amount for provided element
     * 
     * @return The total due amount for provided element
     */
    public Money getDueAmount(RepaymentAllocationElement element) {
        // Same dispatch as getBalance: an element without a case returns null.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalDue();
            case INTEREST:
                return getInterestDue();
            case FEE:
                return getFeesDue();
            case PENALTY:
                return getPenaltyDue();
            default:
                return null;
        }
    }

    /**
     * Set the due amount for a given element
     * 
     * @param element the element set the due for
     * @param amount The due amount for provided element
     */
    public void setDueAmount(RepaymentAllocationElement element, Money amount) {
        // A null Money becomes BigDecimal.ZERO, so setDueAmount(element, null) resets the due
        // amount to zero instead of storing null.
        setDueAmount(element, amount == null ? BigDecimal.ZERO : amount.getAmount());
    }

    /**
     * Set the due amount for a given element
     * 
     * @param element the element set the due for
     * @param amount The due amount for provided element
     */
    public void setDueAmount(RepaymentAllocationElement element, BigDecimal amount) {
        // The BigDecimal overload stores null as null and ignores elements without a case.
        switch (element) {
            case PRINCIPAL:
                setPrincipalDue(amount);
                break;
            case INTEREST:
                setInterestDue(amount);
                break;
            case FEE:
                setFeesDue(amount);
                break;
            case PENALTY:
                setPenaltyDue(amount);
                break;
            default:
        }
    }

    /**
     * Get the total paid amount for provided element
     * 
     * @return The total paid amount for provided element
     */
    public Money getPaidAmount(RepaymentAllocationElement element) {
        // Paid counterpart of getDueAmount with the same null result for elements without a case.
        switch (element) {
            case PRINCIPAL:
                return getPrincipalPaid();
            case INTEREST:
                return getInterestPaid();
            case FEE:
                return getFeesPaid();
            case PENALTY:
                return getPenaltyPaid();
            default:
                return null;
        }
    }

    /**
     * Set the paid amount for a given element
     * 
     * @param element the element set the paid amount for
     * @param amount The paid amount for the provided element
     */
    public void setPaidAmount(RepaymentAllocationElement element, Money amount) {
        // A null Money becomes Money.zero() before dispatch, matching the null handling of
        // setDueAmount.
        Money paidAmount = amount == null ? Money.zero() : amount;

        switch (element) {
            case PRINCIPAL:
                setPrincipalPaid(paidAmount);
                break;
            case INTEREST:
                setInterestPaid(paidAmount);
                break;
            case FEE:
                setFeesPaid(paidAmount);
                break;
            case PENALTY:
                setPenaltyPaid(paidAmount);
                break;
            default:
        }
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setCustomFieldValues(List<CustomFieldValue> customFieldValues) {
        // Held only in memory: not persistent, not change tracked, and gone when the account is
        // reloaded.
        this.customFieldValues = customFieldValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public List<CustomFieldValue> getCustomFieldValues() {
        // Returns whatever was last set, or null on a freshly loaded account.
        return customFieldValues;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Boolean isPendingApproval() {
        // Exact match on PENDING_APPROVAL, the state every new account starts in.
        return dnGetaccountState(this) == AccountState.PENDING_APPROVAL;
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public Boolean isApproved() {
        // Exact match on APPROVED; compare wasApproved, which tests the approval date instead.
        return dnGetaccountState(this) == AccountState.APPROVED;
    }

    /**
     * {@inheritDoc}<br/>
     */
    @Override
    public Boolean isPartialApplication() {
        // Exact match on the state written by setToPartial.
        return dnGetaccountState(this) == AccountState.PARTIAL_APPLICATION;
    }

    /**
     * @return the base account type. For loans this is {@link Account.Type#LOAN}
     */
    @Override
    public Account.Type getBaseType() {
        // Constant for this class; does not depend on any field.
        return Account.Type.LOAN;
    }

    /**
     * @return the product type. For loans this is {@link com.valbetra.accounts.shared.model.ProductType#LOAN}
     */
    @Override
    public ProductType getProductType() {
        // Constant product type, also used by getLineOfCreditAccountInfo.
        return ProductType.LOAN;
    }

    /**
     * Sets the first repayment date, creating the disbursement details if required.
     * 
     * @param firstRepaymentDate the first repayment date to set
     */
    public void setFirstRepaymentDate(Date firstRepaymentDate) {
        // Creates the details object if needed, like the other date setters.
        createDisbursementDetailsIfRequired();
        dnGetdisbursementDetails(this).setFirstRepaymentDate(firstRepaymentDate);
    }

    /**
     * @return the first repayment date, or null if there are no disbursement details
     */
    public Date getFirstRepaymentDate() {
        // No details object means no first repayment date.
        return dnGetdisbursementDetails(this) == null ? null : dnGetdisbursementDetails(this).getFirstRepaymentDate();
    }

    /**
     * @param daysInArrears the number of days in arrears to set
     */
    public void setDaysInArrears(Integer daysInArrears) {
        // Plain in-memory write; the value is not persisted and not change tracked.
        this.daysInArrears = daysInArrears;
    }

    /**
     * @return the number of days in arrears
     */
    public Integer getDaysInArrears() {
        return this.daysInArrears;
    }

    /**
     * @param lastAccountAppraisalDate The lastAccountAppraisalDate to set.
     */
    public void setLastAccountAppraisalDate(Date lastAccountAppraisalDate) {
        dnSetlastAccountAppraisalDate(this, lastAccountAppraisalDate);
    }

    public Date getLastAccountAppraisalDate() {
        // Plain stored date returned through its mediator.
        return dnGetlastAccountAppraisalDate(this);
    }

    /**
     * @param principalRepaymentInterval the principalRepaymentInterval to set.
     */
    public void setPrincipalRepaymentInterval(Integer principalRepaymentInterval) {
        dnSetprincipalRepaymentInterval(this, principalRepaymentInterval);
    }

    /**
     * @return the the principal payment interval of this Loan.
     */
    public Integer getPrincipalRepaymentInterval() {
        return dnGetprincipalRepaymentInterval(this);
    }

    /**
     * @return the account state
     */
    @Override
    public AccountState getState() {
        // Alias of getAccountState for the Account interface.
        return getAccountState();
    }

    public AccountState.FullAccountState getFullAccountState() {
        // Builds a new pair object from state and sub-state on each call.
        return new AccountState.FullAccountState(getAccountState(), getAccountSubState());
    }

    /**
     * @return the interestRateSource.
     */
    public InterestRateSource getInterestRateSource() {
        return dnGetinterestRateSource(this);
    }

    /**
     * @param interestRateSource the interestRateSource to set.
     */
    public void setInterestRateSource(InterestRateSource interestRateSource) {
        dnSetinterestRateSource(this, interestRateSource);
    }

    /**
     * @return the interestRateReviewUnit
     */
    public InterestRateReviewUnit getInterestRateReviewUnit() {
        return dnGetinterestRateReviewUnit(this);
    }

    /**
     * @param interestRateReviewUnit the interestRateReviewUnit to set
     */
    public void setInterestRateReviewUnit(InterestRateReviewUnit interestRateReviewUnit) {
        dnSetinterestRateReviewUnit(this, interestRateReviewUnit);
    }

    /**
     * Set the interestRateReviewCount.
     * 
     * @param interestRateReviewCount the interestRateReviewCount to set.
     */
    public void setInterestRateReviewCount(Integer interestRateReviewCount) {
        dnSetinterestRateReviewCount(this, interestRateReviewCount);
    }

    /**
     * @return the interestRateReviewCount
     */
    public Integer getInterestRateReviewCount() {
        return dnGetinterestRateReviewCount(this);
    }

    /**
     * @param interestSpread The interestSpread to set.
     */
    public void setInterestSpread(BigDecimal interestSpread) {
        dnSetinterestSpread(this, interestSpread);
    }

    /**
     * @return Returns the interestSpread.
     */
    public BigDecimal getInterestSpread() {
        return dnGetinterestSpread(this);
    }

    /**
     * @return Returns the interestCommission.
     */
    public BigDecimal getInterestCommission() {
        return dnGetinterestCommission(this);
    }

    /**
     * @param interestCommission The interest comission to set.
     */
    public void setInterestCommission(BigDecimal interestCommission) {
        dnSetinterestCommission(this, interestCommission);
    }

    /**
     * @param lastInterestReviewDate the lastInterestReviewDate to set
     */
    public void setLastInterestReviewDate(Date lastInterestReviewDate) {
        dnSetlastInterestReviewDate(this, lastInterestReviewDate);
    }

    /**
     * @return the lastInterestReviewDate
     */
    public Date getLastInterestReviewDate() {
        return dnGetlastInterestReviewDate(this);
    }

    /**
     * @return {@code true} if the interest source for this account is fixed, {@code false} otherwise
     */
    public boolean hasFixedInterestSource() {
        // True for the default source, since new accounts start with FIXED_INTEREST_RATE.
        return dnGetinterestRateSource(this) == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * @return {@code true} if any of the balance(s) the {@link RepaymentAllocationElement} has a positive value, {@code false} otherwise.
     */
    public boolean hasPositiveBalance() {
        // Short-circuits on the first positive element, checked in the order principal, interest,
        // penalty, fees; accrued amounts are not considered.
        return hasPositivePrincipalBalance() || getInterestBalance().isPositive() || getPenaltyBalance().isPositive() || getFeesBalance().isPositive();
    }

    /**
     * @return {@code true} if 'principalBalance' has a positive value, {@code false} otherwise.
     */
    public boolean hasPositivePrincipalBalance() {
        return getPrincipalBalance().isPositive();
    }

    /**
     * @return the accruedInterest.
     */
    public Money getAccruedInterest() {
        return Money.from(dnGetaccruedInterest(this));
    }

    /**
     * @param accruedInterest the accruedInterest to set.
     */
    public void setAccruedInterest(Money accruedInterest) {
        dnSetaccruedInterest(this, accruedInterest != null ? accruedInterest.getAmount() : null);
    }

    /**
     * @param lastInterestAppliedDate the lastInterestAppliedDate to set.
     */
    public void setLastInterestAppliedDate(Date lastInterestAppliedDate) {
        dnSetlastInterestAppliedDate(this, lastInterestAppliedDate);
    }

    /**
     * @return the lastInterestAppliedDate
     */
    public Date getLastInterestAppliedDate() {
        return dnGetlastInterestAppliedDate(this);
    }

    /**
     * @return the feesBalance
     */
    public Money getFeesBalance() {
        return Money.from(dnGetfeesBalance(this));
    }

    /**
     * @param feesBalance the feesBalance to set
     */
    public void setFeesBalance(Money feesBalance) {
        dnSetfeesBalance(this, feesBalance != null ? feesBalance.getAmount() : null);
    }

    /**
     * @param feesBalance the feesBalance to set
     */
    public void setFeesBalance(BigDecimal feesBalance) {
        dnSetfeesBalance(this, feesBalance);
    }

    /**
     * Getter for {@link #penaltyBalance}
     * 
     * @return the penalty balance
     */
    public Money getPenaltyBalance() {
        return Money.from(dnGetpenaltyBalance(this));
    }

    /**
     * Setter
     * 
     * @param penaltyBalance the penaltyBalance to set
     */
    public void setPenaltyBalance(Money penaltyBalance) {
        dnSetpenaltyBalance(this, penaltyBalance != null ? penaltyBalance.getAmount() : null);
    }

    /**
     * Returns whether this loan account has a {@link RepaymentScheduleMethod DYNAMIC} repayment schedule method.
     * 
     * @return {@code true} for {@link RepaymentScheduleMethod DYNAMIC} repayment schedule method, and vice versa.
     */
    public boolean isDynamic() {
        // Identity comparison; a null schedule method gives false here and in isFixed.
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.DYNAMIC;
    }

    /**
     * Returns whether this loan account has a {@link RepaymentScheduleMethod FIXED} repayment schedule method.
     * 
     * @return {@code true} for {@link RepaymentScheduleMethod FIXED} repayment schedule method, and vice versa.
     */
    public boolean isFixed() {
        return getRepaymentScheduleMethod() == RepaymentScheduleMethod.FIXED;
    }

    /**
     * Returns whether this loan has a fixed repayment schedule method and a custom schedule
     * 
     * @return {@code true} if this loan has fixed schedule and a custom schedule, {@code false} otherwise.
     */
    public boolean isFixedWithCustomSchedule() {
        // Requires both the FIXED schedule method and the custom schedule flag.
        return isFixed() && hasCustomSchedule();
    }

    /**
     * @param scheduleDueDatesMethod the scheduleDueDates method to set
     */
    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }

    /**
     * @return the scheduleDueDatesMethod
     */
    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        return dnGetscheduleDueDatesMethod(this);
    }

    /**
     * @return flag whether this account has a custom schedule
     */
    public boolean hasCustomSchedule() {
        return dnGethasCustomSchedule(this);
    }

    /**
     * @param hasCustomSchedule sets and flag whether this account has a custom schedule
     */
    public void setHasCustomSchedule(boolean hasCustomSchedule) {
        dnSethasCustomSchedule(this, hasCustomSchedule);
    }

    /**
     * @param fixedDaysOfMonth the fixedDaysOfMonth to set
     */
    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }

    /**
     * @return the fixedDaysOfMonth
     */
    public ArrayList<Integer> getFixedDaysOfMonth() {
        return dnGetfixedDaysOfMonth(this);
    }

    /**
     * Set the {@link ShortMonthHandlingMethod} to use
     * 
     * @param shortMonthHandlingMethod the {@link ShortMonthHandlingMethod} to set
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }

    /**
     * @return the {@link ShortMonthHandlingMethod} in use
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        return dnGetshortMonthHandlingMethod(this);
    }

    /**
     * @return the repayment schedule parameters for the schedule due dates method, or null for any other method
     */
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        // A null schedule due dates method throws NullPointerException from the switch, and a
        // value without a case yields null. FIXED_DAYS_OF_MONTH builds from the day list and
        // short-month handling, INTERVAL from count and unit, for example 1 and MONTHS.
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                return new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this), dnGetshortMonthHandlingMethod(this));
            case INTERVAL:
                return new RepaymentScheduleParameters(dnGetrepaymentPeriodCount(this), dnGetrepaymentPeriodUnit(this));
            default:
                return null;
        }
    }

    /**
     * @return the list of {@link Guaranty guarantees}
     */
    public List<Guaranty> getGuarantees() {
        // Never returns null: a null field yields a new empty list that is not stored, so adding
        // to it does not attach guarantees; use setGuarantees for that.
        return dnGetguarantees(this) == null ? new ArrayList<Guaranty>(0) : dnGetguarantees(this);
    }

    /**
     * @param guarantees the list of {@link Guaranty guarantees}
     */
    public void setGuarantees(List<Guaranty> guarantees) {
        dnSetguarantees(this, guarantees);
    }

    /**
     * @param taxRate the tax rate to set
     */
    public void setTaxRate(BigDecimal taxRate) {
        dnSettaxRate(this, taxRate);
    }

    /**
     * @return the tax rate
     */
    public BigDecimal getTaxRate() {
        return dnGettaxRate(this);
    }

    /**
     * @param lastTaxRateChangedDate the date when the tax rate was last reviewed
     */
    public void setLastTaxRateReviewDate(Date lastTaxRateChangedDate) {
        dnSetlastTaxRateReviewDate(this, lastTaxRateChangedDate);
    }

    /**
     * @return the last tax rate reviewed date
     */
    public Date getLastTaxRateReviewDate() {
        return dnGetlastTaxRateReviewDate(this);
    }

    /**
     * Returns whether this loan account has its interest applied on repayment.
     * 
     * @return {@code true} if the interest application method is on repayment, {@code false} otherwise.
     */
    public boolean hasInterestAppliedOnRepayment() {
        // The null guard keeps a missing application method from throwing; the repayment test
        // itself is defined by InterestApplicationMethod.
        if (hasInterestAppliedMethod()) {
            return getInterestApplicationMethod().isOnRepayment();
        }
        return false;
    }

    /**
     * Returns whether this loan account has its interest applied on disbursement.
     * 
     * @return {@code true} if the interest application method is on disbursement, {@code false} otherwise.
     */
    public boolean hasInterestAppliedOnDisbursement() {
        // Same guard for the disbursement variant.
        if (hasInterestAppliedMethod()) {
            return getInterestApplicationMethod().isOnDisbursement();
        }
        return false;
    }

    /**
     * Returns whether this loan has interest application method defined
     * 
     * @return {@code true} if interest application method is defined, {@code false} otherwise.
     */
    private boolean hasInterestAppliedMethod() {
        // Shared null check for the two application-method predicates above.
        return getInterestApplicationMethod() != null;
    }

    /**
     * Returns the penalty rate.
     * 
     * @return the penalty rate
     */
    public BigDecimal getPenaltyRate() {
        return dnGetpenaltyRate(this);
    }

    /**
     * Setter for the penalty rate.
     * 
     * @param penaltyRate the penalty rate to set
     */
    public void setPenaltyRate(BigDecimal penaltyRate) {
        dnSetpenaltyRate(this, penaltyRate);
    }

    /**
     * @return the loan's penalty calculation method
     */
    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        return dnGetloanPenaltyCalculationMethod(this);
    }

    /**
     * Setter for the penalty calculation method.
     * 
     * @param loanPenaltyCalculationMethod the loan penalty calculation method to be set
     */
    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    /**
     * @return the accruedPenalty.
     */
    public Money getAccruedPenalty() {
        return Money.from(dnGetaccruedPenalty(this));
    }

    /**
     * @param accruedPenalty the accruedPenalty to set.
     */
    public void setAccruedPenalty(Money accruedPenalty) {
        dnSetaccruedPenalty(this, accruedPenalty != null ? accruedPenalty.getAmount() : null);
    }

    /**
     * @return activation transaction's key or null.
     */
    public String getActivationTransactionKey() {
        return dnGetactivationTransactionKey(this);
    }

    /**
     * @param activationTransactionKey activation transaction's key or null.
     */
    public void setActivationTransactionKey(String activationTransactionKey) {
        dnSetactivationTransactionKey(this, activationTransactionKey);
    }

    /**
     * @return the account sub-state
     */
    @Override
    public AccountState getSubState() {
        return getAccountSubState();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getOwnerKey() {
        // The owner is the account holder, read through the same mediator.
        return dnGetaccountHolderKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public AccountHolderType getOwnerType() {
        return dnGetaccountHolderType(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean isDormant() {
        // Loan does not have dormant state.
        return false;
    }

    // Only CLIENT maps to the individual type; GROUP, any other value and null map to the pure
    // group type.
    @Override
    public LoanType getLoanType() {
        return dnGetaccountHolderType(this) == AccountHolderType.CLIENT ? LoanType.INDVIDUAL : LoanType.PURE_GROUP;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String getLineOfCreditKey() {
        return dnGetlineOfCreditKey(this);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void setLineOfCreditKey(String lineOfCreditKey) {
        dnSetlineOfCreditKey(this, lineOfCreditKey);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Money getConsumedLineOfCreditAmount() {
        // Uses the requested or approved loan amount, not the outstanding principal, so repayments
        // do not lower the consumed amount.
        return getLoanAmount();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public LineOfCreditAccountInfo getLineOfCreditAccountInfo() {
        // Uses the encoded key, which is null until the account has been persisted.
        return new LineOfCreditAccountInfo(getEncodedKey(), ProductType.LOAN);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Date getStartDate() {
        // Delegates to the details-based date and ignores tranches.
        return getDisbursementDateOrExpectedDisbursementDate();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean hasLineOfCredit() {
        // A null or empty key both mean no line of credit.
        return !StringUtils.isEmpty(getLineOfCreditKey());
    }

    /**
     * @return the list of locked operations for this account
     */
    public List<LoanAccountOperationType> getLockedOperations() {
        return dnGetlockedOperations(this);
    }

    /**
     * @param lockedOperations the list of locked operations for this account
     */
    public void setLockedOperations(List<LoanAccountOperationType> lockedOperations) {
        dnSetlockedOperations(this, lockedOperations);
    }

    public List<InvestorFund> getFunds() {
        return dnGetfunds(this);
    }

    public void setFunds(List<InvestorFund> funds) {
        dnSetfunds(this, funds);
    }

    public boolean hasFunds() {
        // A null or empty list both mean no funds, as decided by CollectionUtils.isEmpty.
        return !CollectionUtils.isEmpty(getFunds());
    }

    public Money getPrincipalAmount() {
        // In the three pre-disbursement states the loan amount is reported; any other state
        // reports the outstanding principal, which is zero when closed. An approved loan of 5000
        // gives 5000, an active one with balance 3200 gives 3200, and a null state throws
        // NullPointerException.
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
        // Dereferences the stored method, so null throws NullPointerException; the test itself
        // lives in InterestBalanceCalculationMethod.
        return dnGetinterestBalanceCalculationMethod(this).isPrincipalAndInterest();
    }

    public DisbursementDetails getDisbursementDetails() {
        return dnGetdisbursementDetails(this);
    }

    public void setDisbursementDetails(DisbursementDetails disbursementDetails) {
        dnSetdisbursementDetails(this, disbursementDetails);
    }

    public TransactionDetails getTransactionDetails() {
        // No details object means no transaction details.
        if (dnGetdisbursementDetails(this) == null) {
            return null;
        }
        return dnGetdisbursementDetails(this).getTransactionDetails();
    }

    public List<CustomFieldValue> getDisbursementCustomFieldValues() {
        // Returns null rather than an empty list when there is no details object.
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
        // Guava's Objects.hashCode over the same ten fields that equals compares, which keeps the
        // two consistent. lastModifiedDate and accountState are included, so touch or a state
        // change alters the hash; avoid that while the account is a HashMap key or HashSet
        // element.
        return Objects.hashCode(dnGetencodedKey(this), dnGetid(this), dnGetaccountHolderKey(this), dnGetaccountState(this),
                dnGetactivationTransactionKey(this), dnGetassignedUserKey(this), dnGetcreationDate(this), dnGetlastModifiedDate(this),
                dnGetlineOfCreditKey(this), dnGetdefaultFirstRepaymentDueDateOffset(this));
    }

    /**
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        // Reads the other object's fields through the mediators, which may lazy-load them or throw
        // JDODetachedFieldAccessException for a detached copy missing one of them.
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        // instanceof also accepts subclasses, and null has already been handled above.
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
        // Returns null on every call; no currency field exists in this class.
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
        // Reads the non-persistent field directly, bypassing the mediators.
        return expectedDisbursementDate;
    }


    /**
     * Getter for firstRepaymentDate.
     *
     * @return the firstRepaymentDate
     */
    @Deprecated
    public Date getFirstRepaymentDateFromField() {
        // Direct read of the non-persistent field; the live date comes from getFirstRepaymentDate.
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
        // Identity comparison against the enum constant; null yields false.
        return dnGetdecliningBalancePrepaymentRecalculation(this) != null
                && dnGetdecliningBalancePrepaymentRecalculation(this) == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    public boolean isReduceNumberOfInstallmentsAsGrace() {
        // Same check for the grace variant; the two predicates cannot both be true.
        return dnGetdecliningBalancePrepaymentRecalculation(this) != null
                && dnGetdecliningBalancePrepaymentRecalculation(this) == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS_AS_GRACE;

    }

    // Passes the key from a StringId to the consumer as field 20, the encodedKey position in
    // dnFieldNames. A null consumer or another identity type is rejected.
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

    // Writes encodedKey directly; used by dnNewInstance(sm, oid) to seed a new instance's key. A
    // null oid fails the instanceof test and throws ClassCastException.
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        this.encodedKey = o.getKey();
    }

    // This class uses single-field StringId identity, and both overloads throw unconditionally.
    @Override
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    @Override
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // Managed: the state manager answers. Detached: slot 0 of the detached state. Otherwise, for
    // example a new object, null.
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

    // Same three cases as dnGetObjectId, with the version in slot 1.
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

    // Notifies the state manager before writeObject serializes; does nothing when the object is
    // unmanaged.
    protected final void dnPreSerialize() {
        if (this.dnStateManager != null) {
            this.dnStateManager.preSerialize(this);
        }
    }

    // Null whenever no state manager is attached, including detached copies.
    @Override
    public final ExecutionContextReference dnGetExecutionContext() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getExecutionContext(this);
        }
        return null;
    }

    // Same pattern: ask the state manager if present, otherwise null.
    @Override
    public final Object dnGetTransactionalObjectId() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.getTransactionalObjectId(this);
        }
        return null;
    }

    // Unmanaged objects, detached or new, always report not deleted.
    @Override
    public final boolean dnIsDeleted() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isDeleted(this);
        }
        return false;
    }

    // BitSet.length() is zero exactly when no bit is set, so a detached copy is dirty as soon as
    // any field's modified bit has been raised; unmanaged non-detached objects report clean.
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

    // Only a state manager can say an object is new; otherwise false.
    @Override
    public final boolean dnIsNew() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isNew(this);
        }
        return false;
    }

    // Unmanaged objects, including detached copies, are not persistent by this test.
    @Override
    public final boolean dnIsPersistent() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isPersistent(this);
        }
        return false;
    }

    // Same delegation pattern as dnIsPersistent.
    @Override
    public final boolean dnIsTransactional() {
        if (this.dnStateManager != null) {
            return this.dnStateManager.isTransactional(this);
        }
        return false;
    }

    // Notifies an attached state manager first, then handles the detached case separately; with
    // neither, the call has no effect.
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
            // Linear search over dnFieldNames: "loanName" matches i = 55 and, with no inherited
            // fields, marks bit 55. A name not in the list falls through with no effect.
            for (int i = 0; i < dnFieldNames.length; ++i) {
                if (dnFieldNames[i].equals(fldName)) {
                    // Only fields that were detached, bit set in slot 2, may be marked modified in
                    // slot 3; touching any other field throws.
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
        // Builds the identity from the current encodedKey field, read directly without a mediator.
        return new StringId(getClass(), this.encodedKey);
    }

    @Override
    public Object dnNewObjectIdInstance(Object key) {
        // A null key is rejected; both remaining branches cast to String, so a non-String key ends
        // in ClassCastException.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(getClass(), (String) key);
        }
        return new StringId(getClass(), (String) key);
    }

    // Walks the indices from last to first: {5, 20} provides field 20 and then field 5. An empty
    // array does nothing.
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

    // Walks the indices in array order: {5, 20} replaces field 5 and then field 20. An empty array
    // does nothing.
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

    // Does nothing when unmanaged, leaving the current flag byte in place.
    @Override
    public final void dnReplaceFlags() {
        if (this.dnStateManager != null) {
            this.dnFlags = this.dnStateManager.replacingFlags(this);
        }
    }

    // Synchronized so two attach attempts cannot interleave. With a manager already present, that
    // manager decides the replacement; otherwise the helper checks the new one is authorized
    // before it is stored and the flag byte set.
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
        // Only a state manager may supply new detached state; the returned array replaces the
        // current one.
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        this.dnDetachedState = this.dnStateManager.replacingDetachedState(this, this.dnDetachedState);
    }

	// Detached means no state manager but detached state present, so a brand-new object with
	// neither is not detached.
	@Override
	public boolean dnIsDetached() {
        if ((this.dnStateManager == null) && (this.dnDetachedState != null)) {
            return true;
        }
        return false;
	}

	// Fresh instance owned by sm with the flag byte set to 1; its fields hold the defaults from
	// the field initializers.
	@Override
	public Persistable dnNewInstance(StateManager sm) {
        LoanAccount result = new LoanAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
	}

	@Override
	public Persistable dnNewInstance(StateManager sm, Object obj) {
        // As above, plus the key copied from the identity object; an obj that is not a StringId
        // throws ClassCastException.
        LoanAccount result = new LoanAccount();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
	}

    /**
     * Replaces the field at the given index with the value supplied by the state manager.
     */
    public void dnReplaceField(int index) {
        // Replacement values can only come from a state manager.
        if (this.dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Case numbers follow dnFieldNames. String fields use replacingStringField, the boolean
        // hasCustomSchedule uses replacingBooleanField, and all others use replacingObjectField
        // with a cast that throws ClassCastException on a wrong type.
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
            // Field 20, the primary key, is also replaceable this way, which is how a loaded
            // object receives its encodedKey.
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
            // Raw ArrayList cast; the element type is not checked at run time.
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
            // The only primitive field, hence the boolean-specific call.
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
        // Reached only for an index outside 0 to 80, since every valid case returns first.
        throw new IllegalArgumentException(new StringBuffer().append("out of field index :").append(index).toString());
    }

    @Override
    public void dnProvideField(int index) {
        // Providing values also requires a state manager.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Inverse of dnReplaceField: each case hands the current field value to the state manager
        // under the same number, with the same String, boolean and Object split.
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
            // Any index outside 0 to 80 is rejected.
            default:
                throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    // Copies one field by direct reference from another instance without any state manager call,
    // so collections and child objects such as tranches or disbursementDetails end up shared by
    // both instances.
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

    public void dnCopyFields(Object obj, int[] fieldNumbers) {
        // Both the manager and the field list must be present; each is checked before any copying.
        if (this.dnStateManager == null) throw new IllegalStateException(
                "state manager is null");
        if (fieldNumbers == null) throw new IllegalStateException(
                "fieldNumbers is null");
        // The source must be a LoanAccount; the message names the expected class.
        if (!(obj instanceof LoanAccount))
            throw new IllegalArgumentException(
                    "object is not an object of type com.valbetra.loans.shared.model.LoanAccount");

        LoanAccount other = (LoanAccount) obj;
        // Copying is only allowed between instances owned by the same state manager.
        if (this.dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");

        // Applies the field numbers from last to first, mirroring dnProvideFields.
        int i = fieldNumbers.length - 1;
        if (i >= 0) {
            do {
                dnCopyField(other, fieldNumbers[i]);
            } while (--i >= 0);
        }
    }

    // The order here defines every field number in this class, so it must match the types, the
    // flags and the switch cases exactly.
    private static final String[] __dnFieldNamesInit() {
        return new String[] { "accountHolderKey", "accountHolderType",
                "accountState", "accountSubState", "accrueInterestAfterMaturity",
                "accruedInterest", "accruedPenalty", "activationTransactionKey",
                "applyInterestOnPrepaymentMethod", "approvedDate",
                "arrearsTolerancePeriod", "assignedBranchKey",
                "assignedCentreKey", "assignedUserKey", "closedDate",
                "creationDate", "decliningBalancePrepaymentRecalculation",
                "defaultFirstRepaymentDueDateOffset",
                "disbursementDetails",
                "elementsRecalculationMethod", "encodedKey", "feesBalance",
                "feesDue", "feesPaid", "fixedDaysOfMonth", "funds",
                "gracePeriod", "gracePeriodType", "guarantees",
                "hasCustomSchedule", "id", "interestApplicationMethod",
                "interestBalance", "interestBalanceCalculationMethod",
                "interestCalculationMethod", "interestChargeFrequency",
                "interestCommission", "interestDue", "interestPaid",
                "interestRate", "interestRateReviewCount",
                "interestRateReviewUnit", "interestRateSource",
                "interestSpread", "lastAccountAppraisalDate",
                "lastInterestAppliedDate", "lastInterestReviewDate",
                "lastLockedDate", "lastModifiedDate", "lastSetToArrearsDate",
                "lastTaxRateReviewDate", "latePaymentsRecalculationMethod",
                "lineOfCreditKey", "loanAmount", "loanGroup", "loanName",
                "loanPenaltyCalculationMethod", "lockedOperations",
                "migrationEvent", "notes", "paymentMethod", "penaltyBalance",
                "penaltyDue", "penaltyPaid", "penaltyRate", "periodicPayment",
                "principalBalance", "principalDue", "principalPaid",
                "principalPaymentSettings", "principalRepaymentInterval",
                "productTypeKey", "repaymentInstallments",
                "repaymentPeriodCount", "repaymentPeriodUnit",
                "repaymentScheduleMethod", "rescheduledAccountKey",
                "scheduleDueDatesMethod", "shortMonthHandlingMethod",
                "taxRate", "tranches" };
    }

    // Parallel to dnFieldNames: entry 29 is the primitive Boolean.TYPE for hasCustomSchedule, and
    // entry 74 loads the nested RepaymentPeriodUnit by its binary name with a dollar sign.
    private static final Class[] __dnFieldTypesInit() {
        return new Class[] {
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountHolderType"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
                ___dn$loadClass("java.lang.Boolean"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.DisbursementDetails"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.ArrayList"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"),
                ___dn$loadClass("java.util.List"), Boolean.TYPE,
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateReviewUnit"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.InterestRateSource"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LoanGroup"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.admin.shared.model.DataMigrationEvent"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.PrincipalPaymentAccountSettings"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"),
                ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.List") };
    }

    // One byte per field, 81 entries in the same order as the names and types, passed unchanged to
    // EnhancementHelper.
    private static final byte[] __dnFieldFlagsInit() {
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21, 21, 10, 21, 21,
                10, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 26, 21, 21, 5, 26, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 5 };
    }

    // Zero because there is no persistable superclass, so local and absolute field numbers
    // coincide.
    protected static int __dnGetInheritedFieldCount() {
        return 0;
    }

    // Must equal the length of the three metadata arrays and the case range 0 to 80.
    protected static int dnGetManagedFieldCount() {
        return 81;
    }

    // No persistable superclass exists, so the registration receives null.
    private static Class __dnPersistableSuperclassInit() {
        return null;
    }

    // Converts the checked ClassNotFoundException into NoClassDefFoundError so it can be thrown
    // from the static initializer.
    public static Class ___dn$loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(
                    e.getMessage());
        }
    }

    // Object.clone copy cut loose from persistence: the flag byte is zeroed and the state manager
    // cleared, but dnDetachedState and every field reference are shared with the source.
    private Object dnSuperClone() throws CloneNotSupportedException {
        LoanAccount copy = (LoanAccount) super.clone();
        copy.dnFlags = 0;
        copy.dnStateManager = null;
        return copy;
    }

    // Serialization hook: dnPreSerialize runs first, then default serialization, which skips the
    // transient state manager and flag byte but writes dnDetachedState.
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    // Read mediator for field 0. With a positive flag byte and the field not loaded, the state
    // manager supplies the value and may fetch it. A detached copy whose loaded bit 0 is clear
    // throws instead of returning a stale null.
    private static String dnGetaccountHolderKey(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                0))) return account.dnStateManager.getStringField(
                account, 0, account.accountHolderKey);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(0)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountHolderKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountHolderKey;
    }

    // Write mediator for field 0. Any nonzero flag byte with a manager passes old and new value to
    // setStringField; otherwise the field is assigned and, if detached, modified bit 0 is raised
    // so dnIsDirty reports the change.
    private static void dnSetaccountHolderKey(LoanAccount account,
                                              String value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setStringField(account,
                    0, account.accountHolderKey, value);
            return;
        }
        account.accountHolderKey = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(0);
    }

    // Field 1; feeds getAccountHolder, getOwnerType and getLoanType. The loaded and detached
    // checks follow the same rule as field 0.
    private static AccountHolderType dnGetaccountHolderType(
            LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(
                account, 1))) return (AccountHolderType) account.dnStateManager
                .getObjectField(account, 1,
                        account.accountHolderType);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(1)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountHolderType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountHolderType;
    }

    // Field 1 write; the typed holder-key setters call this right after writing the key.
    private static void dnSetaccountHolderType(LoanAccount account,
                                               AccountHolderType value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    1, account.accountHolderType,
                    value);
            return;
        }
        account.accountHolderType = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(1);
    }

    // Field 2, read by most state predicates and by equals and hashCode; a detached copy without
    // it makes all of those throw.
    private static AccountState dnGetaccountState(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                2))) return (AccountState) account.dnStateManager
                .getObjectField(account, 2,
                        account.accountState);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(2)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountState;
    }

    // Field 2 write; every setTo* state transition ends up here.
    private static void dnSetaccountState(LoanAccount account,
                                          AccountState value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    2, account.accountState, value);
            return;
        }
        account.accountState = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(2);
    }

    // Field 3, read by the lock and closure-reason predicates.
    private static AccountState dnGetaccountSubState(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                3))) return (AccountState) account.dnStateManager
                .getObjectField(account, 3,
                        account.accountSubState);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(3)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accountSubState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accountSubState;
    }

    // Field 3 write; used by the lock, unlock and closure variants.
    private static void dnSetaccountSubState(LoanAccount account,
                                             AccountState value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    3, account.accountSubState, value);
            return;
        }
        account.accountSubState = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(3);
    }

    // Field 4, returned boxed to callers.
    private static Boolean dnGetaccrueInterestAfterMaturity(
            LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(
                account, 4))) return (Boolean) account.dnStateManager
                .getObjectField(account, 4,
                        account.accrueInterestAfterMaturity);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(4)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accrueInterestAfterMaturity\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accrueInterestAfterMaturity;
    }

    // Field 4 write; accepts null.
    private static void dnSetaccrueInterestAfterMaturity(
            LoanAccount account, Boolean value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    4, account.accrueInterestAfterMaturity,
                    value);
            return;
        }
        account.accrueInterestAfterMaturity = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(4);
    }

    // Field 5, read by the accrued-interest getters and balance sums.
    private static BigDecimal dnGetaccruedInterest(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                5))) return (BigDecimal) account.dnStateManager
                .getObjectField(account, 5,
                        account.accruedInterest);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(5)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accruedInterest\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accruedInterest;
    }

    // Field 5 write; the Money setter passes a null amount through as null.
    private static void dnSetaccruedInterest(LoanAccount account,
                                             BigDecimal value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    5, account.accruedInterest, value);
            return;
        }
        account.accruedInterest = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(5);
    }

    // Field 6, read when accrued penalty is added to penalty balances.
    private static BigDecimal dnGetaccruedPenalty(LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(account,
                6))) return (BigDecimal) account.dnStateManager
                .getObjectField(account, 6,
                        account.accruedPenalty);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(6)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"accruedPenalty\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.accruedPenalty;
    }

    // Field 6 write.
    private static void dnSetaccruedPenalty(LoanAccount account,
                                            BigDecimal value) {
        if ((account.dnFlags != 0) && (account.dnStateManager != null)) {
            account.dnStateManager.setObjectField(account,
                    6, account.accruedPenalty, value);
            return;
        }
        account.accruedPenalty = value;
        if (account.dnIsDetached()) ((BitSet) account.dnDetachedState[3]).set(6);
    }

    // Field 7, read by wasActivated, equals and hashCode.
    private static String dnGetactivationTransactionKey(
            LoanAccount account) {
        if ((account.dnFlags > 0)
                && (account.dnStateManager != null)
                && (!account.dnStateManager.isLoaded(
                account, 7))) return account.dnStateManager
                .getStringField(account, 7,
                        account.activationTransactionKey);
        if ((account.dnIsDetached())
                && (!((BitSet) account.dnDetachedState[2])
                .get(7)))
            throw new JDODetachedFieldAccessException(
                    "You have just attempted to access field \"activationTransactionKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        return account.activationTransactionKey;
    }

    // Field mediators: go through the state manager when the object is managed, otherwise
    // access the field directly and track loaded/modified flags while detached.

    private static void dnSetactivationTransactionKey(final LoanAccount objPC, final java.lang.String val) {
        // Field 7 write: with a nonzero flag byte and a manager the change goes through
        // setStringField, otherwise it is assigned and marked modified when detached.
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 7, objPC.activationTransactionKey, val);
        else {
            objPC.activationTransactionKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(7);
        }
    }

    // Field 15: the nested ifs apply the same rule, lazy load when managed and not loaded, throw
    // when detached without the field. touch calls this to decide whether to fill the creation
    // date.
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

    // Field 15 write, used by touch and setCreationDate.
    private static void dnSetcreationDate(final LoanAccount objPC, final java.util.Date val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 15, objPC.creationDate, val);
        else {
            objPC.creationDate = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(15);
        }
    }

    // Field 9, behind getApprovedDate and therefore wasApproved.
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

    // Field 9 write, used by setToApproved and setApprovedDate.
    private static void dnSetapprovedDate(final LoanAccount objPC, final java.util.Date val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 9, objPC.approvedDate, val);
        else {
            objPC.approvedDate = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(9);
        }
    }

    // Field 17, one of the ten fields in equals and hashCode.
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

    // Field 17 write; the managed call is split across two lines but follows the usual rule.
    private static void dnSetdefaultFirstRepaymentDueDateOffset(final LoanAccount objPC, final java.lang.Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 17,
                objPC.defaultFirstRepaymentDueDateOffset, val);
        else {
            objPC.defaultFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(17);
        }
    }

    // Field 14, read by getClosedDate.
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

    // Field 14 write, used by setToClosed and reActivate.
    private static void dnSetclosedDate(final LoanAccount objPC, final java.util.Date val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 14, objPC.closedDate, val);
        else {
            objPC.closedDate = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(14);
        }
    }

    // Field 21, behind getFeesBalance and the balance sums.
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

    // Field 21 write.
    private static void dnSetfeesBalance(final LoanAccount objPC, final java.math.BigDecimal val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 21, objPC.feesBalance, val);
        else {
            objPC.feesBalance = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(21);
        }
    }

    // Returns the key field with no lazy load and no detached check, so even a detached copy that
    // did not detach field 20 returns it.
    private static java.lang.String dnGetencodedKey(final LoanAccount objPC) {
        return objPC.encodedKey;
    }

    // Chooses its path by the presence of a state manager alone, ignoring the flag byte, then
    // marks modified bit 20 if the object is detached.
    private static void dnSetencodedKey(final LoanAccount objPC, final java.lang.String val) {
        if (objPC.dnStateManager == null) objPC.encodedKey = val;
        else objPC.dnStateManager.setStringField(objPC, 20, objPC.encodedKey, val);
        if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(20);
    }

    // Field 13, part of equals and hashCode.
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

    // Field 13 write.
    private static void dnSetassignedUserKey(final LoanAccount objPC, final String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 13, objPC.assignedUserKey, val);
        else {
            objPC.assignedUserKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(13);
        }
    }

    // Field 11; interface getter for the assigned branch.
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

    // Field 11 write.
    private static void dnSetassignedBranchKey(final LoanAccount objPC, final java.lang.String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 11, objPC.assignedBranchKey, val);
        else {
            objPC.assignedBranchKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(11);
        }
    }

    // Field 10; starts at 0 on new accounts.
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

    // Field 10 write.
    private static void dnSetarrearsTolerancePeriod(final LoanAccount objPC, final java.lang.Integer val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 10, objPC.arrearsTolerancePeriod, val);
        else {
            objPC.arrearsTolerancePeriod = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(10);
        }
    }

    // Field 12; interface getter for the assigned centre.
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

    // Field 12 write.
    private static void dnSetassignedCentreKey(final LoanAccount objPC, final java.lang.String val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setStringField(objPC, 12, objPC.assignedCentreKey, val);
        else {
            objPC.assignedCentreKey = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(12);
        }
    }

    // Field 16, read twice per call by the two reduce-installments predicates.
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

    // Field 16 write.
    private static void dnSetdecliningBalancePrepaymentRecalculation(final LoanAccount objPC, final DecliningBalancePrepaymentRecalculation val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 16, objPC.decliningBalancePrepaymentRecalculation,
                val);
        else {
            objPC.decliningBalancePrepaymentRecalculation = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(16);
        }
    }

    // Field 18, the most used mediator in the date helpers; a detached copy without the details
    // throws on any disbursement date read.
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

    // Field 18 write, used by createDisbursementDetailsIfRequired and setDisbursementDetails.
    private static void dnSetdisbursementDetails(final LoanAccount objPC, final DisbursementDetails val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 18, objPC.disbursementDetails, val);
        else {
            objPC.disbursementDetails = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(18);
        }
    }

    // Field 19.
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

    // Field 19 write.
    private static void dnSetelementsRecalculationMethod(final LoanAccount objPC, final ElementsRecalculationMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 19, objPC.elementsRecalculationMethod, val);
        else {
            objPC.elementsRecalculationMethod = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(19);
        }
    }

    // Field 8.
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

    // Field 8 write.
    private static void dnSetapplyInterestOnPrepaymentMethod(final LoanAccount objPC, final ApplyInterestOnPrepaymentMethod val) {
        if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) objPC.dnStateManager.setObjectField(objPC, 8, objPC.applyInterestOnPrepaymentMethod, val);
        else {
            objPC.applyInterestOnPrepaymentMethod = val;
            if (objPC.dnIsDetached()) ((BitSet) objPC.dnDetachedState[3]).set(8);
        }
    }
	// Field 22; a null result makes getTotalDue throw when it adds the components.
	private static BigDecimal dnGetfeesDue(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,22))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,22,objPC.feesDue);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(22))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.feesDue;
	}
	// Field 22 write; the detached branch fetches the modified BitSet before setting bit 22.
	private static void dnSetfeesDue(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 22, objPC.feesDue, newVal);
	    }else
	    {
	        objPC.feesDue = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(22);
	        }
	    }
	}
	// Field 23, summed in getTotalPaid.
	private static BigDecimal dnGetfeesPaid(LoanAccount objPC)  {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,23))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,23,objPC.feesPaid);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(23))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"feesPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.feesPaid;
	}
	// Field 23 write.
	private static void dnSetfeesPaid(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 23, objPC.feesPaid, newVal);
	    }else
	    {
	        objPC.feesPaid = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(23);
	        }
	    }
	}
	// Field 24, returned as a raw ArrayList.
	private static ArrayList dnGetfixedDaysOfMonth(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,24))))
	        {
	            return (ArrayList)objPC.dnStateManager.getObjectField(objPC,24,objPC.fixedDaysOfMonth);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(24))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.fixedDaysOfMonth;
	}
	// Field 24 write.
	private static void dnSetfixedDaysOfMonth(LoanAccount objPC, ArrayList newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 24, objPC.fixedDaysOfMonth, newVal);
	    }else
	    {
	        objPC.fixedDaysOfMonth = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(24);
	        }
	    }
	}
	// Collection mediator without the flag byte test: a managed instance asks the manager whenever
	// field 25 is not loaded. A detached copy throws only if funds was neither detached nor
	// assigned since, so calling setFunds on a detached copy makes later reads legal.
	private static List dnGetfunds(LoanAccount objPC) {
	        if((objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,25))))
	        {
	            return (List)objPC.dnStateManager.getObjectField(objPC,25,objPC.funds);
	        }
	        if((objPC.dnIsDetached()) && ((!(((BitSet)objPC.dnDetachedState[2]).get(25))) && (!(((BitSet)objPC.dnDetachedState[3]).get(25)))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"funds\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.funds;
	}
	// Path chosen by the presence of a state manager alone; modified bit 25 is raised whenever the
	// object is detached.
	private static void dnSetfunds(LoanAccount objPC, List newVal)
	{
	    if(objPC.dnStateManager == null){
	        objPC.funds = newVal;
	    }else
	    {
	        objPC.dnStateManager.setObjectField(objPC, 25, objPC.funds, newVal);
	    }
	    if(objPC.dnIsDetached())
	    {
	        BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	        bitSet.set(25);
	    }
	}
	// Field 26, becomes numGraceInstallments in getLoanParameters.
	private static Integer dnGetgracePeriod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,26))))
	        {
	            return (Integer)objPC.dnStateManager.getObjectField(objPC,26,objPC.gracePeriod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(26))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.gracePeriod;
	}
	// Field 26 write.
	private static void dnSetgracePeriod(LoanAccount objPC, Integer newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 26, objPC.gracePeriod, newVal);
	    }else
	    {
	        objPC.gracePeriod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(26);
	        }
	    }
	}
	// Field 27.
	private static GracePeriodType dnGetgracePeriodType(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,27))))
	        {
	            return (GracePeriodType)objPC.dnStateManager.getObjectField(objPC,27,objPC.gracePeriodType);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(27))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.gracePeriodType;
	}
	// Field 27 write.
	private static void dnSetgracePeriodType(LoanAccount objPC, GracePeriodType newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 27, objPC.gracePeriodType, newVal);
	    }else
	    {
	        objPC.gracePeriodType = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(27);
	        }
	    }
	}
	// Same rule as funds for field 28: no flag byte test, and a detached copy may read guarantees
	// it assigned after detaching.
	private static List dnGetguarantees(LoanAccount objPC) {
	        if((objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,28))))
	        {
	            return (List)objPC.dnStateManager.getObjectField(objPC,28,objPC.guarantees);
	        }
	        if((objPC.dnIsDetached()) && ((!(((BitSet)objPC.dnDetachedState[2]).get(28))) && (!(((BitSet)objPC.dnDetachedState[3]).get(28)))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"guarantees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.guarantees;
	}
	// Field 28 write; path by state manager presence, modified bit raised when detached.
	private static void dnSetguarantees(LoanAccount objPC, List newVal)
	{
	    if(objPC.dnStateManager == null){
	        objPC.guarantees = newVal;
	    }else
	    {
	        objPC.dnStateManager.setObjectField(objPC, 28, objPC.guarantees, newVal);
	    }
	    if(objPC.dnIsDetached())
	    {
	        BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	        bitSet.set(28);
	    }
	}
	// Field 29, the only primitive field, read through getBooleanField.
	private static boolean dnGethasCustomSchedule(LoanAccount objPC){
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,29))))
	        {
	            return objPC.dnStateManager.getBooleanField(objPC,29,objPC.hasCustomSchedule);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(29))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"hasCustomSchedule\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.hasCustomSchedule;
	}
	// Field 29 write through setBooleanField when managed.
	private static void dnSethasCustomSchedule(LoanAccount objPC, boolean newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setBooleanField(objPC, 29, objPC.hasCustomSchedule, newVal);
	    }else
	    {
	        objPC.hasCustomSchedule = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(29);
	        }
	    }
	}
	// Field 30, the business id behind getId, getSearchName and equals.
	private static String dnGetid(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,30))))
	        {
	            return objPC.dnStateManager.getStringField(objPC,30,objPC.id);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(30))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.id;
	}
	// Field 30 write; the constructor taking an id bypasses this.
	private static void dnSetid(LoanAccount objPC, String newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setStringField(objPC, 30, objPC.id, newVal);
	    }else
	    {
	        objPC.id = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(30);
	        }
	    }
	}
	// Field 31, null-guarded by hasInterestAppliedMethod.
	private static InterestApplicationMethod dnGetinterestApplicationMethod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,31))))
	        {
	            return (InterestApplicationMethod)objPC.dnStateManager.getObjectField(objPC,31,objPC.interestApplicationMethod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(31))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestApplicationMethod;
	}
	// Field 31 write.
	private static void dnSetinterestApplicationMethod(LoanAccount objPC, InterestApplicationMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 31, objPC.interestApplicationMethod, newVal);
	    }else
	    {
	        objPC.interestApplicationMethod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(31);
	        }
	    }
	}
	// Field 32, behind getInterestBalance and the balance sums.
	private static BigDecimal dnGetinterestBalance(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,32))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,32,objPC.interestBalance);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(32))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestBalance;
	}
	// Field 32 write.
	private static void dnSetinterestBalance(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 32, objPC.interestBalance, newVal);
	    }else
	    {
	        objPC.interestBalance = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(32);
	        }
	    }
	}
	// Field 33, dereferenced by hasCompoundingInterest.
	private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,33))))
	        {
	            return (InterestBalanceCalculationMethod)objPC.dnStateManager.getObjectField(objPC,33,objPC.interestBalanceCalculationMethod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(33))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestBalanceCalculationMethod;
	}
	// Field 33 write.
	private static void dnSetinterestBalanceCalculationMethod(LoanAccount objPC, InterestBalanceCalculationMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 33, objPC.interestBalanceCalculationMethod, newVal);
	    }else
	    {
	        objPC.interestBalanceCalculationMethod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(33);
	        }
	    }
	}
	// Field 34.
	private static InterestCalculationMethod dnGetinterestCalculationMethod(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,34))))
	        {
	            return (InterestCalculationMethod)objPC.dnStateManager.getObjectField(objPC,34,objPC.interestCalculationMethod);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(34))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestCalculationMethod;
	}
	// Field 34 write.
	private static void dnSetinterestCalculationMethod(LoanAccount objPC, InterestCalculationMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 34, objPC.interestCalculationMethod, newVal);
	    }else
	    {
	        objPC.interestCalculationMethod = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(34);
	        }
	    }
	}
	// Field 35, also the source for getInterestChargeFrequencySettings.
	private static InterestChargeFrequencyMethod dnGetinterestChargeFrequency(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,35))))
	        {
	            return (InterestChargeFrequencyMethod)objPC.dnStateManager.getObjectField(objPC,35,objPC.interestChargeFrequency);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(35))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestChargeFrequency\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestChargeFrequency;
	}
	// Field 35 write.
	private static void dnSetinterestChargeFrequency(LoanAccount objPC, InterestChargeFrequencyMethod newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 35, objPC.interestChargeFrequency, newVal);
	    }else
	    {
	        objPC.interestChargeFrequency = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(35);
	        }
	    }
	}
	// Field 36.
	private static BigDecimal dnGetinterestCommission(LoanAccount objPC) {
	        if((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!(objPC.dnStateManager.isLoaded(objPC,36))))
	        {
	            return (BigDecimal)objPC.dnStateManager.getObjectField(objPC,36,objPC.interestCommission);
	        }
	        if((objPC.dnIsDetached()) && (!(((BitSet)objPC.dnDetachedState[2]).get(36))))
	        {
	            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestCommission\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
	        }
	        return objPC.interestCommission;
	}
	// Field 36 write.
	private static void dnSetinterestCommission(LoanAccount objPC, BigDecimal newVal)
	{
	    if(objPC.dnFlags != 0 && objPC.dnStateManager != null){
	        objPC.dnStateManager.setObjectField(objPC, 36, objPC.interestCommission, newVal);
	    }else
	    {
	        objPC.interestCommission = newVal;
	        if(objPC.dnIsDetached())
	        {
	            BitSet bitSet = (BitSet)objPC.dnDetachedState[3];
	            bitSet.set(36);
	        }
	    }
	}

    // Persistence accessors; the numbers are the fields' absolute indices in the class's persistent field list.
    private static BigDecimal dnGetinterestDue(LoanAccount objPC) {
        // Field 37, summed in getTotalDue.
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 37)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 37, objPC.interestDue);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(37)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestDue;
    }
    // Field 37 write.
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
    // Field 38, summed in getTotalPaid.
    private static BigDecimal dnGetinterestPaid(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 38)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 38, objPC.interestPaid);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(38)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestPaid;
    }
    // Field 38 write.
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
    // Field 39, the rate handed to LoanParameters.
    private static BigDecimal dnGetinterestRate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 39)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 39, objPC.interestRate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(39)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRate;
    }
    // Field 39 write.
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
    // Field 40.
    private static Integer dnGetinterestRateReviewCount(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 40)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 40, objPC.interestRateReviewCount);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(40)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewCount;
    }
    // Field 40 write.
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
    // Field 41.
    private static InterestRateReviewUnit dnGetinterestRateReviewUnit(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 41)) {
            return (InterestRateReviewUnit) objPC.dnStateManager.getObjectField(objPC, 41, objPC.interestRateReviewUnit);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(41)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateReviewUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateReviewUnit;
    }
    // Field 41 write.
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
    // Field 42, compared by hasFixedInterestSource.
    private static InterestRateSource dnGetinterestRateSource(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 42)) {
            return (InterestRateSource) objPC.dnStateManager.getObjectField(objPC, 42, objPC.interestRateSource);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(42)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestRateSource\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestRateSource;
    }
    // Field 42 write.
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
    // Field 43, passed to LoanParameters as the spread.
    private static BigDecimal dnGetinterestSpread(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 43)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 43, objPC.interestSpread);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(43)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"interestSpread\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.interestSpread;
    }
    // Field 43 write.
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
    // Field 44.
    private static Date dnGetlastAccountAppraisalDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 44)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 44, objPC.lastAccountAppraisalDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(44)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastAccountAppraisalDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastAccountAppraisalDate;
    }
    // Field 44 write.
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
    // Field 45.
    private static Date dnGetlastInterestAppliedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 45)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 45, objPC.lastInterestAppliedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(45)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestAppliedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestAppliedDate;
    }
    // Field 45 write.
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
    // Field 46.
    private static Date dnGetlastInterestReviewDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 46)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 46, objPC.lastInterestReviewDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(46)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastInterestReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastInterestReviewDate;
    }
    // Field 46 write.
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
    // Field 47, the lock date.
    private static Date dnGetlastLockedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 47)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 47, objPC.lastLockedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(47)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastLockedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastLockedDate;
    }
    // Field 47 write, cleared by setToUnlocked.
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
    // Field 48, part of equals and hashCode.
    private static Date dnGetlastModifiedDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 48)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 48, objPC.lastModifiedDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(48)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastModifiedDate;
    }
    // Field 48 write, used by touch on every call.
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
    // Field 49.
    private static Date dnGetlastSetToArrearsDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 49)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 49, objPC.lastSetToArrearsDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(49)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastSetToArrearsDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastSetToArrearsDate;
    }
    // Field 49 write, used by setToInArrears.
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
    // Field 50.
    private static Date dnGetlastTaxRateReviewDate(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 50)) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 50, objPC.lastTaxRateReviewDate);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(50)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"lastTaxRateReviewDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.lastTaxRateReviewDate;
    }
    // Field 50 write.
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
    // Field 51.
    private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod(LoanAccount objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 51)) {
            return (LatePaymentRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 51, objPC.latePaymentsRecalculationMethod);
        }
        if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(51)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.latePaymentsRecalculationMethod;
    }
    // Field 51 write.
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

    // Field 52, also part of equals and hashCode and checked by hasLineOfCredit.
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

    // Field 52 write through setStringField when managed.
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

    // Field 53, the requested or approved amount behind getLoanAmount.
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

    // Field 53 write.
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

    // Same rule as the collection fields for field 54: no flag byte test, and a detached copy may
    // read a loanGroup it assigned after detaching.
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

    // Field 54 write; path chosen by state manager presence alone.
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

    // Field 55, shared by getLoanName, getName and getSearchName.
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

    // Field 55 write.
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

    // Field 56.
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

    // Field 56 write.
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

    // Field 57, the locked operations list.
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

    // Field 57 write, also used by the lock and unlock helpers.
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

    // Field 58 follows the collection rule: no flag byte test, and a detached copy may read a
    // migration event assigned after detaching.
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

    // Field 58 write; path by state manager presence, modified bit raised when detached.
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

    // Field 59; getNotes and hasNotes read it.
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

    // Field 59 write.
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

    // Field 60.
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

    // Field 60 write.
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

    // Field 61, behind getPenaltyBalance and the balance sums.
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

    // Field 61 write.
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

    // Field 62, summed in getTotalDue.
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

    // Field 62 write.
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

    // Field 63, summed in getTotalPaid.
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

    // Field 63 write.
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

    // Field 64.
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

    // Field 64 write.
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

    // Field 65.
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

    // Field 65 write.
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

    // Field 66, read by getPrincipalBalance, getTopUpAmount and hasPositivePrincipalBalance.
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

    // Field 66 write.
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

    // Field 67, summed in getTotalDue.
    @SuppressWarnings("all")
    private static BigDecimal dnGetprincipalDue(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 67)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 67, obj.principalDue);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(67)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalDue\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.principalDue;
    }

    // Field 67 write.
    @SuppressWarnings("all")
    private static void dnSetprincipalDue(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 67, obj.principalDue, val);
        } else {
            obj.principalDue = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(67);
            }
        }
    }

    // Field 68, summed in getTotalPaid.
    @SuppressWarnings("all")
    private static BigDecimal dnGetprincipalPaid(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 68)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 68, obj.principalPaid);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(68)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaid\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.principalPaid;
    }

    // Field 68 write.
    @SuppressWarnings("all")
    private static void dnSetprincipalPaid(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 68, obj.principalPaid, val);
        } else {
            obj.principalPaid = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(68);
            }
        }
    }

    // Field 69, a dependent child loaded with the default group.
    @SuppressWarnings("all")
    private static PrincipalPaymentAccountSettings dnGetprincipalPaymentSettings(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 69)) {
            return (PrincipalPaymentAccountSettings) obj.dnStateManager.getObjectField(obj, 69, obj.principalPaymentSettings);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(69)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.principalPaymentSettings;
    }

    // Field 69 write.
    @SuppressWarnings("all")
    private static void dnSetprincipalPaymentSettings(LoanAccount obj, PrincipalPaymentAccountSettings val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 69, obj.principalPaymentSettings, val);
        } else {
            obj.principalPaymentSettings = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(69);
            }
        }
    }

    // Field 70.
    @SuppressWarnings("all")
    private static Integer dnGetprincipalRepaymentInterval(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 70)) {
            return (Integer) obj.dnStateManager.getObjectField(obj, 70, obj.principalRepaymentInterval);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(70)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalRepaymentInterval\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.principalRepaymentInterval;
    }

    // Field 70 write.
    @SuppressWarnings("all")
    private static void dnSetprincipalRepaymentInterval(LoanAccount obj, Integer val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 70, obj.principalRepaymentInterval, val);
        } else {
            obj.principalRepaymentInterval = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(70);
            }
        }
    }

    // Field 71.
    @SuppressWarnings("all")
    private static String dnGetproductTypeKey(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 71)) {
            return obj.dnStateManager.getStringField(obj, 71, obj.productTypeKey);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(71)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productTypeKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.productTypeKey;
    }

    // Field 71 write.
    @SuppressWarnings("all")
    private static void dnSetproductTypeKey(LoanAccount obj, String val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setStringField(obj, 71, obj.productTypeKey, val);
        } else {
            obj.productTypeKey = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(71);
            }
        }
    }

    // Field 72, the installment count given to LoanParameters.
    @SuppressWarnings("all")
    private static Integer dnGetrepaymentInstallments(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 72)) {
            return (Integer) obj.dnStateManager.getObjectField(obj, 72, obj.repaymentInstallments);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(72)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.repaymentInstallments;
    }

    // Field 72 write.
    @SuppressWarnings("all")
    private static void dnSetrepaymentInstallments(LoanAccount obj, Integer val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 72, obj.repaymentInstallments, val);
        } else {
            obj.repaymentInstallments = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(72);
            }
        }
    }

    // Field 73, read both by getLoanParameters and by the INTERVAL schedule parameters.
    @SuppressWarnings("all")
    private static Integer dnGetrepaymentPeriodCount(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 73)) {
            return (Integer) obj.dnStateManager.getObjectField(obj, 73, obj.repaymentPeriodCount);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(73)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodCount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.repaymentPeriodCount;
    }

    // Field 73 write.
    @SuppressWarnings("all")
    private static void dnSetrepaymentPeriodCount(LoanAccount obj, Integer val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 73, obj.repaymentPeriodCount, val);
        } else {
            obj.repaymentPeriodCount = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(73);
            }
        }
    }

    // Field 74, the nested enum unit.
    @SuppressWarnings("all")
    private static RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 74)) {
            return (RepaymentPeriodUnit) obj.dnStateManager.getObjectField(obj, 74, obj.repaymentPeriodUnit);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(74)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.repaymentPeriodUnit;
    }

    // Field 74 write.
    @SuppressWarnings("all")
    private static void dnSetrepaymentPeriodUnit(LoanAccount obj, RepaymentPeriodUnit val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 74, obj.repaymentPeriodUnit, val);
        } else {
            obj.repaymentPeriodUnit = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(74);
            }
        }
    }

    // Field 75, read by isDynamic and isFixed.
    @SuppressWarnings("all")
    private static RepaymentScheduleMethod dnGetrepaymentScheduleMethod(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 75)) {
            return (RepaymentScheduleMethod) obj.dnStateManager.getObjectField(obj, 75, obj.repaymentScheduleMethod);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(75)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.repaymentScheduleMethod;
    }

    // Field 75 write.
    @SuppressWarnings("all")
    private static void dnSetrepaymentScheduleMethod(LoanAccount obj, RepaymentScheduleMethod val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 75, obj.repaymentScheduleMethod, val);
        } else {
            obj.repaymentScheduleMethod = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(75);
            }
        }
    }

    // Field 76.
    @SuppressWarnings("all")
    private static String dnGetrescheduledAccountKey(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 76)) {
            return obj.dnStateManager.getStringField(obj, 76, obj.rescheduledAccountKey);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(76)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"rescheduledAccountKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.rescheduledAccountKey;
    }

    // Field 76 write.
    @SuppressWarnings("all")
    private static void dnSetrescheduledAccountKey(LoanAccount obj, String val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setStringField(obj, 76, obj.rescheduledAccountKey, val);
        } else {
            obj.rescheduledAccountKey = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(76);
            }
        }
    }

    // Field 77; a null value here makes getRepaymentScheduleParameters throw from its switch.
    @SuppressWarnings("all")
    private static ScheduleDueDatesMethod dnGetscheduleDueDatesMethod(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 77)) {
            return (ScheduleDueDatesMethod) obj.dnStateManager.getObjectField(obj, 77, obj.scheduleDueDatesMethod);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(77)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.scheduleDueDatesMethod;
    }

    // Field 77 write.
    @SuppressWarnings("all")
    private static void dnSetscheduleDueDatesMethod(LoanAccount obj, ScheduleDueDatesMethod val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 77, obj.scheduleDueDatesMethod, val);
        } else {
            obj.scheduleDueDatesMethod = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(77);
            }
        }
    }

    // Field 78.
    @SuppressWarnings("all")
    private static ShortMonthHandlingMethod dnGetshortMonthHandlingMethod(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 78)) {
            return (ShortMonthHandlingMethod) obj.dnStateManager.getObjectField(obj, 78, obj.shortMonthHandlingMethod);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(78)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.shortMonthHandlingMethod;
    }

    // Field 78 write.
    @SuppressWarnings("all")
    private static void dnSetshortMonthHandlingMethod(LoanAccount obj, ShortMonthHandlingMethod val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 78, obj.shortMonthHandlingMethod, val);
        } else {
            obj.shortMonthHandlingMethod = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(78);
            }
        }
    }

    // Field 79.
    @SuppressWarnings("all")
    private static BigDecimal dnGettaxRate(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 79)) {
            return (BigDecimal) obj.dnStateManager.getObjectField(obj, 79, obj.taxRate);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(79)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.taxRate;
    }

    // Field 79 write.
    @SuppressWarnings("all")
    private static void dnSettaxRate(LoanAccount obj, BigDecimal val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 79, obj.taxRate, val);
        } else {
            obj.taxRate = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(79);
            }
        }
    }

    // Field 80, the last managed field; the cast to List of LoanTranche is unchecked, so element
    // types are not verified at run time.
    @SuppressWarnings("all")
    private static List<LoanTranche> dnGettranches(LoanAccount obj) {
        if (obj.dnFlags > 0 && obj.dnStateManager != null && !obj.dnStateManager.isLoaded(obj, 80)) {
            return (List<LoanTranche>) obj.dnStateManager.getObjectField(obj, 80, obj.tranches);
        }
        if (obj.dnIsDetached() && !((BitSet) obj.dnDetachedState[2]).get(80)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"tranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return obj.tranches;
    }

    // Field 80 write, used by setTranches.
    @SuppressWarnings("all")
    private static void dnSettranches(LoanAccount obj, List<LoanTranche> val) {
        if (obj.dnFlags != 0 && obj.dnStateManager != null) {
            obj.dnStateManager.setObjectField(obj, 80, obj.tranches, val);
        } else {
            obj.tranches = val;
            if (obj.dnIsDetached()) {
                ((BitSet) obj.dnDetachedState[3]).set(80);
            }
        }
    }

}

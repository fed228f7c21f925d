/*
 * Models one loan product as a JDO entity that can be persisted, cached and detached. It holds the
 * product's amount, instalment, grace and penalty ranges, its schedule and interest methods, and
 * its fees, taxes, linking and security settings. Public getters and setters reach stored fields
 * through private static dnGet/dnSet accessors. These defer to an attached DataNucleus
 * StateManager, or else use the field directly and check or record detached fields. Derived checks
 * such as isCollateralEnabled or getRepaymentScheduleParameters combine those accessors with
 * shared helpers. Field numbers 0 to 82 are positions in dnFieldNames, and the type and flag
 * tables, the replace, provide and copy switches and the accessors must all agree on them.
 */
package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounting.shared.util.ProductUtils;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.FunderInterestCommissionAllocationType;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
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
import javax.jdo.annotations.Join;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.NullValue;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

/**
 * Loan product model.
 */
@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = @Persistent(name = "templates")) })
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product,
        ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    // Java serialization compares this value with the one recorded in a stream. Changing it makes
    // instances written under the old value fail to deserialize.
    private static final long serialVersionUID = -7893518507314852727L;

    // Defaults
    public static final LoanProductType DEFAULT_LOAN_PRODUCT_TYPE = LoanProductType.FIXED_TERM_LOAN;

    // Field initializer of repaymentReschedulingMethod. A product created with new, including the
    // prototype built in the static block, starts with next-working-day rescheduling until a
    // setter or the state manager replaces it.
    public static final RepaymentReschedulingMethod DEFAULT_REPAYMENT_RESCHEDULING_METHOD = RepaymentReschedulingMethod.NEXT_WORKING_DAY;

    // Field initializer of markInstallmentsAsPaidMethod. A product loaded from the store gets its
    // stored value through dnReplaceField, which overwrites this default after construction.
    public static final MarkInstallmentsAsPaidMethod DEFAULT_MARK_INSTALLMENTS_AS_PAID_METHOD = MarkInstallmentsAsPaidMethod.ALL_DUE_AMOUNTS_PAID;

    // Initial value of interestBalanceCalculationMethod. dnNewInstance builds instances with the
    // no-arg constructor, so this default is present before the state manager replaces loaded
    // fields.
    public static final InterestBalanceCalculationMethod DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD = InterestBalanceCalculationMethod.PRINCIPAL_ONLY;

    // by default we do not support multiple disbursement tranches
    public static final Integer DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES = 1;

    // by default no dormancy period is configured
    public static final int DEFAULT_DORMANCY_PERIOD_DAYS = 0;

    /**
     * The encoded key of the entity, generated by the persistence framework.
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    /**
     * The user visible identifier of the loan product.
     */
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    /** The date and time of LoanProduct creation. */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date creationDate;

    /** The date and time of LoanProduct last modification. */
    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date lastModifiedDate;

    /**
     * The name of the loan product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String productName;

    /**
     * The description associated with the loan product.
     */
    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String productDescription;

    /**
     * The loan product type.
     *
     * @see LoanProductType
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;

    /**
     * The default amount that this product allows to be borrowed.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal defaultLoanAmount;

    /**
     * The minimum amount that this product allows to be borrowed.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
    private BigDecimal minLoanAmount;

    /**
     * The maximum amount that this product allows to be borrowed.
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal maxLoanAmount;

    /**
     * The maximum number of tranches allowed when disbursing a loan
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
    private Integer maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;

    /**
     * The ID Generator type. Default is random pattern.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;

    /**
     * The loan ID pattern.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";

    /**
     * The account initial state.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCOUNT_INITIAL_STATE)
    private AccountState accountInitialState = AccountState.PENDING_APPROVAL;

    /**
     * The activated status of the loan product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    private Boolean activated = false;

    /**
     * The repayment schedule method.
     * 
     * @see RepaymentScheduleMethod
     */
    @Persistent
    private RepaymentScheduleMethod repaymentScheduleMethod = RepaymentScheduleMethod.FIXED;

    /**
     * The scheduled due dates method.
     * 
     * @see ScheduleDueDatesMethod
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_METHODOLOGY)
    private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;

    /**
     * The default number of repayment periods for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer defaultRepaymentPeriodCount;

    /**
     * The repayment period unit type.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    /**
     * The list of the fixed days of the month for the loans
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /**
     * The type of method that is being used when a day of a month is greater than the
     * current month's length
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.SHORT_MONTH_HANDLING_METHOD)
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /**
     * The default number of instalments for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer defaultNumInstallments;

    /**
     * The minimum number of instalments for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
    private Integer minNumInstallments;

    /**
     * The maximum number of instalments for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer maxNumInstallments;

    /**
     * The default grace period for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;

    /**
     * The minimum grace period for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_GRACE)
    private Integer minGracePeriod;

    /**
     * The maximum grace period for loans.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;

    /**
     * The grace period type of the loan product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
    private GracePeriodType gracePeriodType = GracePeriodType.NONE;

    /**
     * The number of repayment periods between principal repayments.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_PRINCIPAL_REPAYMENT_INTERVAL)
    private Integer defaultPrincipalRepaymentInterval;

    /**
     * Default due date offset for the first installment. Given in days
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_FIRST_REPAYMENT_OFFSET)
    private Integer defaultFirstRepaymentDueDateOffset;

    /**
     * Minimum due date offset for the first installment. Given in days
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_FIRST_REPAYMENT_OFFSET)
    private Integer minFirstRepaymentDueDateOffset;

    /**
     * Maximum due date offset for the first installment. Given in days
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_FIRST_REPAYMENT_OFFSET)
    private Integer maxFirstRepaymentDueDateOffset;

    /**
     * The rounding repayment schedule method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ROUNDING_REPAYMENT_SCHEDULE_METHOD)
    private RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod = RoundingRepaymentScheduleMethod.ROUND_REMAINDER_INTO_LAST_REPAYMENT;

    /**
     * The repayment currency rounding method
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_CURRENCY_ROUNDING)
    private RepaymentCurrencyRounding repaymentCurrencyRounding = RepaymentCurrencyRounding.NO_ROUNDING;

    /**
     * The repayment elements rounding method
     */
    @Persistent
    private RepaymentElementsRoundingMethod repaymentElementsRoundingMethod = RepaymentElementsRoundingMethod.NO_ROUNDING;

    /**
     * The payment method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PAYMENT_METHOD)
    private PaymentMethod paymentMethod = PaymentMethod.HORIZONTAL;

    /**
     * The amortization method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AMORTIZATION_METHOD)
    private AmortizationMethod amortizationMethod = AmortizationMethod.STANDARD_PAYMENTS;

    /**
     * How to adjust the loan account when the client prepays while the loan is using
     * a declining balance amortization.
     * 
     * @see DecliningBalancePrepaymentRecalculation
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DECLINING_BALANCE_PREPAYMENT_RECALCULATION)
    private DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation = DecliningBalancePrepaymentRecalculation.NO_RECALCULATION;

    /**
     * How to adjust the loan account when the client pays after the due date/overdue
     * 
     * @see LatePaymentRecalculationMethod
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LATE_PAYMENTS_RECALCULATION_METHOD)
    private LatePaymentRecalculationMethod latePaymentsRecalculationMethod = LatePaymentRecalculationMethod.INCREASE_OVERDUE_INSTALLMENTS;

    /**
     * The elements recalculation method.
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    /**
     * Whether prepayments are accepted.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.PREPAYMENT_ACCEPTANCE)
    private PrepaymentAcceptance prepaymentAcceptance = PrepaymentAcceptance.ACCEPT_PREPAYMENTS;

    /**
     * How to accept future repayments.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FUTURE_PAYMENTS_ACCEPTANCE)
    private FuturePaymentsMethod futurePaymentsAcceptance = FuturePaymentsMethod.NO_FUTURE_PAYMENTS;

    /**
     * Specifies the method for marking installments to be flagged as PAID.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MARK_INSTALLMENTS_AS_PAID)
    private MarkInstallmentsAsPaidMethod markInstallmentsAsPaidMethod = DEFAULT_MARK_INSTALLMENTS_AS_PAID_METHOD;

    /**
     * Specifies the method to apply interest on prepayment.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.APPLY_INTEREST_ON_PREPAYMENT)
    private ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod;

    /**
     * The order of repayment allocation.
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.REPAYMENT_ALLOCATION_ORDER)
    private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

    /**
     * The default interest settings for this product.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "INTERESTRATESETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "INTERESTPRODUCTSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "INTERESTRATESETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.INTEREST_RATE_SETTINGS)
    private InterestProductSettings interestRateSettings = null;

    /**
     * The interest calculation method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_CALCULATION_METHOD)
    private InterestCalculationMethod interestCalculationMethod;

    /**
     * The interest balance calculation method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_BALANCE_CALCULATION_METHOD)
    private InterestBalanceCalculationMethod interestBalanceCalculationMethod = DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD;

    /**
     * The interest application method.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.INTEREST_APPLICATION_METHOD)
    private InterestApplicationMethod interestApplicationMethod = InterestApplicationMethod.ON_DISBURSEMENT;

    /**
     * Number of days in a year
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DAYS_IN_YEAR)
    private DaysInYearMethod daysInYear = DaysInYearMethod.ACTUAL_365_FIXED;

    /**
     * Sets the way in which the number of days for the first repayment's
     * interests are calculated
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.FIRST_REPAYMENT_INTEREST_CALCULATION)
    private RepaymentInteresDaysCountMethod scheduleInterestDaysCountMethod = null;

    /**
     * The default late penalty rate.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.DEFAULT_PENALTY_RATE)
    private BigDecimal defaultPenaltyRate;

    /**
     * The minimum late penalty rate.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MIN_PENALTY_RATE)
    private BigDecimal minPenaltyRate;

    /**
     * The maximum late penalty rate.
     */
    @Persistent
    @Column(length = 50, scale = 20)
    @CaptureChanges(field = FieldChangeName.MAX_PENALTY_RATE)
    private BigDecimal maxPenaltyRate;

    /**
     * The penalty calculation method to be used, default being no penalties
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PENALTY_CALCULATION_METHOD)
    private LoanPenaltyCalculationMethod loanPenaltyCalculationMethod = LoanPenaltyCalculationMethod.NONE;

    /**
     * The number of grace period days before penalties are applied to installments of this type of loan product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PENALTY_TOLERANCE_PERIOD)
    private Integer loanPenaltyGracePeriod = 0;

    /**
     * The arrears settings of this product.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "FK_LOANPRODUCT_PRODUCTARREARSSETTINGS_ARREARSSETTINGS", deleteAction = ForeignKeyAction.CASCADE, table = "PRODUCTARREARSSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "ARREARSSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.ARREARS_SETTINGS)
    private ProductArrearsSettings arrearsSettings = null;

    /**
     * The list of predefined fees for loans using this product.
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_FEES)
    private List<PredefinedFee> loanFees = null;

    /**
     * The setting about allowing users to add/edit arbitrary fees
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ALLOW_ARBITRARY_FEES)
    private boolean allowArbitraryFees = false;

    /**
     * The setting about what accounting methodology to be used for this product
     */
    @CaptureChanges(field = FieldChangeName.ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private AccountingMethod accountingMethod = AccountingMethod.NONE;

    /**
     * The list of GL accounting rules set for loans using this product
     */
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_RULES, dynamicFieldName = true)
    @NotPersistent
    private List<GLAccountingRule> loanProductRules = new ArrayList<GLAccountingRule>();

    /**
     * Holds the default repayment rescheduling method
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENTS_RESCHEDULING_METHOD)
    private RepaymentReschedulingMethod repaymentReschedulingMethod = LoanProduct.DEFAULT_REPAYMENT_RESCHEDULING_METHOD;

    /**
     * This is the method used for posting Interest accrued GL accounting entries
     */
    @CaptureChanges(field = FieldChangeName.INTEREST_ACCRUED_ACCOUNTING_METHODOLOGY)
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 256)
    private InterestAccruedAccountingMethod interestAccruedAccountingMethod = InterestAccruedAccountingMethod.NONE;

    /**
     * Controls if this product supports linking of accounts.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCOUNT_LINKING_STATE)
    private boolean accountLinkingEnabled = false;

    /**
     * The linkable savings product encodedKey.
     */
    @ForeignKey(name = "LOANPRODUCT_FK2", deleteAction = ForeignKeyAction.NULL, table = "SAVINGSPRODUCT", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.LINKED_SAVINGS_PRODUCT)
    private String linkableSavingsProductKey = null;

    /**
     * Whether accounts are linked automatically.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AUTO_LINK_ACCOUNTS)
    private boolean autoLinkAccounts = false;

    /**
     * Whether linked accounts are created automatically.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.AUTO_CREATE_LINK_ACCOUNTS)
    private boolean autoCreateLinkedAccounts = false;

    /**
     * Variable used to control how repayments for loans using this product
     * will be made.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.SETTLEMENT_OPTIONS)
    private SettlementOptions settlementOptions = SettlementOptions.FULL_DUE_AMOUNTS;

    /**
     * The list of Repayment Schedule Edit Options that can be performed on this product
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.REPAYMENT_SCHEDULE_EDIT_OPTION)
    private List<RepaymentScheduleEditOption> repaymentScheduleEditOptions = new ArrayList<RepaymentScheduleEditOption>();

    /**
     * Controls if taxes on interest should be calculated for this product
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.TAXES_ENABLED)
    private boolean taxesOnInterestEnabled = false;

    /**
     * Controls if taxes on fees should be calculated for this product
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.TAXES_ON_FEES_ENABLED)
    private boolean taxesOnFeesEnabled = false;

    /**
     * Controls if taxes on penalties should be calculated for this product
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.TAXES_ON_PENALTY_ENABLED)
    private boolean taxesOnPenaltyEnabled = false;

    /**
     * The key of the index rate source used for taxes.
     */
    @ForeignKey(name = "LOANPRODUCT_FK3", deleteAction = ForeignKeyAction.RESTRICT, table = "INDEXRATESOURCE", columns = { @Column(name = "ENCODEDKEY") })
    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.TAX_SOURCE)
    private String taxSourceKey;

    // Declared without an initializer, so it stays null until set. hasExclusiveTaxesEnabled reads
    // it only after isTaxesOnFeesEnabled returns true, because && stops at a false left operand.
    @Persistent
    @CaptureChanges(field = FieldChangeName.TAX_CALCULATION_METHOD)
    private TaxCalculationMethod taxCalculationMethod;

    // No initializer, so a new product starts with null here. Null is the value that turns
    // automatic dormant closing off, because isAutomaticallyCloseDormantAccounts tests this field
    // for null and nothing else.
    @Persistent
    @CaptureChanges(field = FieldChangeName.DORMANCY_PERIOD_DAYS)
    private Integer dormancyPeriodDays;

    // period in days used for locking accounts in arrears
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOCK_ARREARS_ACCOUNTS_PERIOD_DAYS)
    private Integer lockPeriodDays;

    /**
     * The percentage of the principal that caps the outstanding interest, fees and penalties balance.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.CAP_INTEREST_FEES_PENALTIES_PERCENTAGE)
    private BigDecimal cappingBalanceConstraint;

    // Under JDO, NullValue.EXCEPTION makes the store reject a null in this field when the object
    // is written. The setter still accepts null in memory, so keep the OPTIONAL default or another
    // real value before persisting.
    @Persistent(nullValue = NullValue.EXCEPTION)
    @CaptureChanges(field = FieldChangeName.LINE_OF_CREDIT_METHOD)
    private LineOfCreditRequirement lineOfCreditRequirement = LineOfCreditRequirement.OPTIONAL;

    // Stored in the DOCUMENTTEMPLATEMAPPING join table, with PARENTKEY pointing back to this
    // product, TEMPLATEKEY naming the template and INDEX keeping list order. The field is outside
    // the default fetch group, so the class-level "templates" fetch group or an access loads it.
    // Its accessors follow different rules from the other fields.
    @Persistent(table = "DOCUMENTTEMPLATEMAPPING")
    @Join(column = "PARENTKEY")
    @Element(dependent = "true", column = "TEMPLATEKEY")
    @Order(column = "INDEX")
    private List<DocumentTemplate> templates = new ArrayList<>();

    /**
     * The product security settings defined on this product.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name = "PRODUCTSECURITYSETTINGS_FK", deleteAction = ForeignKeyAction.RESTRICT, table = "PRODUCTSECURITYSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "PRODUCTSECURITYSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.PRODUCT_SECURITY_SETTINGS)
    private ProductSecuritySettings productSecuritySettings = null;

    /**
     * The principal payment product settings defined on this product.
     */
    @Persistent(defaultFetchGroup = "true", dependent = "true")
    @ForeignKey(name =
            "FK_LOANPRODUCT_PRINCIPALPAYMENTPRODUCTSETTINGS_SETTINGSKEY",
            deleteAction = ForeignKeyAction.RESTRICT, table =
                    "PRINCIPALPAYMENTPRODUCTSETTINGS", columns = { @Column(name = "ENCODEDKEY") })
    @Column(jdbcType = "VARCHAR", length = 32, name = "PRINCIPALPAYMENTSETTINGSKEY")
    @CaptureActivity(field = FieldChangeName.PRINCIPAL_PAYMENT_SETTINGS)
    private PrincipalPaymentProductSettings principalPaymentSettings = null;

    // Boolean wrapper that defaults to TRUE. isForIndividuals returns it unchanged, so a null set
    // here reaches callers as null.
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_INDIVIDUALS)
    private Boolean forIndividuals = Boolean.TRUE;

    // Defaults to FALSE. isForGroups ORs it with forHybridGroups, and || unboxes both wrappers, so
    // neither flag should hold null when that check runs.
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_PURE_GROUPS)
    private Boolean forPureGroups = Boolean.FALSE;

    // Defaults to FALSE. Together with forPureGroups it decides isForGroups: pure FALSE with
    // hybrid TRUE gives true, and the two defaults give false.
    @Persistent
    @CaptureChanges(field = FieldChangeName.FOR_HYBRID_GROUPS)
    private Boolean forHybridGroups = Boolean.FALSE;

    // Non-null while a persistence context manages this instance. The field accessors,
    // dnIsDetached and the dnIs* lifecycle queries branch on it. Being transient, it is skipped by
    // Java serialization, so a deserialized copy starts with no state manager.
    protected transient StateManager dnStateManager;

    // Getters consult the state manager only when this value is above 0, and setters only when it
    // is non-zero. dnReplaceStateManager and dnNewInstance set it to 1, and dnReplaceFlags takes a
    // new value from the state manager. It is transient, so deserialized copies hold 0 and touch
    // fields directly.
    protected transient byte dnFlags;

    // Slot 0 holds the object id and slot 1 the version, returned by dnGetObjectId and
    // dnGetVersion for detached copies. Slot 2 is a BitSet of fields present at detach, and slot 3
    // a BitSet of fields changed since then. The field is not transient, so this state travels
    // with a serialized detached copy.
    protected Object[] dnDetachedState;

    // One flag byte per field, in dnFieldNames order. It is filled in the static block and handed
    // to EnhancementHelper.registerClass, and nothing else in this class reads it.
    private static final byte[] dnFieldFlags;

    // Null, because __dnPersistableSuperclassInit reports that no persistable superclass exists.
    // The value is still passed along at registration.
    private static final Class dnPersistableSuperclass;

    // Field classes in dnFieldNames order, loaded by name in the static block. A class missing at
    // run time makes initialization of LoanProduct fail with NoClassDefFoundError.
    private static final Class[] dnFieldTypes;

    // Assigned at its declaration. Static initializers run in source order, so this assignment
    // happens before the static block below and the names are ready when the block registers the
    // class. dnMakeDirty also searches this array by field name.
    private static final String[] dnFieldNames = __dnFieldNamesInit();

    // Offset that dnMakeDirty adds to a position in dnFieldNames to get an absolute field number.
    // It is 0 here, so productName is number 63 both relative and absolute.
    private static final int dnInheritedFieldCount;

    // Registers the class metadata with the persistence enhancement runtime
    static {
        // Each type is loaded through ___dn$loadClass, which turns a ClassNotFoundException into
        // NoClassDefFoundError during class initialization.
        dnFieldTypes = __dnFieldTypesInit();
        // Built before registration, which needs names, types and flags together.
        dnFieldFlags = __dnFieldFlagsInit();
        // Comes from __dnGetInheritedFieldCount, which returns 0 for this class.
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        // Stays null, as no persistable superclass exists to register.
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        // Registers the names, types, flags and superclass with the DataNucleus helper, together
        // with a prototype made by the no-arg constructor. The four tables must be assigned first,
        // which is why this call ends the block. Building the prototype runs the instance field
        // initializers once during class initialization.
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanProduct"), dnFieldNames, dnFieldTypes, dnFieldFlags,
                dnPersistableSuperclass, new LoanProduct());
    }

    // Stamps the audit dates. creationDate is written only while it is still null, and
    // lastModifiedDate on every call. With touch(t1) on a new product both become t1; a later
    // touch(t2) leaves creationDate at t1 and moves lastModifiedDate to t2.
    @Override
    public void touch(Date touchTime) {
        // Reads through dnGetcreationDate, so on a detached copy whose creationDate was not
        // detached this throws JDODetachedFieldAccessException before anything is written.
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, touchTime);
        }
        // Written through the accessor, so a managed instance reports the change to its state
        // manager and a detached copy marks field 38 as modified.
        dnSetlastModifiedDate(this, touchTime);
    }

    // dnGetencodedKey returns the field without consulting the state manager or the detached-field
    // set, so the key can be read in any lifecycle state. It is null until the store assigns its
    // UUID hex value.
    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    // Writes productName, the field that getName returns. Change capture for it is declared on the
    // field under NAME.
    public void setProductName(String productName) {
        dnSetproductName(this, productName);
    }

    // Satisfies the Product interface from productName. The class has no getProductName, so
    // callers read the name through this method.
    @Override
    public String getName() {
        return dnGetproductName(this);
    }

    // Reads productDescription, the same field that setDescription and setProductDescription both
    // write.
    public String getDescription() {
        return dnGetproductDescription(this);
    }

    // Same effect as setProductDescription; either method writes field 62.
    public void setDescription(String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    /**
     * Indicates whether this product is for groups, either pure or hybrid ones.
     */
    public Boolean isForGroups() {
        // || unboxes both Boolean wrappers, so both flags must be non-null here. The defaults
        // FALSE and FALSE give false, and pure FALSE with hybrid TRUE gives true. Individuals are
        // not considered.
        return dnGetforPureGroups(this) || dnGetforHybridGroups(this);
    }

    // Wraps the stored BigDecimal with Money.from. The product stores only the bare amount in this
    // field, with no currency alongside it.
    public Money getDefaultLoanAmount() {
        return Money.from(dnGetdefaultLoanAmount(this));
    }

    // Only getAmount() of the argument is kept, and a null Money clears the field. Anything else
    // the Money carries is not stored.
    public void setDefaultLoanAmount(Money defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount != null ? defaultLoanAmount.getAmount() : null);
    }

    // Converts the stored minimum with Money.from. isLoanAmountIsFixed calls this and unwraps the
    // result again.
    public Money getMinLoanAmount() {
        return Money.from(dnGetminLoanAmount(this));
    }

    // BigDecimal overload that stores the value as given in field 56. It writes the same field as
    // the Money overload below.
    public void setMinLoanAmount(BigDecimal minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount);
    }

    // Money overload: a null argument stores null, and otherwise only the amount is kept.
    public void setMinLoanAmount(Money minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount != null ? minLoanAmount.getAmount() : null);
    }

    // Read together with the minimum by isLoanAmountIsFixed.
    public Money getMaxLoanAmount() {
        return Money.from(dnGetmaxLoanAmount(this));
    }

    // A null Money clears the maximum. The BigDecimal overload further down writes the same field.
    public void setMaxLoanAmount(Money maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount != null ? maxLoanAmount.getAmount() : null);
    }

    // Returns the stored limit, which starts at DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES, that
    // is 1.
    public Integer getMaxNumberOfDisbursementTranches() {
        return dnGetmaxNumberOfDisbursementTranches(this);
    }

    // Decided by LoanProductType.isTranchedLoan, not by the tranche limit. A product whose limit
    // is above 1 still reports false when its type is not tranched. The type must be non-null
    // because the method is called on it.
    public boolean hasMultipleDisbursementTranches() {
        return dnGetloanProductType(this).isTranchedLoan();
    }

    // Stored as given, with no range check. Null and values below 1 are accepted.
    public void setMaxNumberOfDisbursementTranches(Integer maxNumberOfDisbursementTranches) {
        dnSetmaxNumberOfDisbursementTranches(this, maxNumberOfDisbursementTranches);
    }

    // Default instalment count offered to new loans. It may be null, since the field has no
    // initializer.
    public Integer getDefaultNumInstallments() {
        return dnGetdefaultNumInstallments(this);
    }

    public void setDefaultNumInstallments(Integer defaultNumInstallments) {
        dnSetdefaultNumInstallments(this, defaultNumInstallments);
    }

    public Integer getMinNumInstallments() {
        return dnGetminNumInstallments(this);
    }

    // The minimum and maximum instalment counts together drive isNumInstallmentsIsFixed. No check
    // here keeps the minimum at or below the maximum.
    public void setMinNumInstallments(Integer minNumInstallments) {
        dnSetminNumInstallments(this, minNumInstallments);
    }

    public Integer getMaxNumInstallments() {
        return dnGetmaxNumInstallments(this);
    }

    public void setMaxNumInstallments(Integer maxNumInstallments) {
        dnSetmaxNumInstallments(this, maxNumInstallments);
    }

    // Default grace length. How it is counted depends on gracePeriodType, which this product
    // stores separately.
    public Integer getDefaultGracePeriod() {
        return dnGetdefaultGracePeriod(this);
    }

    public void setDefaultGracePeriod(Integer defaultGracePeriod) {
        dnSetdefaultGracePeriod(this, defaultGracePeriod);
    }

    public Integer getMinGracePeriod() {
        return dnGetminGracePeriod(this);
    }

    // isGracePeriodFixed compares this minimum with the maximum. Both start null.
    public void setMinGracePeriod(Integer minGracePeriod) {
        dnSetminGracePeriod(this, minGracePeriod);
    }

    public Integer getMaxGracePeriod() {
        return dnGetmaxGracePeriod(this);
    }

    public void setMaxGracePeriod(Integer maxGracePeriod) {
        dnSetmaxGracePeriod(this, maxGracePeriod);
    }

    // Reads field 29, which starts as GracePeriodType.NONE.
    public GracePeriodType getGracePeriodType() {
        return dnGetgracePeriodType(this);
    }

    public boolean hasGracePeriod() {
        // Null and NONE both mean no grace period, and any other type counts as one. The getter
        // runs twice, and each call goes through the accessor.
        return getGracePeriodType() != null && getGracePeriodType() != GracePeriodType.NONE;
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        dnSetgracePeriodType(this, gracePeriodType);
    }

    // Count used by the INTERVAL branch of getRepaymentScheduleParameters, paired there with
    // repaymentPeriodUnit. It is null until set.
    public Integer getDefaultRepaymentPeriodCount() {
        return dnGetdefaultRepaymentPeriodCount(this);
    }

    public void setDefaultRepaymentPeriodCount(Integer defaultRepaymentPeriodCount) {
        dnSetdefaultRepaymentPeriodCount(this, defaultRepaymentPeriodCount);
    }

    // Unit passed with the period count in the INTERVAL branch of getRepaymentScheduleParameters.
    // It is null until set.
    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return dnGetrepaymentPeriodUnit(this);
    }

    public void setRepaymentPeriodUnit(LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        dnSetrepaymentPeriodUnit(this, repaymentPeriodUnit);
    }

    /**
     * Get the interest charge frequency.
     *
     * @return {@link InterestChargeFrequencyMethod}
     */
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        // The frequency is not a field of this product. InterestProductSettingsUtils reads it out
        // of the interest rate settings, which are passed as they are and start null.
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestRateSettings(this));
    }

    /**
     * Set the interest charge frequency.
     *
     * @param interestChargeFrequency the interest charge frequency.
     */
    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        // Writes into the InterestProductSettings object, not into a field of this product.
        // setInterestRateSettings must therefore have stored a non-null settings object first, and
        // no field of this product is marked as changed by the call.
        dnGetinterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    /**
     * Get the interest charge frequency settings for the interest rate. The frequency is a combination of the
     * {@link InterestChargeFrequencyMethod} and {@link InterestChargeFrequencySettings#frequencyNumberOf}
     *
     * @return {@link InterestChargeFrequencySettings}
     */
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        // Builds a new settings object on each call, pairing the product's frequency method with a
        // frequency number of 1. Whatever method the settings hold, this method reports a count of
        // 1.
        return new InterestChargeFrequencySettings(this.getInterestChargeFrequency(), 1);
    }

    /**
     * Get the interest calculation method.
     *
     * @return {@link InterestCalculationMethod}
     */
    public InterestCalculationMethod getInterestCalculationMethod() {
        // No initializer on the field, so the result is null until setInterestCalculationMethod
        // runs.
        return dnGetinterestCalculationMethod(this);
    }

    /**
     * Set the interest calculation method.
     *
     * @param interestCalculationMethod {@link InterestCalculationMethod}
     */
    public void setInterestCalculationMethod(InterestCalculationMethod interestCalculationMethod) {
        dnSetinterestCalculationMethod(this, interestCalculationMethod);
    }

    /**
     * Get the interest balance calculation method.
     *
     * @return {@link InterestBalanceCalculationMethod}
     */
    public InterestBalanceCalculationMethod getInterestBalanceCalculationMethod() {
        // Starts at DEFAULT_INTEREST_BALANCE_CALCULATION_METHOD, the principal-only constant
        // declared at the top of the class.
        return dnGetinterestBalanceCalculationMethod(this);
    }

    /**
     * Set the interest balance calculation method.
     *
     * @param interestBalanceCalculationMethod {@link InterestBalanceCalculationMethod}
     */
    public void setInterestBalanceCalculationMethod(InterestBalanceCalculationMethod interestBalanceCalculationMethod) {
        dnSetinterestBalanceCalculationMethod(this, interestBalanceCalculationMethod);
    }

    /**
     * Set the interest application method.
     *
     * @param interestApplicationMethod {@link InterestApplicationMethod}
     */
    public void setInterestApplicationMethod(InterestApplicationMethod interestApplicationMethod) {
        // Stored as given; interest application starts as ON_DISBURSEMENT from the field
        // initializer.
        dnSetinterestApplicationMethod(this, interestApplicationMethod);
    }

    /**
     * Get the interest application method.
     *
     * @return {@link InterestApplicationMethod}
     */
    public InterestApplicationMethod getInterestApplicationMethod() {
        return dnGetinterestApplicationMethod(this);
    }

    public Boolean isLoanAmountIsFixed() {
        // getMinLoanAmount and getMaxLoanAmount return whatever Money.from produced. Both wrappers
        // are therefore null-checked before getAmount, and the comparison itself is left to
        // BigDecimalUtils.amountIsFixed.
        Money minLoanAmount = getMinLoanAmount();
        Money maxLoanAmount = getMaxLoanAmount();
        // A missing bound is passed on as null, not as zero, so the helper sees exactly which side
        // is unset.
        return BigDecimalUtils.amountIsFixed(minLoanAmount != null ? minLoanAmount.getAmount() : null,
                maxLoanAmount != null ? maxLoanAmount.getAmount() : null);
    }

    /**
     * Indicates if the grace period is fixed. The only time that this may be true is when the min and max repayment
     * periods are not null and are equal.
     *
     * @return true when the grace period is fixed
     */
    public Boolean isGracePeriodFixed() {
        // Integer overload of amountIsFixed, fed the raw minimum and maximum grace periods. Either
        // may be null.
        return BigDecimalUtils.amountIsFixed(getMinGracePeriod(), getMaxGracePeriod());
    }

    /**
     * Indicates if the interest rate is fixed. The only time that this may be true is when the min and max interest
     * rates are not null and are equal.
     *
     * @return true when the interest rate is fixed
     */
    public Boolean isInterestRateIsFixed() {
        // Both bounds come from the interest rate settings through InterestProductSettingsUtils,
        // and the settings are read once for each bound. The product itself stores no rate bounds.
        return BigDecimalUtils.amountIsFixed(InterestProductSettingsUtils.getMinInterestRate(getInterestRateSettings()),
                InterestProductSettingsUtils.getMaxInterestRate(getInterestRateSettings()));
    }

    /**
     * Indicates if the num installments are fixed. The only time that this may be true is when the min and max
     * installments are not null and are equal.
     *
     * @return true when the num installments are fixed
     */
    public Boolean isNumInstallmentsIsFixed() {
        // Compares the raw minimum and maximum instalment counts through the Integer overload of
        // amountIsFixed.
        return BigDecimalUtils.amountIsFixed(getMinNumInstallments(), getMaxNumInstallments());
    }

    // Public setter that works apart from touch. touch leaves any value set here alone, because it
    // writes creationDate only while the field is null.
    public void setCreationDate(Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

    // No setter for this field exists in the class; in code it changes through touch or when the
    // state manager replaces the field.
    public Date getLastModifiedDate() {
        return dnGetlastModifiedDate(this);
    }

    /**
     * Indicates whether the defined penalty is fixed. A penalty is fixed when the min and max penalty rates are not
     * null and are equal.
     *
     * @return true when is fixed otherwise false
     */
    public Boolean hasFixedPenaltyRate() {
        // Compares the raw minimum and maximum penalty rates through
        // BigDecimalUtils.amountIsFixed. Both may be null.
        return BigDecimalUtils.amountIsFixed(getMinPenaltyRate(), getMaxPenaltyRate());
    }

    public BigDecimal getDefaultPenaltyRate() {
        // Penalty rates are stored at scale 20 in a column of length 50, while loan amounts use
        // scale 10.
        return dnGetdefaultPenaltyRate(this);
    }

    public void setDefaultPenaltyRate(BigDecimal defaultPenaltyRate) {
        dnSetdefaultPenaltyRate(this, defaultPenaltyRate);
    }

    public BigDecimal getMinPenaltyRate() {
        return dnGetminPenaltyRate(this);
    }

    public void setMinPenaltyRate(BigDecimal minPenaltyRate) {
        // No check keeps this at or below the default or maximum rate.
        dnSetminPenaltyRate(this, minPenaltyRate);
    }

    public BigDecimal getMaxPenaltyRate() {
        return dnGetmaxPenaltyRate(this);
    }

    public void setMaxPenaltyRate(BigDecimal maxPenaltyRate) {
        dnSetmaxPenaltyRate(this, maxPenaltyRate);
    }

    // A Boolean wrapper, so null is accepted here and later returned by isActivated.
    public void setActivated(Boolean activated) {
        dnSetactivated(this, activated);
    }

    @Override
    public Boolean isActivated() {
        // Returns the wrapper itself, which starts as false.
        return dnGetactivated(this);
    }

    /**
     * @see LoanProduct#productDescription
     */

    public void setProductDescription(String productDescription) {
        // Alias of setDescription; both write productDescription.
        dnSetproductDescription(this, productDescription);
    }

    /**
     * @see LoanProduct#defaultLoanAmount
     */

    public void setDefaultLoanAmount(BigDecimal defaultLoanAmount) {
        // Stores the BigDecimal as given. setDefaultLoanAmount(Money) writes the same field but
        // keeps only the Money's amount.
        dnSetdefaultLoanAmount(this, defaultLoanAmount);
    }

    /**
     * @see LoanProduct#maxLoanAmount
     */

    public void setMaxLoanAmount(BigDecimal maxLoanAmount) {
        // BigDecimal overload that writes the same field as setMaxLoanAmount(Money).
        dnSetmaxLoanAmount(this, maxLoanAmount);
    }

    /**
     * Sets id of this product
     *
     * @param id the id of this product
     */
    public void setId(String id) {
        // Sets the user-visible identifier, a separate column from encodedKey. It takes no part in
        // the identity that dnNewObjectIdInstance builds.
        dnSetid(this, id);
    }

    /*
     * Returns id of this product
     */
    public String getId() {
        // Null until set. getProductKey returns encodedKey, not this value.
        return dnGetid(this);
    }

    public void setPrepaymentAcceptance(PrepaymentAcceptance prepaymentAcceptance) {
        dnSetprepaymentAcceptance(this, prepaymentAcceptance);
    }

    public PrepaymentAcceptance getPrepaymentAcceptance() {
        // Prepayment handling starts as ACCEPT_PREPAYMENTS.
        return dnGetprepaymentAcceptance(this);
    }

    @Override
    public boolean getAllowArbitraryFees() {
        // Primitive boolean field read through the boolean path of the state manager,
        // getBooleanField, so it can never be null.
        return dnGetallowArbitraryFees(this);
    }

    @Override
    public void setAllowArbitraryFees(boolean allowArbitraryFees) {
        // HasPredefinedFees setter that stores the primitive flag in field 4.
        dnSetallowArbitraryFees(this, allowArbitraryFees);
    }

    List<PredefinedFee> getLoanFees() {
        // Package-private. Outside callers use getFees, which forwards here and gets the same
        // list.
        return dnGetloanFees(this);
    }

    void setLoanFees(List<PredefinedFee> loanFees) {
        // Package-private. setFees is the public route and forwards here with the list unchanged.
        dnSetloanFees(this, loanFees);
    }

    public boolean hasDisbursementFees() {
        // Builds the filtered list of getDisbursementFees only to test it for emptiness, so only
        // active disbursement fees count.
        return !getDisbursementFees().isEmpty();
    }

    public boolean hasCapitalizedDisbursementFees() {
        // A null or empty fee list gives false straight away, without entering the loop.
        if (dnGetloanFees(this) != null && !dnGetloanFees(this).isEmpty()) {
            // The accessor returns a raw List, hence the unchecked cast. The method reads the list
            // up to three times, and each read goes through the accessor.
            for (PredefinedFee fee : (List<PredefinedFee>) dnGetloanFees(this)) {
                // Active status is not checked here, unlike in getDisbursementFees. An inactive
                // capitalized fee therefore still makes the result true.
                if (fee.isCapitalizedDisbursementFee()) {
                    return true;
                }
            }
            return false;
        } else {
            return false;
        }
    }

    /**
     * Get a list of the disbursement fees.
     *
     * @return a list of predefined fees.
     */
    public List<PredefinedFee> getDisbursementFees() {
        // A new list is built on each call, so callers can change the result without touching the
        // product's fees. It is empty when the product has no fees.
        List<PredefinedFee> disbursementFees = new ArrayList<>();
        if (dnGetloanFees(this) != null && !dnGetloanFees(this).isEmpty()) {
            for (PredefinedFee fee : (List<PredefinedFee>) dnGetloanFees(this)) {
                // A fee is kept only when it is both active and a disbursement fee. For fees
                // [active disbursement A, inactive disbursement B, active other C] the result is
                // [A].
                if (fee.getActive() && fee.isDisbursementFee()) {
                    disbursementFees.add(fee);
                }
            }
            return disbursementFees;
        } else {
            return disbursementFees;
        }
    }

    @Override
    public void setFees(List<PredefinedFee> allowedFees) {
        // HasPredefinedFees setter mapped to loanFees. No copy of the list is made here.
        setLoanFees(allowedFees);
    }

    @Override
    public List<PredefinedFee> getFees() {
        // Returns what getLoanFees yields, with no copy made here. The result is null when fees
        // were never set, because the field starts null.
        return getLoanFees();
    }

    @Override
    public PredefinedFee getFee(String feeKey) {
        // The loop below needs a non-null list, so a fee list must be set before looking a fee up.
        List<PredefinedFee> fees = getFees();

        for (PredefinedFee fee : fees) {
            String predefinedFeeKey = fee.getEncodedKey();
            // Fees with no encoded key, such as ones not yet stored, never match, and a null
            // feeKey matches nothing. If two fees share a key, the first in list order wins.
            if (predefinedFeeKey != null && predefinedFeeKey.equals(feeKey)) {
                return fee;
            }
        }

        // Reached when no fee carries the requested key, including when the list is empty.
        return null;
    }

    /**
     * Set the default principal repayment interval.
     * 
     * @param defaultPrincipalRepaymentInterval the default principal repayment interval.
     */
    public void setDefaultPrincipalRepaymentInterval(Integer defaultPrincipalRepaymentInterval) {
        // Stored without validation; null leaves the interval unset.
        dnSetdefaultPrincipalRepaymentInterval(this, defaultPrincipalRepaymentInterval);
    }

    /**
     * Get the default principal repayment interval.
     * 
     * @return the default principal repayment interval.
     */
    public Integer getDefaultPrincipalRepaymentInterval() {
        return dnGetdefaultPrincipalRepaymentInterval(this);
    }

    /**
     * @see #defaultFirstRepaymentDueDateOffset
     */
    public Integer getDefaultFirstRepaymentDueDateOffset() {
        // Offset counted in days; null when no default is set.
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    public Integer getMinFirstRepaymentDueDateOffset() {
        // No check here keeps the minimum offset at or below the maximum or the default.
        return dnGetminFirstRepaymentDueDateOffset(this);
    }

    public void setMinFirstRepaymentDueDateOffset(Integer minFirstRepaymentDueDateOffset) {
        dnSetminFirstRepaymentDueDateOffset(this, minFirstRepaymentDueDateOffset);
    }

    public Integer getMaxFirstRepaymentDueDateOffset() {
        return dnGetmaxFirstRepaymentDueDateOffset(this);
    }

    public void setMaxFirstRepaymentDueDateOffset(Integer maxFirstRepaymentDueDateOffset) {
        dnSetmaxFirstRepaymentDueDateOffset(this, maxFirstRepaymentDueDateOffset);
    }

    /**
     * @return true if the interest source is a fixed interest rate
     */
    public boolean hasFixedInterestSource() {
        // Compares the source that InterestProductSettingsUtils extracts from the interest rate
        // settings with FIXED_INTEREST_RATE by reference.
        return InterestProductSettingsUtils.getInterestRateSource(
                getInterestRateSettings()) == InterestRateSource.FIXED_INTEREST_RATE;
    }

    /**
     * Sets the {@link #loanPenaltyCalculationMethod}
     * 
     * @param loanPenaltyCalculationMethod the value to set
     */
    public void setLoanPenaltyCalculationMethod(LoanPenaltyCalculationMethod loanPenaltyCalculationMethod) {
        dnSetloanPenaltyCalculationMethod(this, loanPenaltyCalculationMethod);
    }

    public LoanPenaltyCalculationMethod getLoanPenaltyCalculationMethod() {
        // Penalty calculation starts as LoanPenaltyCalculationMethod.NONE from the field
        // initializer.
        return dnGetloanPenaltyCalculationMethod(this);
    }

    /**
     * Set the {@link #roundingRepaymentScheduleMethod}
     * 
     * @param roundingRepaymentScheduleMethod the value to set
     */
    public void setRoundingRepaymentScheduleMethod(RoundingRepaymentScheduleMethod roundingRepaymentScheduleMethod) {
        dnSetroundingRepaymentScheduleMethod(this, roundingRepaymentScheduleMethod);
    }

    /**
     * Get the {@link RoundingRepaymentScheduleMethod}
     * 
     * @return {@link #roundingRepaymentScheduleMethod}
     */
    public RoundingRepaymentScheduleMethod getRoundingRepaymentScheduleMethod() {
        // Starts as ROUND_REMAINDER_INTO_LAST_REPAYMENT from the field initializer.
        return dnGetroundingRepaymentScheduleMethod(this);
    }

    /**
     * Sets the {@link #repaymentCurrencyRounding}
     * 
     * @param repaymentCurrencyRounding the value to set
     */
    public void setRepaymentCurrencyRounding(RepaymentCurrencyRounding repaymentCurrencyRounding) {
        // isRoundingEnabled looks at this value alone to decide whether rounding is on.
        dnSetrepaymentCurrencyRounding(this, repaymentCurrencyRounding);
    }

    /**
     * Get the {@link RepaymentCurrencyRounding}
     * 
     * @return {@link #repaymentCurrencyRounding}
     */
    public RepaymentCurrencyRounding getRepaymentCurrencyRounding() {
        return dnGetrepaymentCurrencyRounding(this);
    }

    /**
     * Get the product amortization method.
     * 
     * @return the {@link AmortizationMethod}
     */
    public AmortizationMethod getAmortizationMethod() {
        // Amortization starts as STANDARD_PAYMENTS.
        return dnGetamortizationMethod(this);
    }

    /**
     * @return if the loan product supports balloon payments. This is based on the fact, that the amortization method
     *         allow the calculation of balloon payments
     */
    public boolean hasBalloonPayments() {
        // Delegates to AmortizationMethod.isBalloonPayment on the stored method, which must be
        // non-null because the call is made on it.
        return dnGetamortizationMethod(this).isBalloonPayment();
    }

    /**
     * Set the amortization method
     * 
     * @param amortizationMethod the amortizationMethod to set
     */
    public void setAmortizationMethod(AmortizationMethod amortizationMethod) {
        dnSetamortizationMethod(this, amortizationMethod);
    }

    /**
     * Set the payment method.
     * 
     * @param paymentMethod the {@link PaymentMethod}.
     */
    public void setPaymentMethod(PaymentMethod paymentMethod) {
        dnSetpaymentMethod(this, paymentMethod);
    }

    /**
     * Get the payment method.
     * 
     * @return the {@link PaymentMethod}.
     */
    public PaymentMethod getPaymentMethod() {
        // The payment method starts as HORIZONTAL.
        return dnGetpaymentMethod(this);
    }

    /**
     * @return the {@link #decliningBalancePrepaymentRecalculation}
     */
    public DecliningBalancePrepaymentRecalculation getDecliningBalancePrepaymentRecalculation() {
        // Starts as NO_RECALCULATION.
        return dnGetdecliningBalancePrepaymentRecalculation(this);
    }

    /**
     * @param decliningBalancePrepaymentRecalculation the {@link #decliningBalancePrepaymentRecalculation} to set
     */
    public void setDecliningBalancePrepaymentRecalculation(
            DecliningBalancePrepaymentRecalculation decliningBalancePrepaymentRecalculation) {
        dnSetdecliningBalancePrepaymentRecalculation(this, decliningBalancePrepaymentRecalculation);
    }

    /**
     * @return if the Number Of Installments will be reduced on prepayment
     */
    public boolean isReduceNumberOfInstallments() {
        // True only for REDUCE_NUMBER_OF_INSTALLMENTS; the default NO_RECALCULATION and null both
        // give false. The field is read twice through the accessor.
        return dnGetdecliningBalancePrepaymentRecalculation(this) != null
                && dnGetdecliningBalancePrepaymentRecalculation(this) == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    /**
     * @return the arrears settings of the product
     */
    public ProductArrearsSettings getArrearsSettings() {
        // Null until set. The child is dependent, and its foreign key cascades on delete.
        return dnGetarrearsSettings(this);
    }

    /**
     * Set the {@link #arrearsSettings}
     * 
     * @param productArrearsSettings the value to set
     */
    public void setArrearsSettings(ProductArrearsSettings productArrearsSettings) {
        dnSetarrearsSettings(this, productArrearsSettings);
    }

    /**
     * Sets the days in year
     * 
     * @param daysInYear days in a year for interest calculation method
     */
    public void setDaysInYear(DaysInYearMethod daysInYear) {
        // The day count starts as ACTUAL_365_FIXED.
        dnSetdaysInYear(this, daysInYear);
    }

    /**
     * Get the {@link DaysInYearMethod}
     * 
     * @return daysInYear
     */
    public DaysInYearMethod getDaysInYear() {
        return dnGetdaysInYear(this);
    }

    /**
     * Sets the {@link #loanPenaltyGracePeriod}
     * 
     * @param loanPenaltyGracePeriod the value to set
     */
    public void setLoanPenaltyGracePeriod(Integer loanPenaltyGracePeriod) {
        // Starts at 0 from the field initializer. Null and negative values are accepted here.
        dnSetloanPenaltyGracePeriod(this, loanPenaltyGracePeriod);
    }

    /**
     * Get the {@link #loanPenaltyGracePeriod}
     */
    public Integer getLoanPenaltyGracePeriod() {
        return dnGetloanPenaltyGracePeriod(this);
    }

    /**
     * Set the repayment allocation order.
     * 
     * @param repaymentAllocationOrder list of {@link RepaymentAllocationElement}.
     */
    public void setRepaymentAllocationOrder(
            List<RepaymentAllocationElement> repaymentAllocationOrder) {
        // The list object is stored as given, with no check for duplicates or missing elements.
        dnSetrepaymentAllocationOrder(this, repaymentAllocationOrder);
    }

    /**
     * Get default repayment allocation ordering.
     * 
     * @return list of {@link RepaymentAllocationElement}.
     */
    public List<RepaymentAllocationElement> getRepaymentAllocationOrder() {
        // Starts as the list from RepaymentAllocationElement.getDefaultList(), assigned by the
        // field initializer.
        return dnGetrepaymentAllocationOrder(this);
    }

    /**
     * Retrieves all the accounting rules for the product.
     *
     * @return all the accounting rules for the product
     */
    @Override
    public List<GLAccountingRule> getGlProductRules() {
        // Reads the field directly. loanProductRules is @NotPersistent and has no field number, so
        // the store neither loads nor saves it. The list holds whatever setGlProductRules last
        // stored, and a new instance starts with an empty ArrayList.
        return this.loanProductRules;
    }

    /**
     * Retrieves the accounting rules for the product for a given key.
     *
     * @return the accounting rules for the given key
     */
    @Override
    public List<GLAccountingRule> getGlProductRules(String ruleEncodedKey) {
        // Filtering by rule key is done by ProductUtils, which receives this product and reads its
        // rules.
        return ProductUtils.getGlProductRules(this, ruleEncodedKey);
    }

    /**
     * Retrieved the default accounting rule for the product of a given {@link FinancialResource}.
     *
     * @param resource {@link FinancialResource}
     * @return the accounting rule with the corresponding {@link FinancialResource}
     */
    @Override
    public GLAccountingRule getDefaultGLProductRule(GLFinancialResource resource) {
        // The default lookup is the keyed lookup with a null rule key.
        return getGLProductRule(resource, null);
    }

    /**
     * Retrieves the accounting rule for the product of a given {@link FinancialResource} and JDO key of them rule.
     *
     * @param resource {@link FinancialResource}
     * @param ruleEncodedKey ruleEncodedKey encoded key of the {@link GLAccountingRule}
     * @return the accounting rule with the corresponding {@link FinancialResource}
     */
    @Override
    public GLAccountingRule getGLProductRule(GLFinancialResource resource, String ruleEncodedKey) {
        // ProductUtils performs the lookup against this product's rule list.
        return ProductUtils.getGLProductRule(this, resource, ruleEncodedKey);
    }

    /**
     * Sets the accounting rules for the product.
     */
    @Override
    public void setGlProductRules(List<GLAccountingRule> rules) {
        // Plain assignment with no state manager call and no dirty marking. The list is held by
        // reference, and null is accepted.
        this.loanProductRules = rules;
    }

    /**
     * Get the {@link #accountingMethod}
     *
     * @return the {@link AccountingMethod}
     */
    @Override
    public AccountingMethod getAccountingMethod() {
        // Stored as a VARCHAR of up to 256 characters; starts as AccountingMethod.NONE.
        return dnGetaccountingMethod(this);
    }

    /**
     * Set the {@link #accountingMethod}
     *
     * @param accountingMethod the {@link AccountingMethod}
     */
    @Override
    public void setAccountingMethod(AccountingMethod accountingMethod) {
        dnSetaccountingMethod(this, accountingMethod);
    }

    /**
     * Get the {@link #interestAccruedAccountingMethod}
     * 
     * @return {@link InterestAccruedAccountingMethod}
     */
    @Override
    public InterestAccruedAccountingMethod getInterestAccruedAccountingMethod() {
        // Starts as InterestAccruedAccountingMethod.NONE and is stored as a VARCHAR of up to 256
        // characters.
        return dnGetinterestAccruedAccountingMethod(this);
    }
    
    /**
     * @param interestAccruedMethod the interestAccruedMethod to set
     */
    @Override
    public void setInterestAccruedAccountingMethod(InterestAccruedAccountingMethod interestAccruedMethod)
    {
        dnSetinterestAccruedAccountingMethod(this, interestAccruedMethod);

    }
    
	@Override
	public String getProductKey() {
		// The product key is the JDO encoded key, not the user-visible id.
		return getEncodedKey();
	}

	@Override
	public ProductType getTypeOfProduct() {
		// Constant answer: this class always reports ProductType.LOAN.
		return ProductType.LOAN;
	}

	@Override
    public IdGeneratorType getIdGeneratorType() {
        // ID generation starts as RANDOM_PATTERN.
        return dnGetidGeneratorType(this);
    }

    @Override
    public void setIdGeneratorType(IdGeneratorType idGeneratorType) {
        dnSetidGeneratorType(this, idGeneratorType);
    }
    
    @Override
    public String getIdPattern() {
        // Starts with the pattern string from the field initializer. This class stores and returns
        // it without validation.
        return dnGetidPattern(this);
    }
    
    @Override
    public void setIdPattern(String idPattern) {
        dnSetidPattern(this, idPattern);
    }

    /**
     * @return the accountInitialState
     */
    public AccountState getAccountInitialState() {
        // Starts as AccountState.PENDING_APPROVAL.
        return dnGetaccountInitialState(this);
    }

	@Override
    public void setAccountInitialState(AccountState accountInitialState) {
        dnSetaccountInitialState(this, accountInitialState);
    }

    @Override
    public HasIdGenerator.EntityType getEntityType() {
        // Fixed LOAN_ACCOUNT entity type for the HasIdGenerator contract. It is reported alongside
        // this product's generator type and id pattern.
        return HasIdGenerator.EntityType.LOAN_ACCOUNT;
    }

    
    /**
     * Sets the accounts linking status
     * 
     * @param accountLinkingEnabled
     */
    public void setAccountLinkingEnabled(boolean accountLinkingEnabled) {
        dnSetaccountLinkingEnabled(this, accountLinkingEnabled);
    }
    
    
    public boolean isAccountLinkingEnabled() {
        // Account linking is off by default.
        return dnGetaccountLinkingEnabled(this);
    }
    
    
    /**
     * Sets the encoded key of the linkable savings product
     * 
     * @param linkableSavingsProductKey the linkable savings product key
     */
    public void setLinkableSavingsProductKey(String linkableSavingsProductKey) {
        // The column carries foreign key LOANPRODUCT_FK2 with delete action NULL, so deleting the
        // referenced savings product nulls this key in the store.
        dnSetlinkableSavingsProductKey(this, linkableSavingsProductKey);
    }

    
    /**
     * Returns the encoded key of the linkable savings product
     * 
     * @return the linkable savings product key
     */
    public String getLinkableSavingsProductKey() {
        return dnGetlinkableSavingsProductKey(this);
    }

    
    public void setAutoLinkAccounts(boolean autoLinkAccounts) {
        dnSetautoLinkAccounts(this, autoLinkAccounts);
    }

    
    public boolean isAutoLinkAccounts() {
        // Off by default; stored in primitive field 9.
        return dnGetautoLinkAccounts(this);
    }

    
    public void setAutoCreateLinkedAccounts(boolean autoCreateLinkedAccounts) {
        dnSetautoCreateLinkedAccounts(this, autoCreateLinkedAccounts);
    }

    /**
     * Checks whether linked accounts are created automatically
     * 
     * @return the auto create linked accounts flag
     */
    public boolean isAutoCreateLinkedAccounts() {
        // Off by default; stored in primitive field 8.
        return dnGetautoCreateLinkedAccounts(this);
    }
    
    
    /**
     * Get the repayment schedule edit options of this product, creating an empty list when none is set
     * 
     * @return A {@link List} of {@link RepaymentScheduleEditOption} instances
     */
    public List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptions() {
        // Replaces a null list with a new empty one before returning, so callers can add to the
        // result. On a managed instance, that write goes to the state manager as a field write.
        if (dnGetrepaymentScheduleEditOptions(this) == null) {
            dnSetrepaymentScheduleEditOptions(this, new ArrayList<RepaymentScheduleEditOption>());
        }

        // Read again through the accessor, so the caller gets the list now held for the field.
        return dnGetrepaymentScheduleEditOptions(this);
    }

    
    /**
     * Set the new repayment schedule edit options for this product
     * 
     * @param repaymentScheduleEditOption
     *            A {@link List} of {@link RepaymentScheduleEditOption} instances
     */
    public void setRepaymentScheduleEditOptions(List<RepaymentScheduleEditOption> repaymentScheduleEditOption) {
        // Null is accepted here, and the next getRepaymentScheduleEditOptions call replaces it
        // with an empty list.
        dnSetrepaymentScheduleEditOptions(this, repaymentScheduleEditOption);
    }

    

    /**
     * @param scheduleInterestDaysCountMethod the scheduleInterestDaysCountMethod to set
     */
    public void setScheduleInterestDaysCountMethod(RepaymentInteresDaysCountMethod scheduleInterestDaysCountMethod) {
        dnSetscheduleInterestDaysCountMethod(this, scheduleInterestDaysCountMethod);
    }
    
    
    /**
     * @return the scheduleInterestDaysCountMethod
     */
    public RepaymentInteresDaysCountMethod getScheduleInterestDaysCountMethod() {
        // Null by default from the field initializer.
        return dnGetscheduleInterestDaysCountMethod(this);
    }
    
    
    /**
     * @param repaymentScheduleMethod the repaymentScheduleMethod to set
     */
    public void setRepaymentScheduleMethod(RepaymentScheduleMethod repaymentScheduleMethod) {
        dnSetrepaymentScheduleMethod(this, repaymentScheduleMethod);
    }
    
    
    /**
     * @return the repaymentScheduleMethod
     */
    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        // Starts as FIXED. getRepaymentScheduleMethodForAccount may report a different value for
        // the same product.
        return dnGetrepaymentScheduleMethod(this);
    }
    
    
    /**
     * Returns the repayment schedule method for an account: FIXED when the product has a loan product type and no
     * repayment schedule method, otherwise the product's repayment schedule method.
     * 
     * @return the repaymentScheduleMethod for the account
     */
    public RepaymentScheduleMethod getRepaymentScheduleMethodForAccount() {

        // A NONE method is reported as FIXED when a product type is present. The method must be
        // non-null, since isNone is called on it. With type FIXED_TERM_LOAN and method NONE the
        // result is FIXED; with a null type it stays NONE.
        if (dnGetloanProductType(this) != null && dnGetrepaymentScheduleMethod(this).isNone()) {
            return RepaymentScheduleMethod.FIXED;
        }
        // Any method other than NONE, or any method when no product type is set, is returned
        // unchanged.
        return dnGetrepaymentScheduleMethod(this);
    }
    

    /**
     * @param scheduleDueDatesMethod the scheduleDueDatesMethod to set
     */
    public void setScheduleDueDatesMethod(ScheduleDueDatesMethod scheduleDueDatesMethod) {
        dnSetscheduleDueDatesMethod(this, scheduleDueDatesMethod);
    }


    /**
     * @return the scheduleDueDatesMethod
     */
    public ScheduleDueDatesMethod getScheduleDueDatesMethod() {
        // The due-date method starts as INTERVAL.
        return dnGetscheduleDueDatesMethod(this);
    }


    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        // The list object is stored as given. Its values are not checked against month lengths
        // here.
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }


    public ArrayList<Integer> getFixedDaysOfMonth() {
        // Null by default. It is passed to RepaymentScheduleParameters only in the
        // FIXED_DAYS_OF_MONTH branch.
        return dnGetfixedDaysOfMonth(this);
    }


    /**
     * @param shortMonthHandlingMethod the shortMonthHandlingMethod to set
     */
    public void setShortMonthHandlingMethod(ShortMonthHandlingMethod shortMonthHandlingMethod) {
        dnSetshortMonthHandlingMethod(this, shortMonthHandlingMethod);
    }


    /**
     * @return the shortMonthHandlingMethod
     */
    public ShortMonthHandlingMethod getShortMonthHandlingMethod() {
        // Null by default, and passed along with the fixed days in getRepaymentScheduleParameters.
        return dnGetshortMonthHandlingMethod(this);
    }
    
    
    /**
     * Get the repayment schedule parameters depending on the schedule due dates method.
     *
     * @return The instance of {@link RepaymentScheduleParameters} containing the parameters needed for schedule generation.
     */
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        // Stays null for any due-date method other than the two handled below.
        RepaymentScheduleParameters repaymentScheduleParameters = null;
        // A switch on a null enum throws NullPointerException, so scheduleDueDatesMethod must be
        // set; it starts as INTERVAL.
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                // Fixed days of the month plus the short-month rule. The period count and unit are
                // not passed in this branch.
                repaymentScheduleParameters = new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this),
                        dnGetshortMonthHandlingMethod(this));
                break;
            case INTERVAL:
                // Interval schedules take the period count and unit. The fixed days are not passed
                // in this branch.
                repaymentScheduleParameters = new RepaymentScheduleParameters(dnGetdefaultRepaymentPeriodCount(this),
                        dnGetrepaymentPeriodUnit(this));
                break;
            // Any other due-date method leaves the result null.
            default:
                break;
        }
        return repaymentScheduleParameters;
    }


    
    public void setTaxesOnInterestEnabled(boolean taxesOnInterestEnabled) {
        dnSettaxesOnInterestEnabled(this, taxesOnInterestEnabled);
    }


    
    public boolean isTaxesOnInterestEnabled() {
        return dnGettaxesOnInterestEnabled(this);
    }


    
    public void setTaxesOnFeesEnabled(boolean taxesOnFeesEnabled) {
        dnSettaxesOnFeesEnabled(this, taxesOnFeesEnabled);
    }


    
    public boolean isTaxesOnFeesEnabled() {
        return dnGettaxesOnFeesEnabled(this);
    }


    /**
     * Checks if any tax is enabled
     * 
     * @return boolean
     */
    public boolean hasTaxesEnabled() {
        // True when at least one of interest, fee or penalty taxes is on. All three flags start
        // false.
        return isTaxesOnInterestEnabled() || isTaxesOnFeesEnabled() || isTaxesOnPenaltyEnabled();
    }
    
    
    public void setTaxSourceKey(String taxSourceKey) {
        // Foreign key LOANPRODUCT_FK3 restricts deleting the referenced index rate source while
        // this key points at it.
        dnSettaxSourceKey(this, taxSourceKey);
    }


    
    public String getTaxSourceKey() {
        return dnGettaxSourceKey(this);
    }


    
    public void setTaxCalculationMethod(TaxCalculationMethod taxCalculationMethod) {
        dnSettaxCalculationMethod(this, taxCalculationMethod);
    }


    
    public TaxCalculationMethod getTaxCalculationMethod() {
        // Null until set; hasExclusiveTaxesEnabled reads it through this getter.
        return dnGettaxCalculationMethod(this);
    }

    
    /**
     * Return the taxable status of the given repayment element
     * 
     * @param element
     * @return boolean whether the element type can be taxable or not
     */
    public boolean isTaxesOnElementEnabled(RepaymentAllocationElement element) {
        // A null element throws NullPointerException from the switch.
        switch (element) {
            case INTEREST:
                // INTEREST, FEE and PENALTY each map to their own flag. With only taxes on fees
                // enabled, FEE yields true and INTEREST false.
                return dnGettaxesOnInterestEnabled(this);
            case FEE:
                return dnGettaxesOnFeesEnabled(this);
            case PENALTY:
                return dnGettaxesOnPenaltyEnabled(this);
            default:
                // Any other allocation element returns false.
                return false;
        }
    }
    
    
    /**
     * @return the futurePaymentsAcceptance
     */
    public FuturePaymentsMethod getFuturePaymentsAcceptance() {
        // Future payments start as NO_FUTURE_PAYMENTS.
        return dnGetfuturePaymentsAcceptance(this);
    }

    
    /**
     * @param futurePaymentsAcceptance the futurePaymentsAcceptance to set
     */
    public void setFuturePaymentsAcceptance(FuturePaymentsMethod futurePaymentsAcceptance) {
        dnSetfuturePaymentsAcceptance(this, futurePaymentsAcceptance);
    }

    /**
     * Gets the payment handling method.
     *
     * @return the payment handling method.
     */
    public MarkInstallmentsAsPaidMethod getMarkInstallmentsAsPaidMethod() {
        // Starts at DEFAULT_MARK_INSTALLMENTS_AS_PAID_METHOD from the field initializer.
        return dnGetmarkInstallmentsAsPaidMethod(this);
    }

    /**
     * Sets the payment handling method.
     *
     * @param markInstallmentsAsPaidMethod the new payment handling method.
     */
    public void setMarkInstallmentsAsPaidMethod(MarkInstallmentsAsPaidMethod markInstallmentsAsPaidMethod) {
        dnSetmarkInstallmentsAsPaidMethod(this, markInstallmentsAsPaidMethod);
    }
    
    
    public void setTaxesOnPenaltyEnabled(boolean taxesOnPenaltyEnabled) {
        dnSettaxesOnPenaltyEnabled(this, taxesOnPenaltyEnabled);
    }


    
    public boolean isTaxesOnPenaltyEnabled() {
        // Stored as a primitive boolean; read by hasTaxesEnabled and, for PENALTY, by
        // isTaxesOnElementEnabled.
        return dnGettaxesOnPenaltyEnabled(this);
    }


    /**
     * @return true if rounding is enabled, false otherwise
     */
    public boolean isRoundingEnabled() {

        // Only currency rounding is considered, not repaymentElementsRoundingMethod. A null
        // setting counts as enabled, because null differs from NO_ROUNDING.
        return dnGetrepaymentCurrencyRounding(this) != RepaymentCurrencyRounding.NO_ROUNDING;
    }
    
    
    /**
     * @return the applyInterestOnPrepaymentMethod
     */
    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        // Null until set.
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }


    /**
     * @param applyInterestOnPrepaymentMethod the applyInterestOnPrepaymentMethod to set
     */
    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    
    public RepaymentElementsRoundingMethod getRepaymentElementsRoundingMethod() {
        // Starts as RepaymentElementsRoundingMethod.NO_ROUNDING; isRoundingEnabled does not look
        // at it.
        return dnGetrepaymentElementsRoundingMethod(this);
    }

 
    public void setRepaymentElementsRoundingMethod(RepaymentElementsRoundingMethod repaymentElementsRoundingMethod) {
        dnSetrepaymentElementsRoundingMethod(this, repaymentElementsRoundingMethod);
    }

    
    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        // Null by default from the field initializer.
        return dnGetelementsRecalculationMethod(this);
    }


    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    
    /**
     * Checks if automatically closed dormant accounts.
     */
    public Boolean isAutomaticallyCloseDormantAccounts() {
        // The presence of a value alone enables the feature, whatever the number, so a period of 0
        // enables it too.
        return getDormancyPeriodDays() != null;
    }


    /**
     * Checks if locked arrears accounts.
     */
    public Boolean isLockedArrearsAccounts() {
        // Locking is on whenever lockPeriodDays is non-null, whatever its value.
        return getLockPeriodDays() != null;
    }

    /**
     * Checks if capping balance constraint is enabled.
     */
    public Boolean isCappingBalanceConstraintEnabled() {
        // Any non-null percentage, including zero, turns capping on.
        return getCappingBalanceConstraint() != null;
    }

    
    /**
     * Gets the dormancy period days.
     *
     * @return the dormancy period days.
     */
    public Integer getDormancyPeriodDays() {
        return dnGetdormancyPeriodDays(this);
    }

    
    /**
     * Sets the dormancy period days.
     *
     * @param dormancyPeriodDays the new dormancy period days
     */
    public void setDormancyPeriodDays(Integer dormancyPeriodDays) {
        dnSetdormancyPeriodDays(this, dormancyPeriodDays);
    }

    
    public SettlementOptions getSettlementOptions() {
        // Settlement starts as FULL_DUE_AMOUNTS.
        return dnGetsettlementOptions(this);
    }

    public void setSettlementOptions(SettlementOptions settlementOptions) {
        dnSetsettlementOptions(this, settlementOptions);
    }
    
    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        // Late payments start as INCREASE_OVERDUE_INSTALLMENTS.
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }
    
    
    /**
     * @return the interestRateSettings
     */
    public InterestProductSettings getInterestRateSettings() {
        // Null until set. setInterestChargeFrequency dereferences it directly, and the rate
        // queries pass it to InterestProductSettingsUtils.
        return dnGetinterestRateSettings(this);
    }


    /**
     * Sets interest rate settings
     * 
     * @param interestRateSettings the interestRateSettings to set
     */
    public void setInterestRateSettings(InterestProductSettings interestRateSettings) {
        // The child is dependent, and its foreign key restricts deleting the settings row while
        // this product references it.
        dnSetinterestRateSettings(this, interestRateSettings);
    }


    @Override
    public LineOfCreditRequirement getLineOfCreditRequirement() {
        return dnGetlineOfCreditRequirement(this);
    }


    @Override
    public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
        // Stores null in memory without complaint; any rejection comes from the store when the
        // object is written.
        dnSetlineOfCreditRequirement(this, lineOfCreditRequirement);
    }
    
    @Override
    public void setTemplates(List<DocumentTemplate> templates) {
		// Replaces the whole list object. On a detached copy, the accessor marks field 82 as
		// modified.
		dnSettemplates(this, templates);
	}

    @Override
    public void addTemplate(DocumentTemplate documentTemplate) {
    	// Adds to the list returned by the accessor, so templates must be non-null; a new product
    	// starts with an empty ArrayList. Duplicates are not prevented.
    	dnGettemplates(this).add(documentTemplate);        
    }
    
    @Override
    public void removeTemplate(DocumentTemplate documentTemplate) {
    	// List.remove(Object) drops the first element equal to the argument and leaves the list
    	// unchanged when none matches.
    	dnGettemplates(this).remove(documentTemplate);    
    }
	
    @Override
	public List<DocumentTemplate> getTemplates() {
		return dnGettemplates(this);
	}
	
	
    /**
     * @return information about collateral and guarantors settings for this product
     */
    public ProductSecuritySettings getProductSecuritySettings() {
        // Null until set.
        return dnGetproductSecuritySettings(this);
    }

    
    /**
     * @param productSecuritySettings information about collateral and guarantors settings for this product
     */
    public void setProductSecuritySettings(ProductSecuritySettings productSecuritySettings) {
        dnSetproductSecuritySettings(this, productSecuritySettings);
    }


    /**
     * Checks whether the product has a securitySettings
     * 
     * @return The presence of a security setting association to the product
     */
    public boolean hasSecuritySettings() {
        // The security queries below treat missing settings as features off and amounts null,
        // checking here before they dereference the settings.
        return dnGetproductSecuritySettings(this) != null;
    }

    
    /**
     * Checks whether collateral or guarantors are enabled
     * @return
     */
    public boolean hasAnySecuritySettingsEnabled() {
        // True when collateral or guarantors are on. Each side already returns false when no
        // settings exist.
        return isCollateralEnabled() || isGuarantorsEnabled();
    }
    
    /**
     * Checks whether this product has collateral enabled.
     */
    public boolean isCollateralEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }
        // Delegates to the settings' own collateral flag once their presence is known.
        return dnGetproductSecuritySettings(this).isCollateralEnabled();
    }
    
    
    /**
     * Checks whether this product has guarantors enabled.
     */
    public boolean isGuarantorsEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }
        // Delegates to the settings' guarantor flag.
        return dnGetproductSecuritySettings(this).isGuarantorsEnabled();
    }
    
    /**
     * Checks whether this product has investor funds enabled.
     */
    public boolean isFundingSourceEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }
        // The investor funds flag of the security settings decides whether the funding source is
        // enabled.
        return dnGetproductSecuritySettings(this).isInvestorFundsEnabled();
    }
    
    /**
     * Checks whether the investor interest commission is fixed.
     */
    public boolean isFixedFunderInterestCommission() {
        // With funding disabled the answer is false before the allocation type is read.
        if (!isFundingSourceEnabled()) {
            return false;
        }
        if (dnGetproductSecuritySettings(this) == null) {
            return false;
        }
        FunderInterestCommissionAllocationType funderInterestCommissionAllocationType = dnGetproductSecuritySettings(this)
                .getFunderInterestCommissionAllocationType();
        // An unset allocation type counts as not fixed.
        if (funderInterestCommissionAllocationType == null) {
            return false;
        }
        // Fixed only when the allocation type reports isFixed.
        return funderInterestCommissionAllocationType.isFixed();
    }
    
 
    /**
     * Gets the required guaranties.
     */
    public BigDecimal getRequiredGuaranties() {
        if (!hasSecuritySettings()) {
            // Null, not zero, when the product has no security settings.
            return null;
        }
        return dnGetproductSecuritySettings(this).getRequiredGuaranties();
    }
    
    /**
     * Gets the required investor funds.
     */
    public BigDecimal getRequiredInvestorFunds() {
        if (!hasSecuritySettings()) {
            // Null when no security settings exist; otherwise the settings' required investor
            // funds.
            return null;
        }
        return dnGetproductSecuritySettings(this).getRequiredInvestorFunds();
    }

    
    /**
     * Gets the loan product loan product type.
     *
     * @return the loan product loan product type.
     */
    public LoanProductType getLoanProductType() {
        // The product type starts as FIXED_TERM_LOAN.
        return dnGetloanProductType(this);
    }

    
    /**
     * Sets the loan product type.
     *
     * @param loanProductType the new loan product loan product type.
     */
    public void setLoanProductType(LoanProductType loanProductType) {
        dnSetloanProductType(this, loanProductType);
    }

    
    /**
     * Checks if is for individuals.
     *
     * @return true, if is for individuals.
     */
    public Boolean isForIndividuals() {
        return dnGetforIndividuals(this);
    }

    
    /**
     * Sets the for individuals.
     *
     * @param forIndividuals the new for individuals.
     */
    public void setForIndividuals(Boolean forIndividuals) {
        dnSetforIndividuals(this, forIndividuals);
    }
    
    
    /**
     * Sets the for pure groups.
     *
     * @param forPureGroups the new for pure groups.
     */
    public void setForPureGroups(Boolean forPureGroups) {
        dnSetforPureGroups(this, forPureGroups);
    }

    
    /**
     * Checks if is for pure groups.
     *
     * @return true, if is for pure groups.
     */
    public Boolean isForPureGroups() {
        return dnGetforPureGroups(this);
    }

    
    /**
     * Sets the for hybrid groups.
     *
     * @param forHybridGroups the new for hybrid groups
     */
    public void setForHybridGroups(Boolean forHybridGroups) {
        dnSetforHybridGroups(this, forHybridGroups);
    }

    
    /**
     * Checks if is for hybrid groups .
     *
     * @return true, if is for hybrid groups.
     */
    public Boolean isForHybridGroups() {
        return dnGetforHybridGroups(this);
    }

    
    /**
     * Checks if product is of revolving credit type.
     * @return boolean depending on type of product.
     */
    public boolean isRevolvingCredit() {
        // Depends on the product type, which must be non-null because isRevolvingCredit is called
        // on it.
        return dnGetloanProductType(this).isRevolvingCredit();
    }


    /**
     * Checks if product supports optimized payments.
     * @return true if optimized payments are enabled, otherwise false.
     */
    public boolean isReducedPMTDeviation() {
        // Maps the amortization method's optimized-payments flag to this check; the method must be
        // non-null.
        return dnGetamortizationMethod(this).isOptimizedPayments();
    }

    
    /**
     * Gets the lock period days.
     *
     * @return the lock period days.
     */
    public Integer getLockPeriodDays() {
        return dnGetlockPeriodDays(this);
    }

 
    /**
     * Sets the lock period days.
     *
     * @param lockPeriodDays the new lock period days.
     */
    public void setLockPeriodDays(Integer lockPeriodDays) {
        // Null switches locking off; see isLockedArrearsAccounts.
        dnSetlockPeriodDays(this, lockPeriodDays);
    }

    /**
     * Sets the capping balance constraint.
     *
     * @param cappingBalanceConstraint the new capping balance constraint.
     */
    public void setCappingBalanceConstraint(BigDecimal cappingBalanceConstraint) {
        // Null disables capping. No range check applies to the percentage.
        dnSetcappingBalanceConstraint(this, cappingBalanceConstraint);
    }

    /**
     * Gets the capping balance constraint.
     *
     * @return the capping balance constraint.
     */
    public BigDecimal getCappingBalanceConstraint() {
        return dnGetcappingBalanceConstraint(this);
    }

    @Override
    public ProductCategory getProductCategory() {
        // The loan product type doubles as the product category, LoanProductType being usable as a
        // ProductCategory.
        return getLoanProductType();
    }
    
    
    /**
     * Gets the principal payment settings.
     *
     * @return the principal payment settings.
     */
    public PrincipalPaymentProductSettings getPrincipalPaymentSettings() {
        // Null until set. The dependent child's foreign key restricts delete while it is
        // referenced.
        return dnGetprincipalPaymentSettings(this);
    }
    
    
    /**
     * Sets the principal payment settings.
     *
     * @param principalPaymentSettings the new principal payment settings.
     */
    public void setPrincipalPaymentSettings(PrincipalPaymentProductSettings principalPaymentSettings) {
        dnSetprincipalPaymentSettings(this, principalPaymentSettings);
    }

    /**
     * Returns true if the product can have interest.
     * @return
     */
    public boolean canHaveInterest() {
        // Uses the stored method, not getRepaymentScheduleMethodForAccount, so NONE gives false
        // even where an account would get FIXED. The default FIXED gives true. equals is called on
        // the stored value, which must be non-null.
        return !getRepaymentScheduleMethod().equals(RepaymentScheduleMethod.NONE);
    }

    /**
     * @return the repaymentReschedulingMethod
     */
    public RepaymentReschedulingMethod getRepaymentReschedulingMethod() {
        // Starts at DEFAULT_REPAYMENT_RESCHEDULING_METHOD.
        return dnGetrepaymentReschedulingMethod(this);
    }


    /**
     * @param repaymentReschedulingMethod the repaymentReschedulingMethod to set
     */
    public void setRepaymentReschedulingMethod(RepaymentReschedulingMethod repaymentReschedulingMethod) {
        dnSetrepaymentReschedulingMethod(this, repaymentReschedulingMethod);
    }

    /**
     * Checks whether the product has exclusive taxes enabled.
     */
    public boolean hasExclusiveTaxesEnabled() {
        // Only fee taxes are considered. The calculation method is read only when they are on, and
        // must then be non-null.
        return isTaxesOnFeesEnabled() && getTaxCalculationMethod().isExclusive();
    }

    public BigDecimal getDefaultOrganizationInterestCommission() {
        // Null when no security settings are attached; otherwise the value comes from the settings
        // object.
        return dnGetproductSecuritySettings(this) != null ? dnGetproductSecuritySettings(this)
                .getDefaultOrganizationInterestCommission() : null;
    }

    /**
     * Returns whether this loan product has organization commission constraints
     *
     * @return has organization commission constraints
     */
    public boolean hasOrganizationInterestCommissionConstraints() {
        // Short-circuits to false when the product has no security settings.
        return hasSecuritySettings()
                && dnGetproductSecuritySettings(this).hasOrganizationInterestCommissionConstraints();
    }

    /**
     * Checks whether "Lock Funds at Loan Approval" option is enabled for current product.
     */
    public boolean isLockFundsAtApproval() {
        if (isFundingSourceEnabled()) {
            // Reached only when funding is enabled, which already guarantees the settings are
            // present.
            return dnGetproductSecuritySettings(this).isLockFundsAtApproval();
        } else {
            // With funding disabled, the lock-at-approval flag is ignored.
            return false;
        }
    }

    // Passes the key of a StringId identity to the field consumer, so the persistence runtime can
    // load the primary key field from an identity object.
    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        // A null consumer is rejected before the identity type is checked.
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        // Only StringId identities are accepted; any other object raises ClassCastException with
        // the message below.
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        // 23 is the absolute field number of encodedKey
        fc.storeStringField(23, o.getKey());
    }

    // Used by dnNewInstance(sm, obj) to seed the key of a new instance. The field is assigned
    // directly, without the state manager.
    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        // A null oid would already have failed the instanceof test above, so the cast is safe to
        // dereference.
        StringId o = (StringId) oid;
        encodedKey = o.getKey();
    }

    // This class uses single-field identity, which is built from the key, so copying fields into
    // an existing identity object is refused.
    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // Same refusal for the supplier variant.
    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    // A managed instance asks its state manager; a detached copy returns slot 0 of
    // dnDetachedState; a transient instance has no identity and gets null.
    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    // Same three cases as dnGetObjectId, with a detached copy's version kept in slot 1.
    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }

    // Lets an attached state manager prepare the instance before writeObject serializes it.
    // Nothing happens for an unmanaged instance.
    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    // Null when no state manager is attached.
    public final ExecutionContextReference dnGetExecutionContext() {
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

    // Transient and detached instances are never reported deleted, new, persistent or
    // transactional, since only the state manager can report those states.
    public final boolean dnIsDeleted() {
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            // A managed instance takes its dirty state from the state manager.
            return dnStateManager.isDirty(this);
        }
        // A transient instance is never dirty.
        if (!dnIsDetached()) {
            return false;
        }
        // detached: dirty when any field is marked as modified
        if (((BitSet) dnDetachedState[3]).length() <= 0) {
            // BitSet.length() is 0 when no bit is set. With only bit 63 set the length is 64, so
            // the copy reports dirty.
            return false;
        }
        return true;
    }

    public final boolean dnIsNew() {
        return dnStateManager != null ? dnStateManager.isNew(this) : false;
    }

    public final boolean dnIsPersistent() {
        return dnStateManager != null ? dnStateManager.isPersistent(this) : false;
    }

    public final boolean dnIsTransactional() {
        return dnStateManager != null ? dnStateManager.isTransactional(this) : false;
    }

    // Marks a field as changed by name, given either bare or class-qualified.
    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            // The detached branch below cannot also run after this call, because dnIsDetached
            // needs the state manager to be null.
            dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && fieldName != null) {
            String fldName = null;
            // strip any class qualifier before the last '.'
            if (fieldName.indexOf(46) >= 0) {
                // Keeps the text after the last dot, so "a.b.LoanProduct.productName" becomes
                // "productName".
                fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1);
            } else {
                fldName = fieldName;
            }
            // Linear search over the field names. A name that is not found ends in a silent
            // return.
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    // Only fields present at detach may be marked. productName sets bit 63 in slot
                    // 3 when bit 63 is set in slot 2.
                    if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        return;
                    }
                    // Marking a field that was not detached is refused with
                    // JDODetachedFieldAccessException.
                    throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
            return;
        }
    }

    // The identity is built from the current encodedKey, which is null before the store assigns
    // one.
    public Object dnNewObjectIdInstance() {
        return new StringId(((Object) this).getClass(), encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        // A null key is rejected. Otherwise the key is treated as a String and wrapped in a
        // StringId for this class.
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(((Object) this).getClass(), (String) key);
        }
        return new StringId(((Object) this).getClass(), (String) key);
    }

    // Calls dnProvideField for each listed field, from the last index to the first, so [3, 7, 9]
    // provides 9, then 7, then 3. An empty array does nothing.
    public final void dnProvideFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argment is null");
        }
        int i = indices.length - 1;
        if (i >= 0) {
            do {
                dnProvideField(indices[i]);
            } while (--i >= 0);
        }
    }

    // Replaces the listed fields in array order, so [3, 7, 9] replaces 3, 7, then 9. Null is
    // rejected and an empty array does nothing.
    public final void dnReplaceFields(int[] indices) {
        if (indices == null) {
            throw new IllegalArgumentException("argument is null");
        }
        int i = indices.length;
        if (i > 0) {
            int j = 0;
            do {
                dnReplaceField(indices[j]);
            } while (++j < i);
        }
    }

    // Refreshes dnFlags from the state manager; nothing happens when the instance is unmanaged.
    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    // Synchronized, so concurrent attempts to attach or swap state managers on one instance run
    // one at a time.
    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            // An existing state manager decides what replaces it, and may return itself.
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            // On first attachment, EnhancementHelper checks the new state manager before it is
            // stored. Flags then become 1, so accessors route through it.
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    // Needs a state manager, which computes the new detached state from the current one.
    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    public boolean dnIsDetached() {
        // Detached means no state manager but some detached state. A fresh transient object has
        // neither and is not detached.
        if (dnStateManager == null && dnDetachedState != null) {
            return true;
        }
        return false;
    }

    // Creates an instance through the no-arg constructor, so field initializers supply defaults.
    // It then attaches the given state manager with flags 1, without the check in
    // dnReplaceStateManager.
    public Persistable dnNewInstance(StateManager sm) {
        LoanProduct result = new LoanProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

    // As above, then copies encodedKey out of the given StringId, so the new instance carries its
    // key before other fields are loaded.
    public Persistable dnNewInstance(StateManager sm, Object obj) {
        LoanProduct result = new LoanProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        result.dnCopyKeyFieldsFromObjectId(obj);
        return result;
    }

    /**
     * Replaces the field at the given index with the value supplied by the state manager.
     */
    public void dnReplaceField(int index) {
        // Replacing needs a state manager to supply the values.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Field numbers follow dnFieldNames order. Each case asks the state manager for the value
        // with the typed call that matches the field's declared type.
        switch (index) {
            case 0:
                accountInitialState = (AccountState) dnStateManager.replacingObjectField(this, index);
                break;
            case 1:
                // Primitive boolean fields use replacingBooleanField, here and at 4, 8, 9 and 79
                // to 81.
                accountLinkingEnabled = dnStateManager.replacingBooleanField(this, index);
                break;
            case 2:
                accountingMethod = (AccountingMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
                // activated is a Boolean wrapper, so it goes through replacingObjectField, unlike
                // the primitive flags.
                activated = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;
            case 4:
                allowArbitraryFees = dnStateManager.replacingBooleanField(this, index);
                break;
            case 5:
                amortizationMethod = (AmortizationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 6:
                applyInterestOnPrepaymentMethod = (ApplyInterestOnPrepaymentMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 7:
                arrearsSettings = (ProductArrearsSettings) dnStateManager.replacingObjectField(this, index);
                break;
            case 8:
                autoCreateLinkedAccounts = dnStateManager.replacingBooleanField(this, index);
                break;
            case 9:
                autoLinkAccounts = dnStateManager.replacingBooleanField(this, index);
                break;
            case 10:
                cappingBalanceConstraint = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 11:
                creationDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 12:
                daysInYear = (DaysInYearMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 13:
                decliningBalancePrepaymentRecalculation = (DecliningBalancePrepaymentRecalculation) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 14:
                defaultFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 15:
                defaultGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 16:
                defaultLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 17:
                defaultNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 18:
                defaultPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 19:
                defaultPrincipalRepaymentInterval = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 20:
                defaultRepaymentPeriodCount = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 21:
                dormancyPeriodDays = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 22:
                elementsRecalculationMethod = (ElementsRecalculationMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 23:
                // String fields use replacingStringField: encodedKey, id, idPattern,
                // linkableSavingsProductKey, productDescription, productName and taxSourceKey.
                encodedKey = dnStateManager.replacingStringField(this, index);
                break;
            case 24:
                // Cast to raw ArrayList, matching the concrete declared type of fixedDaysOfMonth.
                fixedDaysOfMonth = (ArrayList) dnStateManager.replacingObjectField(this, index);
                break;
            case 25:
                forHybridGroups = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;
            case 26:
                forIndividuals = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;
            case 27:
                forPureGroups = (Boolean) dnStateManager.replacingObjectField(this, index);
                break;
            case 28:
                futurePaymentsAcceptance = (FuturePaymentsMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 29:
                gracePeriodType = (GracePeriodType) dnStateManager.replacingObjectField(this, index);
                break;
            case 30:
                id = dnStateManager.replacingStringField(this, index);
                break;
            case 31:
                idGeneratorType = (IdGeneratorType) dnStateManager.replacingObjectField(this, index);
                break;
            case 32:
                idPattern = dnStateManager.replacingStringField(this, index);
                break;
            case 33:
                interestAccruedAccountingMethod = (InterestAccruedAccountingMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 34:
                interestApplicationMethod = (InterestApplicationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 35:
                interestBalanceCalculationMethod = (InterestBalanceCalculationMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 36:
                interestCalculationMethod = (InterestCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 37:
                interestRateSettings = (InterestProductSettings) dnStateManager.replacingObjectField(this, index);
                break;
            case 38:
                lastModifiedDate = (Date) dnStateManager.replacingObjectField(this, index);
                break;
            case 39:
                latePaymentsRecalculationMethod = (LatePaymentRecalculationMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 40:
                lineOfCreditRequirement = (LineOfCreditRequirement) dnStateManager.replacingObjectField(this, index);
                break;
            case 41:
                linkableSavingsProductKey = dnStateManager.replacingStringField(this, index);
                break;
            case 42:
                // Collection fields arrive as raw List, and their element types are not checked
                // here.
                loanFees = (List) dnStateManager.replacingObjectField(this, index);
                break;
            case 43:
                loanPenaltyCalculationMethod = (LoanPenaltyCalculationMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 44:
                loanPenaltyGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 45:
                loanProductType = (LoanProductType) dnStateManager.replacingObjectField(this, index);
                break;
            case 46:
                lockPeriodDays = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 47:
                markInstallmentsAsPaidMethod = (MarkInstallmentsAsPaidMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 48:
                maxFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 49:
                maxGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 50:
                maxLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 51:
                maxNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 52:
                maxNumberOfDisbursementTranches = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 53:
                maxPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 54:
                minFirstRepaymentDueDateOffset = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 55:
                minGracePeriod = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 56:
                minLoanAmount = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 57:
                minNumInstallments = (Integer) dnStateManager.replacingObjectField(this, index);
                break;
            case 58:
                minPenaltyRate = (BigDecimal) dnStateManager.replacingObjectField(this, index);
                break;
            case 59:
                paymentMethod = (PaymentMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 60:
                prepaymentAcceptance = (PrepaymentAcceptance) dnStateManager.replacingObjectField(this, index);
                break;
            case 61:
                principalPaymentSettings = (PrincipalPaymentProductSettings) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 62:
                productDescription = dnStateManager.replacingStringField(this, index);
                break;
            case 63:
                productName = dnStateManager.replacingStringField(this, index);
                break;
            case 64:
                productSecuritySettings = (ProductSecuritySettings) dnStateManager.replacingObjectField(this, index);
                break;
            case 65:
                repaymentAllocationOrder = (List) dnStateManager.replacingObjectField(this, index);
                break;
            case 66:
                repaymentCurrencyRounding = (RepaymentCurrencyRounding) dnStateManager.replacingObjectField(this, index);
                break;
            case 67:
                repaymentElementsRoundingMethod = (RepaymentElementsRoundingMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 68:
                repaymentPeriodUnit = (LoanAccount.RepaymentPeriodUnit) dnStateManager.replacingObjectField(this, index);
                break;
            case 69:
                repaymentReschedulingMethod = (RepaymentReschedulingMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 70:
                repaymentScheduleEditOptions = (List) dnStateManager.replacingObjectField(this, index);
                break;
            case 71:
                repaymentScheduleMethod = (RepaymentScheduleMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 72:
                roundingRepaymentScheduleMethod = (RoundingRepaymentScheduleMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 73:
                scheduleDueDatesMethod = (ScheduleDueDatesMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 74:
                scheduleInterestDaysCountMethod = (RepaymentInteresDaysCountMethod) dnStateManager.replacingObjectField(this,
                        index);
                break;
            case 75:
                settlementOptions = (SettlementOptions) dnStateManager.replacingObjectField(this, index);
                break;
            case 76:
                shortMonthHandlingMethod = (ShortMonthHandlingMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 77:
                taxCalculationMethod = (TaxCalculationMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 78:
                taxSourceKey = dnStateManager.replacingStringField(this, index);
                break;
            case 79:
                taxesOnFeesEnabled = dnStateManager.replacingBooleanField(this, index);
                break;
            case 80:
                taxesOnInterestEnabled = dnStateManager.replacingBooleanField(this, index);
                break;
            case 81:
                taxesOnPenaltyEnabled = dnStateManager.replacingBooleanField(this, index);
                break;
            case 82:
                templates = (List) dnStateManager.replacingObjectField(this, index);
                break;
            default:
                // A number outside 0 to 82 is rejected, and the message names the index.
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }

	@Override
    public void dnProvideField(int index) {
        // Providing hands this object's field values out to the state manager, which must be
        // attached.
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        // Cases mirror dnReplaceField one for one, using the typed provided*Field calls.
        switch (index) {
            case 0 : dnStateManager.providedObjectField (this, index, accountInitialState);
            break;
            // Primitive boolean fields go through providedBooleanField without boxing.
            case 1 : dnStateManager.providedBooleanField (this, index, accountLinkingEnabled);
            break;
            case 2 : dnStateManager.providedObjectField (this, index, accountingMethod);
            break;
            case 3 : dnStateManager.providedObjectField (this, index, activated);
            break;
            case 4 : dnStateManager.providedBooleanField (this, index, allowArbitraryFees);
            break;
            case 5 : dnStateManager.providedObjectField (this, index, amortizationMethod);
            break;
            case 6 : dnStateManager.providedObjectField (this, index, applyInterestOnPrepaymentMethod);
            break;
            case 7 : dnStateManager.providedObjectField (this, index, arrearsSettings);
            break;
            case 8 : dnStateManager.providedBooleanField (this, index, autoCreateLinkedAccounts);
            break;
            case 9 : dnStateManager.providedBooleanField (this, index, autoLinkAccounts);
            break;
            case 10 : dnStateManager.providedObjectField (this, index, cappingBalanceConstraint);
            break;
            case 11 : dnStateManager.providedObjectField (this, index, creationDate);
            break;
            case 12 : dnStateManager.providedObjectField (this, index, daysInYear);
            break;
            case 13 : dnStateManager.providedObjectField (this, index, decliningBalancePrepaymentRecalculation);
            break;
            case 14 : dnStateManager.providedObjectField (this, index, defaultFirstRepaymentDueDateOffset);
            break;
            case 15 : dnStateManager.providedObjectField (this, index, defaultGracePeriod);
            break;
            case 16 : dnStateManager.providedObjectField (this, index, defaultLoanAmount);
            break;
            case 17 : dnStateManager.providedObjectField (this, index, defaultNumInstallments);
            break;
            case 18 : dnStateManager.providedObjectField (this, index, defaultPenaltyRate);
            break;
            case 19 : dnStateManager.providedObjectField (this, index, defaultPrincipalRepaymentInterval);
            break;
            case 20 : dnStateManager.providedObjectField (this, index, defaultRepaymentPeriodCount);
            break;
            case 21 : dnStateManager.providedObjectField (this, index, dormancyPeriodDays);
            break;
            case 22 : dnStateManager.providedObjectField (this, index, elementsRecalculationMethod);
            break;
            // encodedKey is provided as a String, like the other String fields.
            case 23 : dnStateManager.providedStringField (this, index, encodedKey);
            break;
            case 24 : dnStateManager.providedObjectField (this, index, fixedDaysOfMonth);
            break;
            case 25 : dnStateManager.providedObjectField (this, index, forHybridGroups);
            break;
            case 26 : dnStateManager.providedObjectField (this, index, forIndividuals);
            break;
            case 27 : dnStateManager.providedObjectField (this, index, forPureGroups);
            break;
            case 28 : dnStateManager.providedObjectField (this, index, futurePaymentsAcceptance);
            break;
            case 29 : dnStateManager.providedObjectField (this, index, gracePeriodType);
            break;
            case 30 : dnStateManager.providedStringField (this, index, id);
            break;
            case 31 : dnStateManager.providedObjectField (this, index, idGeneratorType);
            break;
            case 32 : dnStateManager.providedStringField (this, index, idPattern);
            break;
            case 33 : dnStateManager.providedObjectField (this, index, interestAccruedAccountingMethod);
            break;
            case 34 : dnStateManager.providedObjectField (this, index, interestApplicationMethod);
            break;
            case 35 : dnStateManager.providedObjectField (this, index, interestBalanceCalculationMethod);
            break;
            case 36 : dnStateManager.providedObjectField (this, index, interestCalculationMethod);
            break;
            case 37 : dnStateManager.providedObjectField (this, index, interestRateSettings);
            break;
            case 38 : dnStateManager.providedObjectField (this, index, lastModifiedDate);
            break;
            case 39 : dnStateManager.providedObjectField (this, index, latePaymentsRecalculationMethod);
            break;
            case 40 : dnStateManager.providedObjectField (this, index, lineOfCreditRequirement);
            break;
            case 41 : dnStateManager.providedStringField (this, index, linkableSavingsProductKey);
            break;
            case 42 : dnStateManager.providedObjectField (this, index, loanFees);
            break;
            case 43 : dnStateManager.providedObjectField (this, index, loanPenaltyCalculationMethod);
            break;
            case 44 : dnStateManager.providedObjectField (this, index, loanPenaltyGracePeriod);
            break;
            case 45 : dnStateManager.providedObjectField (this, index, loanProductType);
            break;
            case 46 : dnStateManager.providedObjectField (this, index, lockPeriodDays);
            break;
            case 47 : dnStateManager.providedObjectField (this, index, markInstallmentsAsPaidMethod);
            break;
            case 48 : dnStateManager.providedObjectField (this, index, maxFirstRepaymentDueDateOffset);
            break;
            case 49 : dnStateManager.providedObjectField (this, index, maxGracePeriod);
            break;
            case 50 : dnStateManager.providedObjectField (this, index, maxLoanAmount);
            break;
            case 51 : dnStateManager.providedObjectField (this, index, maxNumInstallments);
            break;
            case 52 : dnStateManager.providedObjectField (this, index, maxNumberOfDisbursementTranches);
            break;
            case 53 : dnStateManager.providedObjectField (this, index, maxPenaltyRate);
            break;
            case 54 : dnStateManager.providedObjectField (this, index, minFirstRepaymentDueDateOffset);
            break;
            case 55 : dnStateManager.providedObjectField (this, index, minGracePeriod);
            break;
            case 56 : dnStateManager.providedObjectField (this, index, minLoanAmount);
            break;
            case 57 : dnStateManager.providedObjectField (this, index, minNumInstallments);
            break;
            case 58 : dnStateManager.providedObjectField (this, index, minPenaltyRate);
            break;
            case 59 : dnStateManager.providedObjectField (this, index, paymentMethod);
            break;
            case 60 : dnStateManager.providedObjectField (this, index, prepaymentAcceptance);
            break;
            case 61 : dnStateManager.providedObjectField (this, index, principalPaymentSettings);
            break;
            case 62 : dnStateManager.providedStringField (this, index, productDescription);
            break;
            case 63 : dnStateManager.providedStringField (this, index, productName);
            break;
            case 64 : dnStateManager.providedObjectField (this, index, productSecuritySettings);
            break;
            case 65 : dnStateManager.providedObjectField (this, index, repaymentAllocationOrder);
            break;
            case 66 : dnStateManager.providedObjectField (this, index, repaymentCurrencyRounding);
            break;
            case 67 : dnStateManager.providedObjectField (this, index, repaymentElementsRoundingMethod);
            break;
            case 68 : dnStateManager.providedObjectField (this, index, repaymentPeriodUnit);
            break;
            case 69 : dnStateManager.providedObjectField (this, index, repaymentReschedulingMethod);
            break;
            case 70 : dnStateManager.providedObjectField (this, index, repaymentScheduleEditOptions);
            break;
            case 71 : dnStateManager.providedObjectField (this, index, repaymentScheduleMethod);
            break;
            case 72 : dnStateManager.providedObjectField (this, index, roundingRepaymentScheduleMethod);
            break;
            case 73 : dnStateManager.providedObjectField (this, index, scheduleDueDatesMethod);
            break;
            case 74 : dnStateManager.providedObjectField (this, index, scheduleInterestDaysCountMethod);
            break;
            case 75 : dnStateManager.providedObjectField (this, index, settlementOptions);
            break;
            case 76 : dnStateManager.providedObjectField (this, index, shortMonthHandlingMethod);
            break;
            case 77 : dnStateManager.providedObjectField (this, index, taxCalculationMethod);
            break;
            case 78 : dnStateManager.providedStringField (this, index, taxSourceKey);
            break;
            case 79 : dnStateManager.providedBooleanField (this, index, taxesOnFeesEnabled);
            break;
            case 80 : dnStateManager.providedBooleanField (this, index, taxesOnInterestEnabled);
            break;
            case 81 : dnStateManager.providedBooleanField (this, index, taxesOnPenaltyEnabled);
            break;
            case 82 : dnStateManager.providedObjectField (this, index, templates);
            break;
            // Same range check as dnReplaceField.
            default : throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    // Copies one field from another instance by plain assignment. Object references such as lists
    // and child settings are shared, and the accessors are bypassed, so nothing is marked dirty.
    protected final void dnCopyField (LoanProduct obj, int index) {
        switch (index) {
            case 0 : this.accountInitialState = obj.accountInitialState;
            break;
            case 1 : this.accountLinkingEnabled = obj.accountLinkingEnabled;
            break;
            case 2 : this.accountingMethod = obj.accountingMethod;
            break;
            case 3 : this.activated = obj.activated;
            break;
            case 4 : this.allowArbitraryFees = obj.allowArbitraryFees;
            break;
            case 5 : this.amortizationMethod = obj.amortizationMethod;
            break;
            case 6 : this.applyInterestOnPrepaymentMethod = obj.applyInterestOnPrepaymentMethod;
            break;
            case 7 : this.arrearsSettings = obj.arrearsSettings;
            break;
            case 8 : this.autoCreateLinkedAccounts = obj.autoCreateLinkedAccounts;
            break;
            case 9 : this.autoLinkAccounts = obj.autoLinkAccounts;
            break;
            case 10 : this.cappingBalanceConstraint = obj.cappingBalanceConstraint;
            break;
            case 11 : this.creationDate = obj.creationDate;
            break;
            case 12 : this.daysInYear = obj.daysInYear;
            break;
            case 13 : this.decliningBalancePrepaymentRecalculation = obj.decliningBalancePrepaymentRecalculation;
            break;
            case 14 : this.defaultFirstRepaymentDueDateOffset = obj.defaultFirstRepaymentDueDateOffset;
            break;
            case 15 : this.defaultGracePeriod = obj.defaultGracePeriod;
            break;
            case 16 : this.defaultLoanAmount = obj.defaultLoanAmount;
            break;
            case 17 : this.defaultNumInstallments = obj.defaultNumInstallments;
            break;
            case 18 : this.defaultPenaltyRate = obj.defaultPenaltyRate;
            break;
            case 19 : this.defaultPrincipalRepaymentInterval = obj.defaultPrincipalRepaymentInterval;
            break;
            case 20 : this.defaultRepaymentPeriodCount = obj.defaultRepaymentPeriodCount;
            break;
            case 21 : this.dormancyPeriodDays = obj.dormancyPeriodDays;
            break;
            case 22 : this.elementsRecalculationMethod = obj.elementsRecalculationMethod;
            break;
            // The primary key is copied like any other field.
            case 23 : this.encodedKey = obj.encodedKey;
            break;
            case 24 : this.fixedDaysOfMonth = obj.fixedDaysOfMonth;
            break;
            case 25 : this.forHybridGroups = obj.forHybridGroups;
            break;
            case 26 : this.forIndividuals = obj.forIndividuals;
            break;
            case 27 : this.forPureGroups = obj.forPureGroups;
            break;
            case 28 : this.futurePaymentsAcceptance = obj.futurePaymentsAcceptance;
            break;
            case 29 : this.gracePeriodType = obj.gracePeriodType;
            break;
            case 30 : this.id = obj.id;
            break;
            case 31 : this.idGeneratorType = obj.idGeneratorType;
            break;
            case 32 : this.idPattern = obj.idPattern;
            break;
            case 33 : this.interestAccruedAccountingMethod = obj.interestAccruedAccountingMethod;
            break;
            case 34 : this.interestApplicationMethod = obj.interestApplicationMethod;
            break;
            case 35 : this.interestBalanceCalculationMethod = obj.interestBalanceCalculationMethod;
            break;
            case 36 : this.interestCalculationMethod = obj.interestCalculationMethod;
            break;
            case 37 : this.interestRateSettings = obj.interestRateSettings;
            break;
            case 38 : this.lastModifiedDate = obj.lastModifiedDate;
            break;
            case 39 : this.latePaymentsRecalculationMethod = obj.latePaymentsRecalculationMethod;
            break;
            case 40 : this.lineOfCreditRequirement = obj.lineOfCreditRequirement;
            break;
            case 41 : this.linkableSavingsProductKey = obj.linkableSavingsProductKey;
            break;
            // After a copy, both instances point at the same fee list.
            case 42 : this.loanFees = obj.loanFees;
            break;
            case 43 : this.loanPenaltyCalculationMethod = obj.loanPenaltyCalculationMethod;
            break;
            case 44 : this.loanPenaltyGracePeriod = obj.loanPenaltyGracePeriod;
            break;
            case 45 : this.loanProductType = obj.loanProductType;
            break;
            case 46 : this.lockPeriodDays = obj.lockPeriodDays;
            break;
            case 47 : this.markInstallmentsAsPaidMethod = obj.markInstallmentsAsPaidMethod;
            break;
            case 48 : this.maxFirstRepaymentDueDateOffset = obj.maxFirstRepaymentDueDateOffset;
            break;
            case 49 : this.maxGracePeriod = obj.maxGracePeriod;
            break;
            case 50 : this.maxLoanAmount = obj.maxLoanAmount;
            break;
            case 51 : this.maxNumInstallments = obj.maxNumInstallments;
            break;
            case 52 : this.maxNumberOfDisbursementTranches = obj.maxNumberOfDisbursementTranches;
            break;
            case 53 : this.maxPenaltyRate = obj.maxPenaltyRate;
            break;
            case 54 : this.minFirstRepaymentDueDateOffset = obj.minFirstRepaymentDueDateOffset;
            break;
            case 55 : this.minGracePeriod = obj.minGracePeriod;
            break;
            case 56 : this.minLoanAmount = obj.minLoanAmount;
            break;
            case 57 : this.minNumInstallments = obj.minNumInstallments;
            break;
            case 58 : this.minPenaltyRate = obj.minPenaltyRate;
            break;
            case 59 : this.paymentMethod = obj.paymentMethod;
            break;
            case 60 : this.prepaymentAcceptance = obj.prepaymentAcceptance;
            break;
            case 61 : this.principalPaymentSettings = obj.principalPaymentSettings;
            break;
            case 62 : this.productDescription = obj.productDescription;
            break;
            case 63 : this.productName = obj.productName;
            break;
            case 64 : this.productSecuritySettings = obj.productSecuritySettings;
            break;
            case 65 : this.repaymentAllocationOrder = obj.repaymentAllocationOrder;
            break;
            case 66 : this.repaymentCurrencyRounding = obj.repaymentCurrencyRounding;
            break;
            case 67 : this.repaymentElementsRoundingMethod = obj.repaymentElementsRoundingMethod;
            break;
            case 68 : this.repaymentPeriodUnit = obj.repaymentPeriodUnit;
            break;
            case 69 : this.repaymentReschedulingMethod = obj.repaymentReschedulingMethod;
            break;
            case 70 : this.repaymentScheduleEditOptions = obj.repaymentScheduleEditOptions;
            break;
            case 71 : this.repaymentScheduleMethod = obj.repaymentScheduleMethod;
            break;
            case 72 : this.roundingRepaymentScheduleMethod = obj.roundingRepaymentScheduleMethod;
            break;
            case 73 : this.scheduleDueDatesMethod = obj.scheduleDueDatesMethod;
            break;
            case 74 : this.scheduleInterestDaysCountMethod = obj.scheduleInterestDaysCountMethod;
            break;
            case 75 : this.settlementOptions = obj.settlementOptions;
            break;
            case 76 : this.shortMonthHandlingMethod = obj.shortMonthHandlingMethod;
            break;
            case 77 : this.taxCalculationMethod = obj.taxCalculationMethod;
            break;
            case 78 : this.taxSourceKey = obj.taxSourceKey;
            break;
            case 79 : this.taxesOnFeesEnabled = obj.taxesOnFeesEnabled;
            break;
            case 80 : this.taxesOnInterestEnabled = obj.taxesOnInterestEnabled;
            break;
            case 81 : this.taxesOnPenaltyEnabled = obj.taxesOnPenaltyEnabled;
            break;
            case 82 : this.templates = obj.templates;
            break;
            // Numbers outside the known range are rejected.
            default : throw new IllegalArgumentException("out of field index :" + index);
        }
    }

    public void dnCopyFields(Object obj, int[] fieldNumbers) {
        // Copying needs this instance to be managed.
        if (this.dnStateManager == null) throw new IllegalStateException(
                "state manager is null");
        if (fieldNumbers == null) throw new IllegalStateException(
                "fieldNumbers is null");
        // The source must be a LoanProduct.
        if (!(obj instanceof LoanProduct))
            throw new IllegalArgumentException(
                    "object is not an object of type com.valbetra.loans.shared.model.LoanProduct");

        LoanProduct other = (LoanProduct) obj;
        // Both instances must share one state manager, compared by reference.
        if (this.dnStateManager != other.dnStateManager)
            throw new IllegalArgumentException("state managers do not match");

        // Copies from the last listed field to the first.
        int i = fieldNumbers.length - 1;
        if (i >= 0) {
            do {
                dnCopyField(other, fieldNumbers[i]);
            } while (--i >= 0);
        }
    }

    private static final String[] __dnFieldNamesInit() {
        // Alphabetical by field name, and this order fixes each field number: accountInitialState
        // is 0, encodedKey 23 and templates 82. A field added or renamed shifts the numbers after
        // it, so the tables, switches and accessors must be renumbered to match.
        return new String[] { "accountInitialState",
                "accountLinkingEnabled", "accountingMethod", "activated",
                "allowArbitraryFees", "amortizationMethod",
                "applyInterestOnPrepaymentMethod", "arrearsSettings",
                "autoCreateLinkedAccounts", "autoLinkAccounts",
                "cappingBalanceConstraint", "creationDate", "daysInYear",
                "decliningBalancePrepaymentRecalculation",
                "defaultFirstRepaymentDueDateOffset", "defaultGracePeriod",
                "defaultLoanAmount", "defaultNumInstallments",
                "defaultPenaltyRate", "defaultPrincipalRepaymentInterval",
                "defaultRepaymentPeriodCount", "dormancyPeriodDays",
                "elementsRecalculationMethod", "encodedKey", "fixedDaysOfMonth",
                "forHybridGroups", "forIndividuals", "forPureGroups",
                "futurePaymentsAcceptance", "gracePeriodType", "id",
                "idGeneratorType", "idPattern",
                "interestAccruedAccountingMethod", "interestApplicationMethod",
                "interestBalanceCalculationMethod", "interestCalculationMethod",
                "interestRateSettings", "lastModifiedDate",
                "latePaymentsRecalculationMethod", "lineOfCreditRequirement",
                "linkableSavingsProductKey", "loanFees",
                "loanPenaltyCalculationMethod", "loanPenaltyGracePeriod",
                "loanProductType", "lockPeriodDays",
                "markInstallmentsAsPaidMethod",
                "maxFirstRepaymentDueDateOffset", "maxGracePeriod",
                "maxLoanAmount", "maxNumInstallments",
                "maxNumberOfDisbursementTranches", "maxPenaltyRate",
                "minFirstRepaymentDueDateOffset", "minGracePeriod",
                "minLoanAmount", "minNumInstallments", "minPenaltyRate",
                "paymentMethod", "prepaymentAcceptance",
                "principalPaymentSettings", "productDescription", "productName",
                "productSecuritySettings", "repaymentAllocationOrder",
                "repaymentCurrencyRounding", "repaymentElementsRoundingMethod",
                "repaymentPeriodUnit", "repaymentReschedulingMethod",
                "repaymentScheduleEditOptions", "repaymentScheduleMethod",
                "roundingRepaymentScheduleMethod", "scheduleDueDatesMethod",
                "scheduleInterestDaysCountMethod", "settlementOptions",
                "shortMonthHandlingMethod", "taxCalculationMethod",
                "taxSourceKey", "taxesOnFeesEnabled", "taxesOnInterestEnabled",
                "taxesOnPenaltyEnabled", "templates" };
    }

    private static final Class[] __dnFieldTypesInit() {
        // Types in the same order as the names. Boolean.TYPE marks the primitive boolean fields at
        // 1, 4, 8, 9 and 79 to 81, while activated, forIndividuals and the two group flags use
        // java.lang.Boolean.
        return new Class[] {
                ___dn$loadClass("com.valbetra.accounts.shared.model.AccountState"),
                Boolean.TYPE,
                ___dn$loadClass("com.valbetra.accounting.shared.model.AccountingMethod"),
                ___dn$loadClass("java.lang.Boolean"),
                Boolean.TYPE,
                ___dn$loadClass("com.valbetra.loans.shared.model.AmortizationMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ProductArrearsSettings"),
                Boolean.TYPE,
                Boolean.TYPE,
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("com.valbetra.core.shared.model.DaysInYearMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.DecliningBalancePrepaymentRecalculation"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ElementsRecalculationMethod"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.ArrayList"),
                ___dn$loadClass("java.lang.Boolean"),
                ___dn$loadClass("java.lang.Boolean"),
                ___dn$loadClass("java.lang.Boolean"),
                ___dn$loadClass("com.valbetra.loans.shared.model.FuturePaymentsMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.GracePeriodType"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.core.shared.model.IdGeneratorType"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestApplicationMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestBalanceCalculationMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.InterestCalculationMethod"),
                ___dn$loadClass("com.valbetra.admin.shared.model.InterestProductSettings"),
                ___dn$loadClass("java.util.Date"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LatePaymentRecalculationMethod"),
                ___dn$loadClass("com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.core.shared.model.LoanPenaltyCalculationMethod"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LoanProductType"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("com.valbetra.loans.shared.model.MarkInstallmentsAsPaidMethod"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("java.lang.Integer"),
                ___dn$loadClass("java.math.BigDecimal"),
                ___dn$loadClass("com.valbetra.loans.shared.model.PaymentMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.PrepaymentAcceptance"),
                ___dn$loadClass("com.valbetra.admin.shared.model.PrincipalPaymentProductSettings"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("java.lang.String"),
                ___dn$loadClass("com.valbetra.accounts.shared.model.ProductSecuritySettings"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.core.shared.model.RepaymentCurrencyRounding"),
                ___dn$loadClass("com.valbetra.core.shared.model.RepaymentElementsRoundingMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.LoanAccount$RepaymentPeriodUnit"),
                ___dn$loadClass("com.valbetra.core.shared.model.RepaymentReschedulingMethod"),
                ___dn$loadClass("java.util.List"),
                ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentScheduleMethod"),
                ___dn$loadClass("com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ScheduleDueDatesMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.RepaymentInteresDaysCountMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.SettlementOptions"),
                ___dn$loadClass("com.valbetra.loans.shared.model.ShortMonthHandlingMethod"),
                ___dn$loadClass("com.valbetra.loans.shared.model.TaxCalculationMethod"),
                ___dn$loadClass("java.lang.String"),
                Boolean.TYPE,
                Boolean.TYPE,
                Boolean.TYPE,
                ___dn$loadClass("java.util.List") };
    }

    private static final byte[] __dnFieldFlagsInit() {
        // One byte per name, in the same order, so a field added to the names needs a byte here at
        // the same position.
        return new byte[] { 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 24, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 5,
                21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 5, 21, 21, 21, 21, 5, 21, 21, 21, 21,
                21, 21, 21, 21, 21, 21, 21, 10 };
    }

    protected static int __dnGetInheritedFieldCount() {
        // 0 because the class extends no persistable type, so its own fields start at number 0.
        return 0;
    }

    protected static int dnGetManagedFieldCount() {
        // Equals the number of names, covering field numbers 0 to 82.
        return 83;
    }

    private static Class __dnPersistableSuperclassInit() {
        // No persistable superclass exists for this class.
        return null;
    }

    public static Class ___dn$loadClass(String className) {
        // Loads through Class.forName. A ClassNotFoundException becomes NoClassDefFoundError,
        // which surfaces while the static tables are built.
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(
                    e.getMessage());
        }
    }

    private Object dnSuperClone() throws CloneNotSupportedException {
        LoanProduct copy = (LoanProduct) super.clone();
        copy.dnFlags = 0;
        copy.dnStateManager = null;
        return copy;
    }

    // Java serialization calls this private hook. dnPreSerialize runs before defaultWriteObject so
    // an attached state manager acts first. dnStateManager and dnFlags are transient and skipped,
    // while dnDetachedState is written.
    private void writeObject(ObjectOutputStream out)
            throws IOException {
        dnPreSerialize();
        out.defaultWriteObject();
    }

    // Field 0, backing getAccountInitialState. The state manager is asked only when flags are
    // above 0 and the field is not loaded, with the current value as its fallback argument.
    private static AccountState dnGetaccountInitialState(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 0)) {
            return (AccountState) objPC.dnStateManager.getObjectField(objPC, 0, objPC.accountInitialState);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(0)) {
            return objPC.accountInitialState;
        } else {
            // A detached copy that lacks bit 0 in slot 2 throws rather than returning an
            // initializer default.
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountInitialState\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetaccountInitialState(LoanProduct objPC, AccountState val) {
        // With flags 0 or no state manager the field is assigned directly, and a detached copy
        // also sets bit 0 in slot 3 so dnIsDirty reports it.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.accountInitialState = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(0);
            }
        } else {
            // A managed instance passes both the old and the new value to the state manager, which
            // performs the write.
            objPC.dnStateManager.setObjectField(objPC, 0, objPC.accountInitialState, val);
        }
    }

    // Field 1, a primitive boolean, so the typed getBooleanField is used and no cast is needed.
    private static boolean dnGetaccountLinkingEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 1)) {
            return objPC.dnStateManager.getBooleanField(objPC, 1, objPC.accountLinkingEnabled);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(1)) {
            return objPC.accountLinkingEnabled;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountLinkingEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    // Field 1 setter behind setAccountLinkingEnabled.
    private static void dnSetaccountLinkingEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.accountLinkingEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(1);
            }
        } else {
            objPC.dnStateManager.setBooleanField(objPC, 1, objPC.accountLinkingEnabled, val);
        }
    }

    // Field 2, backing getAccountingMethod.
    private static AccountingMethod dnGetaccountingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 2)) {
            return (AccountingMethod) objPC.dnStateManager.getObjectField(objPC, 2, objPC.accountingMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(2)) {
            return objPC.accountingMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"accountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetaccountingMethod(LoanProduct objPC, AccountingMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.accountingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(2);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 2, objPC.accountingMethod, val);
        }
    }

    // Field 3, the Boolean wrapper that isActivated returns.
    private static Boolean dnGetactivated(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 3)) {
            return (Boolean) objPC.dnStateManager.getObjectField(objPC, 3, objPC.activated);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(3)) {
            return objPC.activated;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"activated\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetactivated(LoanProduct objPC, Boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.activated = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(3);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 3, objPC.activated, val);
        }
    }

    // Field 4, read through the boolean path for getAllowArbitraryFees.
    private static boolean dnGetallowArbitraryFees(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 4)) {
            return objPC.dnStateManager.getBooleanField(objPC, 4, objPC.allowArbitraryFees);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(4)) {
            return objPC.allowArbitraryFees;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"allowArbitraryFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetallowArbitraryFees(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.allowArbitraryFees = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(4);
            }
        } else {
            objPC.dnStateManager.setBooleanField(objPC, 4, objPC.allowArbitraryFees, val);
        }
    }

    // Field 5, read by getAmortizationMethod, hasBalloonPayments and isReducedPMTDeviation.
    private static AmortizationMethod dnGetamortizationMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 5)) {
            return (AmortizationMethod) objPC.dnStateManager.getObjectField(objPC, 5, objPC.amortizationMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(5)) {
            return objPC.amortizationMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"amortizationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetamortizationMethod(LoanProduct objPC, AmortizationMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.amortizationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(5);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 5, objPC.amortizationMethod, val);
        }
    }

    // Field 6; null until setApplyInterestOnPrepaymentMethod stores a value.
    private static ApplyInterestOnPrepaymentMethod dnGetapplyInterestOnPrepaymentMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 6)) {
            return (ApplyInterestOnPrepaymentMethod) objPC.dnStateManager.getObjectField(objPC, 6, objPC.applyInterestOnPrepaymentMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(6)) {
            return objPC.applyInterestOnPrepaymentMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"applyInterestOnPrepaymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetapplyInterestOnPrepaymentMethod(LoanProduct objPC, ApplyInterestOnPrepaymentMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.applyInterestOnPrepaymentMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(6);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 6, objPC.applyInterestOnPrepaymentMethod, val);
        }
    }

    // Field 7, the dependent arrears settings child.
    private static ProductArrearsSettings dnGetarrearsSettings(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 7)) {
            return (ProductArrearsSettings) objPC.dnStateManager.getObjectField(objPC, 7, objPC.arrearsSettings);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(7)) {
            return objPC.arrearsSettings;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"arrearsSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetarrearsSettings(LoanProduct objPC, ProductArrearsSettings val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.arrearsSettings = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(7);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 7, objPC.arrearsSettings, val);
        }
    }

    // Field 8. From here on the accessors check the detached case first and throw, then return the
    // field; the effect is the same as the if-else chain above.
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
        // Field 8 setter, which ends with an early return instead of an else branch but behaves
        // the same.
        if ((objPC.dnFlags == 0) || (objPC.dnStateManager == null)) {
            objPC.autoCreateLinkedAccounts = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(8);
            }
            return;
        }
        objPC.dnStateManager.setBooleanField(objPC, 8, objPC.autoCreateLinkedAccounts, val);
    }

    // Field 9, backing isAutoLinkAccounts.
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

    // Field 10, null-tested by isCappingBalanceConstraintEnabled.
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

    // Field 11, read by touch and getCreationDate.
    private static java.util.Date dnGetcreationDate(com.valbetra.loans.shared.model.LoanProduct objPC) {
        if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null) && (!objPC.dnStateManager.isLoaded(objPC, 11))) {
            return (Date) objPC.dnStateManager.getObjectField(objPC, 11, objPC.creationDate);
        }
        if ((objPC.dnIsDetached()) && (!((BitSet) objPC.dnDetachedState[2]).get(11))) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"creationDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
        return objPC.creationDate;
    }

    // Field 11 setter, used by setCreationDate and by touch while the date is null.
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

    // Field 12, backing getDaysInYear.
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

    // Field 13, read twice by isReduceNumberOfInstallments.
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

    // Field 14, the default first repayment offset in days.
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

    // Field 15, the default grace period.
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

    // Field 16, converted to Money by getDefaultLoanAmount.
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

    // Field 17, the default instalment count.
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

    // Field 18, the default penalty rate.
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

    // Field 19, the default principal repayment interval.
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

    // Field 20, the period count used by the INTERVAL branch of getRepaymentScheduleParameters.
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

    // Field 21, the dormancy period, null-tested by isAutomaticallyCloseDormantAccounts.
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

    // Field 22, the elements recalculation method.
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

    // Returns the key field with no state manager or detached checks at all, which lets
    // getEncodedKey work on a detached copy.
    private static String dnGetencodedKey(com.valbetra.loans.shared.model.LoanProduct objPC) {
        return objPC.encodedKey;
    }

	private static void dnSetencodedKey(LoanProduct objPC, String val) {
		if (objPC.dnStateManager == null) {
			objPC.encodedKey = val;
		} else {
			objPC.dnStateManager.setStringField(objPC, 23,
					objPC.encodedKey, val);
		}
		if (objPC.dnIsDetached()) {
			((BitSet) objPC.dnDetachedState[3]).set(23);
		}
	}

	// Field 24, returned as a raw ArrayList and read by getRepaymentScheduleParameters.
	private static ArrayList dnGetfixedDaysOfMonth(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 24))) {
			return (ArrayList) objPC.dnStateManager.getObjectField(
					objPC, 24, objPC.fixedDaysOfMonth);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(24))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"fixedDaysOfMonth\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.fixedDaysOfMonth;
	}

	private static void dnSetfixedDaysOfMonth(LoanProduct objPC,
			ArrayList val) {
		// The condition is written the other way round, flags non-zero and state manager present,
		// which is the same split as the == 0 or null test of the other setters.
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 24,
					objPC.fixedDaysOfMonth, val);
		} else {
			objPC.fixedDaysOfMonth = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(24);
			}
		}
	}

	// Field 25, the hybrid group flag read by isForGroups.
	private static Boolean dnGetforHybridGroups(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 25))) {
			return (Boolean) objPC.dnStateManager.getObjectField(
					objPC, 25, objPC.forHybridGroups);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(25))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"forHybridGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forHybridGroups;
	}

	private static void dnSetforHybridGroups(LoanProduct objPC,
			Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 25,
					objPC.forHybridGroups, val);
		} else {
			objPC.forHybridGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(25);
			}
		}
	}

	// Field 26, backing isForIndividuals.
	private static Boolean dnGetforIndividuals(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 26))) {
			return (Boolean) objPC.dnStateManager.getObjectField(
					objPC, 26, objPC.forIndividuals);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(26))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"forIndividuals\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forIndividuals;
	}

	private static void dnSetforIndividuals(LoanProduct objPC,
			Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 26,
					objPC.forIndividuals, val);
		} else {
			objPC.forIndividuals = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(26);
			}
		}
	}

	// Field 27, the pure group flag read by isForGroups.
	private static Boolean dnGetforPureGroups(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 27))) {
			return (Boolean) objPC.dnStateManager.getObjectField(
					objPC, 27, objPC.forPureGroups);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(27))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"forPureGroups\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.forPureGroups;
	}

	private static void dnSetforPureGroups(LoanProduct objPC, Boolean val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 27,
					objPC.forPureGroups, val);
		} else {
			objPC.forPureGroups = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(27);
			}
		}
	}

	// Field 28, backing getFuturePaymentsAcceptance.
	private static FuturePaymentsMethod dnGetfuturePaymentsAcceptance(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 28))) {
			return (FuturePaymentsMethod) objPC.dnStateManager
					.getObjectField(objPC, 28,
							objPC.futurePaymentsAcceptance);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(28))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"futurePaymentsAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.futurePaymentsAcceptance;
	}

	private static void dnSetfuturePaymentsAcceptance(LoanProduct objPC,
			FuturePaymentsMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 28,
					objPC.futurePaymentsAcceptance, val);
		} else {
			objPC.futurePaymentsAcceptance = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(28);
			}
		}
	}

	// Field 29, read twice by hasGracePeriod.
	private static GracePeriodType dnGetgracePeriodType(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 29))) {
			return (GracePeriodType) objPC.dnStateManager
					.getObjectField(objPC, 29, objPC.gracePeriodType);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(29))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"gracePeriodType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.gracePeriodType;
	}

	private static void dnSetgracePeriodType(LoanProduct objPC,
			GracePeriodType val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 29,
					objPC.gracePeriodType, val);
		} else {
			objPC.gracePeriodType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(29);
			}
		}
	}

	// Field 30, the user-visible id, using getStringField.
	private static String dnGetid(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 30))) {
			return objPC.dnStateManager.getStringField(objPC, 30,
					objPC.id);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(30))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"id\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.id;
	}

	private static void dnSetid(LoanProduct objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 30,
					objPC.id, val);
		} else {
			objPC.id = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(30);
			}
		}
	}

	// Field 31, backing getIdGeneratorType.
	private static IdGeneratorType dnGetidGeneratorType(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 31))) {
			return (IdGeneratorType) objPC.dnStateManager
					.getObjectField(objPC, 31,
							objPC.idGeneratorType);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(31))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"idGeneratorType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idGeneratorType;
	}

	private static void dnSetidGeneratorType(LoanProduct objPC,
			IdGeneratorType val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 31,
					objPC.idGeneratorType, val);
		} else {
			objPC.idGeneratorType = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(31);
			}
		}
	}

	// Field 32, the id pattern, read as a String.
	private static String dnGetidPattern(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 32))) {
			return objPC.dnStateManager.getStringField(objPC, 32,
					objPC.idPattern);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(32))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"idPattern\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.idPattern;
	}

	private static void dnSetidPattern(LoanProduct objPC, String val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setStringField(objPC, 32,
					objPC.idPattern, val);
		} else {
			objPC.idPattern = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(32);
			}
		}
	}

	// Field 33, the interest accrued accounting method.
	private static InterestAccruedAccountingMethod dnGetinterestAccruedAccountingMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 33))) {
			return (InterestAccruedAccountingMethod) objPC.dnStateManager
					.getObjectField(objPC, 33,
							objPC.interestAccruedAccountingMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(33))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestAccruedAccountingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestAccruedAccountingMethod;
	}

	private static void dnSetinterestAccruedAccountingMethod(
			LoanProduct objPC, InterestAccruedAccountingMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 33,
					objPC.interestAccruedAccountingMethod, val);
		} else {
			objPC.interestAccruedAccountingMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(33);
			}
		}
	}

	// Field 34, the interest application method.
	private static InterestApplicationMethod dnGetinterestApplicationMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 34))) {
			return (InterestApplicationMethod) objPC.dnStateManager
					.getObjectField(objPC, 34,
							objPC.interestApplicationMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(34))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestApplicationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestApplicationMethod;
	}

	private static void dnSetinterestApplicationMethod(LoanProduct objPC,
			InterestApplicationMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 34,
					objPC.interestApplicationMethod, val);
		} else {
			objPC.interestApplicationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(34);
			}
		}
	}

	// Field 35, the interest balance calculation method.
	private static InterestBalanceCalculationMethod dnGetinterestBalanceCalculationMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 35))) {
			return (InterestBalanceCalculationMethod) objPC.dnStateManager
					.getObjectField(objPC, 35,
							objPC.interestBalanceCalculationMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(35))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestBalanceCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestBalanceCalculationMethod;
	}

	private static void dnSetinterestBalanceCalculationMethod(
			LoanProduct objPC, InterestBalanceCalculationMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 35,
					objPC.interestBalanceCalculationMethod, val);
		} else {
			objPC.interestBalanceCalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(35);
			}
		}
	}

	// Field 36, the interest calculation method.
	private static InterestCalculationMethod dnGetinterestCalculationMethod(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 36))) {
			return (InterestCalculationMethod) objPC.dnStateManager
					.getObjectField(objPC, 36,
							objPC.interestCalculationMethod);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(36))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestCalculationMethod;
	}

	private static void dnSetinterestCalculationMethod(LoanProduct objPC,
			InterestCalculationMethod val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 36,
					objPC.interestCalculationMethod, val);
		} else {
			objPC.interestCalculationMethod = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(36);
			}
		}
	}

	// Field 37, the settings object that the interest frequency and rate queries read.
	private static InterestProductSettings dnGetinterestRateSettings(
			LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 37))) {
			return (InterestProductSettings) objPC.dnStateManager
					.getObjectField(objPC, 37,
							objPC.interestRateSettings);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(37))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"interestRateSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.interestRateSettings;
	}

	private static void dnSetinterestRateSettings(LoanProduct objPC,
			InterestProductSettings val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 37,
					objPC.interestRateSettings, val);
		} else {
			objPC.interestRateSettings = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(37);
			}
		}
	}

	// Field 38, the last modification date that touch writes.
	private static Date dnGetlastModifiedDate(LoanProduct objPC) {
		if ((objPC.dnFlags > 0) && (objPC.dnStateManager != null)
				&& (!objPC.dnStateManager.isLoaded(objPC, 38))) {
			return (Date) objPC.dnStateManager.getObjectField(objPC,
					38, objPC.lastModifiedDate);
		}
		if ((objPC.dnIsDetached())
				&& (!((BitSet) objPC.dnDetachedState[2]).get(38))) {
			throw new JDODetachedFieldAccessException(
					"You have just attempted to access field \"lastModifiedDate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lastModifiedDate;
	}

	// Field 38 setter, called by touch on every call.
	private static void dnSetlastModifiedDate(LoanProduct objPC, Date val) {
		if ((objPC.dnFlags != 0) && (objPC.dnStateManager != null)) {
			objPC.dnStateManager.setObjectField(objPC, 38,
					objPC.lastModifiedDate, val);
		} else {
			objPC.lastModifiedDate = val;
			if (objPC.dnIsDetached()) {
				((BitSet) objPC.dnDetachedState[3]).set(38);
			}
		}
	}
	
	// Field 39, the late payment recalculation method. The brace style differs from the accessors
	// above, but the logic is the same.
	private static LatePaymentRecalculationMethod dnGetlatePaymentsRecalculationMethod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 39))
		{
			return (LatePaymentRecalculationMethod) objPC.dnStateManager.getObjectField(objPC, 39, objPC.latePaymentsRecalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(39))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"latePaymentsRecalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.latePaymentsRecalculationMethod;
	}

	private static void dnSetlatePaymentsRecalculationMethod( LoanProduct objPC, LatePaymentRecalculationMethod val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.latePaymentsRecalculationMethod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(39);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 39, objPC.latePaymentsRecalculationMethod, val);
		}
	}

	// Field 40, the line of credit requirement.
	private static LineOfCreditRequirement dnGetlineOfCreditRequirement( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 40))
		{
			return (LineOfCreditRequirement) objPC.dnStateManager.getObjectField(objPC, 40, objPC.lineOfCreditRequirement);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(40))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"lineOfCreditRequirement\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lineOfCreditRequirement;
	}

	// Field 40 setter, which accepts null; the store's NullValue.EXCEPTION rule applies only on
	// write.
	private static void dnSetlineOfCreditRequirement( LoanProduct objPC, LineOfCreditRequirement val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.lineOfCreditRequirement = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(40);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 40, objPC.lineOfCreditRequirement, val);
		}
	}

	// Field 41, the linkable savings product key, read as a String.
	private static String dnGetlinkableSavingsProductKey( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 41))
		{
			return objPC.dnStateManager.getStringField(objPC, 41, objPC.linkableSavingsProductKey);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(41))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"linkableSavingsProductKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.linkableSavingsProductKey;
	}

	private static void dnSetlinkableSavingsProductKey( LoanProduct objPC, String val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.linkableSavingsProductKey = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(41);
			}
		}
		else
		{
		    objPC.dnStateManager.setStringField( objPC, 41, objPC.linkableSavingsProductKey, val);
		}
	}

	// Field 42, the fee list behind getFees and the fee queries.
	private static List dnGetloanFees( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 42))
		{
			return (List) objPC.dnStateManager.getObjectField(objPC, 42, objPC.loanFees);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(42))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanFees\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanFees;
	}

	private static void dnSetloanFees( LoanProduct objPC, List val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanFees = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(42);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 42, objPC.loanFees, val);
		}
	}

	// Field 43, the penalty calculation method.
	private static LoanPenaltyCalculationMethod dnGetloanPenaltyCalculationMethod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 43))
		{
			return (LoanPenaltyCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 43, objPC.loanPenaltyCalculationMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(43))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanPenaltyCalculationMethod;
	}

	private static void dnSetloanPenaltyCalculationMethod( LoanProduct objPC, LoanPenaltyCalculationMethod val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanPenaltyCalculationMethod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(43);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 43, objPC.loanPenaltyCalculationMethod, val);
		}
	}

	// Field 44, the penalty grace period.
	private static Integer dnGetloanPenaltyGracePeriod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 44))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 44, objPC.loanPenaltyGracePeriod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(44))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanPenaltyGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanPenaltyGracePeriod;
	}

	private static void dnSetloanPenaltyGracePeriod( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanPenaltyGracePeriod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(44);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 44, objPC.loanPenaltyGracePeriod, val);
		}
	}

	// Field 45, the product type read by several derived checks.
	private static LoanProductType dnGetloanProductType( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 45))
		{
			return (LoanProductType) objPC.dnStateManager.getObjectField(objPC, 45, objPC.loanProductType);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(45))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"loanProductType\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.loanProductType;
	}

	private static void dnSetloanProductType( LoanProduct objPC, LoanProductType val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.loanProductType = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(45);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 45, objPC.loanProductType, val);
		}
	}

	// Field 46, the arrears lock period.
	private static Integer dnGetlockPeriodDays( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 46))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 46, objPC.lockPeriodDays);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(46))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"lockPeriodDays\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.lockPeriodDays;
	}

	private static void dnSetlockPeriodDays( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.lockPeriodDays = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(46);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 46, objPC.lockPeriodDays, val);
		}
	}

	// Field 47, the instalment paid-marking method.
	private static MarkInstallmentsAsPaidMethod dnGetmarkInstallmentsAsPaidMethod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 47))
		{
			return (MarkInstallmentsAsPaidMethod) objPC.dnStateManager.getObjectField(objPC, 47, objPC.markInstallmentsAsPaidMethod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(47))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"markInstallmentsAsPaidMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.markInstallmentsAsPaidMethod;
	}

	private static void dnSetmarkInstallmentsAsPaidMethod( LoanProduct objPC, MarkInstallmentsAsPaidMethod val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.markInstallmentsAsPaidMethod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(47);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 47, objPC.markInstallmentsAsPaidMethod, val);
		}
	}

	// Field 48, the maximum first repayment offset.
	private static Integer dnGetmaxFirstRepaymentDueDateOffset( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 48))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 48, objPC.maxFirstRepaymentDueDateOffset);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(48))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxFirstRepaymentDueDateOffset;
	}

	private static void dnSetmaxFirstRepaymentDueDateOffset( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxFirstRepaymentDueDateOffset = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(48);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 48, objPC.maxFirstRepaymentDueDateOffset, val);
		}
	}

	// Field 49, the maximum grace period.
	private static Integer dnGetmaxGracePeriod( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 49))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 49, objPC.maxGracePeriod);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(49))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxGracePeriod;
	}

	private static void dnSetmaxGracePeriod( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxGracePeriod = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(49);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 49, objPC.maxGracePeriod, val);
		}
	}

	// Field 50, the maximum loan amount.
	private static BigDecimal dnGetmaxLoanAmount( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 50))
		{
			return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 50, objPC.maxLoanAmount);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(50))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxLoanAmount;
	}

	private static void dnSetmaxLoanAmount( LoanProduct objPC, BigDecimal val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxLoanAmount = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(50);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 50, objPC.maxLoanAmount, val);
		}
	}

	// Field 51, the maximum instalment count.
	private static Integer dnGetmaxNumInstallments( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 51))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 51, objPC.maxNumInstallments);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(51))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxNumInstallments;
	}

	private static void dnSetmaxNumInstallments( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxNumInstallments = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(51);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 51, objPC.maxNumInstallments, val);
		}
	}

	// Field 52, the disbursement tranche limit.
	private static Integer dnGetmaxNumberOfDisbursementTranches( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 52))
		{
			return (Integer) objPC.dnStateManager.getObjectField(objPC, 52, objPC.maxNumberOfDisbursementTranches);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(52))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxNumberOfDisbursementTranches\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxNumberOfDisbursementTranches;
	}

	private static void dnSetmaxNumberOfDisbursementTranches( LoanProduct objPC, Integer val)
	{
		if (objPC.dnFlags == 0 || objPC.dnStateManager == null)
		{
			objPC.maxNumberOfDisbursementTranches = val;
			if (objPC.dnIsDetached())
			{
				((BitSet)objPC.dnDetachedState[3]).set(52);
			}
		}
		else
		{
		    objPC.dnStateManager.setObjectField( objPC, 52, objPC.maxNumberOfDisbursementTranches, val);
		}
	}

	// Field 53, the maximum penalty rate.
	private static BigDecimal dnGetmaxPenaltyRate( LoanProduct objPC)
	{
		if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded( objPC, 53))
		{
			return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 53, objPC.maxPenaltyRate);
		}
		if (objPC.dnIsDetached() && !((BitSet)objPC.dnDetachedState[2]).get(53))
		{
			throw new JDODetachedFieldAccessException("You have just attempted to access field \"maxPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
		}
		return objPC.maxPenaltyRate;
	}

    // Field accessors: managed instances go through the state manager; detached instances
    // check the loaded-fields set on read and record modified fields on write.
    private static void dnSetmaxPenaltyRate(LoanProduct objPC, BigDecimal val) {
        // Field 53 setter, behind setMaxPenaltyRate.
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.maxPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(53);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 53, objPC.maxPenaltyRate, val);
        }
    }

    // Field 54, the minimum first repayment offset.
    private static Integer dnGetminFirstRepaymentDueDateOffset(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 54)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 54, objPC.minFirstRepaymentDueDateOffset);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(54)) {
            return objPC.minFirstRepaymentDueDateOffset;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minFirstRepaymentDueDateOffset\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminFirstRepaymentDueDateOffset(LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minFirstRepaymentDueDateOffset = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(54);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 54, objPC.minFirstRepaymentDueDateOffset, val);
        }
    }

    // Field 55, the minimum grace period.
    private static Integer dnGetminGracePeriod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 55)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 55, objPC.minGracePeriod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(55)) {
            return objPC.minGracePeriod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minGracePeriod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminGracePeriod(LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minGracePeriod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(55);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 55, objPC.minGracePeriod, val);
        }
    }

    // Field 56, the minimum loan amount.
    private static BigDecimal dnGetminLoanAmount(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 56)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 56, objPC.minLoanAmount);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(56)) {
            return objPC.minLoanAmount;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minLoanAmount\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminLoanAmount(LoanProduct objPC, BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minLoanAmount = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(56);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 56, objPC.minLoanAmount, val);
        }
    }

    // Field 57, the minimum instalment count.
    private static Integer dnGetminNumInstallments(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 57)) {
            return (Integer) objPC.dnStateManager.getObjectField(objPC, 57, objPC.minNumInstallments);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(57)) {
            return objPC.minNumInstallments;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minNumInstallments\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminNumInstallments(LoanProduct objPC, Integer val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minNumInstallments = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(57);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 57, objPC.minNumInstallments, val);
        }
    }

    // Field 58, the minimum penalty rate.
    private static BigDecimal dnGetminPenaltyRate(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 58)) {
            return (BigDecimal) objPC.dnStateManager.getObjectField(objPC, 58, objPC.minPenaltyRate);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(58)) {
            return objPC.minPenaltyRate;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"minPenaltyRate\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetminPenaltyRate(LoanProduct objPC, BigDecimal val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.minPenaltyRate = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(58);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 58, objPC.minPenaltyRate, val);
        }
    }

    // Field 59, the payment method.
    private static PaymentMethod dnGetpaymentMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 59)) {
            return (PaymentMethod) objPC.dnStateManager.getObjectField(objPC, 59, objPC.paymentMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(59)) {
            return objPC.paymentMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"paymentMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetpaymentMethod(LoanProduct objPC, PaymentMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.paymentMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(59);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 59, objPC.paymentMethod, val);
        }
    }

    // Field 60, the prepayment acceptance setting.
    private static PrepaymentAcceptance dnGetprepaymentAcceptance(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 60)) {
            return (PrepaymentAcceptance) objPC.dnStateManager.getObjectField(objPC, 60, objPC.prepaymentAcceptance);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(60)) {
            return objPC.prepaymentAcceptance;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"prepaymentAcceptance\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetprepaymentAcceptance(LoanProduct objPC, PrepaymentAcceptance val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.prepaymentAcceptance = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(60);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 60, objPC.prepaymentAcceptance, val);
        }
    }

    // Field 61, the principal payment settings child.
    private static PrincipalPaymentProductSettings dnGetprincipalPaymentSettings(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 61)) {
            return (PrincipalPaymentProductSettings) objPC.dnStateManager.getObjectField(objPC, 61, objPC.principalPaymentSettings);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(61)) {
            return objPC.principalPaymentSettings;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"principalPaymentSettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetprincipalPaymentSettings(LoanProduct objPC, PrincipalPaymentProductSettings val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.principalPaymentSettings = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(61);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 61, objPC.principalPaymentSettings, val);
        }
    }

    // Field 62, the description, read as a String.
    private static String dnGetproductDescription(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 62)) {
            return objPC.dnStateManager.getStringField(objPC, 62, objPC.productDescription);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(62)) {
            return objPC.productDescription;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productDescription\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetproductDescription(LoanProduct objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.productDescription = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(62);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 62, objPC.productDescription, val);
        }
    }

    // Field 63, the product name returned by getName.
    private static String dnGetproductName(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 63)) {
            return objPC.dnStateManager.getStringField(objPC, 63, objPC.productName);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(63)) {
            return objPC.productName;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productName\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetproductName(LoanProduct objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.productName = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(63);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 63, objPC.productName, val);
        }
    }

    // Field 64, the security settings read by the collateral, guarantor and funding checks.
    private static ProductSecuritySettings dnGetproductSecuritySettings(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 64)) {
            return (ProductSecuritySettings) objPC.dnStateManager.getObjectField(objPC, 64, objPC.productSecuritySettings);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(64)) {
            return objPC.productSecuritySettings;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"productSecuritySettings\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetproductSecuritySettings(LoanProduct objPC, ProductSecuritySettings val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.productSecuritySettings = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(64);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 64, objPC.productSecuritySettings, val);
        }
    }

    // Field 65, the repayment allocation order list.
    private static List dnGetrepaymentAllocationOrder(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 65)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 65, objPC.repaymentAllocationOrder);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(65)) {
            return objPC.repaymentAllocationOrder;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentAllocationOrder\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentAllocationOrder(LoanProduct objPC, List val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentAllocationOrder = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(65);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 65, objPC.repaymentAllocationOrder, val);
        }
    }

    // Field 66, the currency rounding setting that isRoundingEnabled reads.
    private static RepaymentCurrencyRounding dnGetrepaymentCurrencyRounding(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 66)) {
            return (RepaymentCurrencyRounding) objPC.dnStateManager.getObjectField(objPC, 66, objPC.repaymentCurrencyRounding);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(66)) {
            return objPC.repaymentCurrencyRounding;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentCurrencyRounding\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentCurrencyRounding(LoanProduct objPC, RepaymentCurrencyRounding val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentCurrencyRounding = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(66);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 66, objPC.repaymentCurrencyRounding, val);
        }
    }

    // Field 67, the elements rounding method.
    private static RepaymentElementsRoundingMethod dnGetrepaymentElementsRoundingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 67)) {
            return (RepaymentElementsRoundingMethod) objPC.dnStateManager.getObjectField(objPC, 67, objPC.repaymentElementsRoundingMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(67)) {
            return objPC.repaymentElementsRoundingMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentElementsRoundingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentElementsRoundingMethod(LoanProduct objPC, RepaymentElementsRoundingMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentElementsRoundingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(67);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 67, objPC.repaymentElementsRoundingMethod, val);
        }
    }

    // Field 68, the repayment period unit.
    private static LoanAccount.RepaymentPeriodUnit dnGetrepaymentPeriodUnit(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 68)) {
            return (LoanAccount.RepaymentPeriodUnit) objPC.dnStateManager.getObjectField(objPC, 68, objPC.repaymentPeriodUnit);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(68)) {
            return objPC.repaymentPeriodUnit;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentPeriodUnit\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentPeriodUnit(LoanProduct objPC, LoanAccount.RepaymentPeriodUnit val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentPeriodUnit = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(68);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 68, objPC.repaymentPeriodUnit, val);
        }
    }

    // Field 69, the repayment rescheduling method.
    private static RepaymentReschedulingMethod dnGetrepaymentReschedulingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 69)) {
            return (RepaymentReschedulingMethod) objPC.dnStateManager.getObjectField(objPC, 69, objPC.repaymentReschedulingMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(69)) {
            return objPC.repaymentReschedulingMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentReschedulingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentReschedulingMethod(LoanProduct objPC, RepaymentReschedulingMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentReschedulingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(69);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 69, objPC.repaymentReschedulingMethod, val);
        }
    }

    // Field 70, the schedule edit options list.
    private static List dnGetrepaymentScheduleEditOptions(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 70)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 70, objPC.repaymentScheduleEditOptions);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(70)) {
            return objPC.repaymentScheduleEditOptions;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleEditOptions\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    // Field 70 setter, also called by getRepaymentScheduleEditOptions when the list is null.
    private static void dnSetrepaymentScheduleEditOptions(LoanProduct objPC, List val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentScheduleEditOptions = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(70);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 70, objPC.repaymentScheduleEditOptions, val);
        }
    }

    // Field 71, the repayment schedule method.
    private static RepaymentScheduleMethod dnGetrepaymentScheduleMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 71)) {
            return (RepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 71, objPC.repaymentScheduleMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(71)) {
            return objPC.repaymentScheduleMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"repaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetrepaymentScheduleMethod(LoanProduct objPC, RepaymentScheduleMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.repaymentScheduleMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(71);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 71, objPC.repaymentScheduleMethod, val);
        }
    }

    // Field 72, the schedule rounding method.
    private static RoundingRepaymentScheduleMethod dnGetroundingRepaymentScheduleMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 72)) {
            return (RoundingRepaymentScheduleMethod) objPC.dnStateManager.getObjectField(objPC, 72, objPC.roundingRepaymentScheduleMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(72)) {
            return objPC.roundingRepaymentScheduleMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"roundingRepaymentScheduleMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetroundingRepaymentScheduleMethod(LoanProduct objPC, RoundingRepaymentScheduleMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.roundingRepaymentScheduleMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(72);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 72, objPC.roundingRepaymentScheduleMethod, val);
        }
    }

    // Field 73, the due-date method that getRepaymentScheduleParameters switches on.
    private static ScheduleDueDatesMethod dnGetscheduleDueDatesMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 73)) {
            return (ScheduleDueDatesMethod) objPC.dnStateManager.getObjectField(objPC, 73, objPC.scheduleDueDatesMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(73)) {
            return objPC.scheduleDueDatesMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleDueDatesMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetscheduleDueDatesMethod(LoanProduct objPC, ScheduleDueDatesMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.scheduleDueDatesMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(73);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 73, objPC.scheduleDueDatesMethod, val);
        }
    }

    // Field 74, the interest day-count method.
    private static RepaymentInteresDaysCountMethod dnGetscheduleInterestDaysCountMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 74)) {
            return (RepaymentInteresDaysCountMethod) objPC.dnStateManager.getObjectField(objPC, 74, objPC.scheduleInterestDaysCountMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(74)) {
            return objPC.scheduleInterestDaysCountMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"scheduleInterestDaysCountMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetscheduleInterestDaysCountMethod(LoanProduct objPC, RepaymentInteresDaysCountMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.scheduleInterestDaysCountMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(74);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 74, objPC.scheduleInterestDaysCountMethod, val);
        }
    }

    // Field 75, the settlement options.
    private static SettlementOptions dnGetsettlementOptions(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 75)) {
            return (SettlementOptions) objPC.dnStateManager.getObjectField(objPC, 75, objPC.settlementOptions);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(75)) {
            return objPC.settlementOptions;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"settlementOptions\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetsettlementOptions(LoanProduct objPC, SettlementOptions val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.settlementOptions = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(75);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 75, objPC.settlementOptions, val);
        }
    }

    // Field 76, the short-month handling method.
    private static ShortMonthHandlingMethod dnGetshortMonthHandlingMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 76)) {
            return (ShortMonthHandlingMethod) objPC.dnStateManager.getObjectField(objPC, 76, objPC.shortMonthHandlingMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(76)) {
            return objPC.shortMonthHandlingMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"shortMonthHandlingMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSetshortMonthHandlingMethod(LoanProduct objPC, ShortMonthHandlingMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.shortMonthHandlingMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(76);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 76, objPC.shortMonthHandlingMethod, val);
        }
    }

    // Field 77, the tax calculation method.
    private static TaxCalculationMethod dnGettaxCalculationMethod(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 77)) {
            return (TaxCalculationMethod) objPC.dnStateManager.getObjectField(objPC, 77, objPC.taxCalculationMethod);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(77)) {
            return objPC.taxCalculationMethod;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxCalculationMethod\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSettaxCalculationMethod(LoanProduct objPC, TaxCalculationMethod val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.taxCalculationMethod = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(77);
            }
        } else {
            objPC.dnStateManager.setObjectField(objPC, 77, objPC.taxCalculationMethod, val);
        }
    }

    // Field 78, the tax source key, read as a String.
    private static String dnGettaxSourceKey(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 78)) {
            return objPC.dnStateManager.getStringField(objPC, 78, objPC.taxSourceKey);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(78)) {
            return objPC.taxSourceKey;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxSourceKey\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSettaxSourceKey(LoanProduct objPC, String val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.taxSourceKey = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(78);
            }
        } else {
            objPC.dnStateManager.setStringField(objPC, 78, objPC.taxSourceKey, val);
        }
    }

    // Field 79, the taxes-on-fees flag.
    private static boolean dnGettaxesOnFeesEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 79)) {
            return objPC.dnStateManager.getBooleanField(objPC, 79, objPC.taxesOnFeesEnabled);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(79)) {
            return objPC.taxesOnFeesEnabled;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxesOnFeesEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSettaxesOnFeesEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.taxesOnFeesEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(79);
            }
        } else {
            objPC.dnStateManager.setBooleanField(objPC, 79, objPC.taxesOnFeesEnabled, val);
        }
    }

    // Field 80, the taxes-on-interest flag.
    private static boolean dnGettaxesOnInterestEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 80)) {
            return objPC.dnStateManager.getBooleanField(objPC, 80, objPC.taxesOnInterestEnabled);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(80)) {
            return objPC.taxesOnInterestEnabled;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxesOnInterestEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSettaxesOnInterestEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.taxesOnInterestEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(80);
            }
        } else {
            objPC.dnStateManager.setBooleanField(objPC, 80, objPC.taxesOnInterestEnabled, val);
        }
    }

    // Field 81, the taxes-on-penalty flag.
    private static boolean dnGettaxesOnPenaltyEnabled(LoanProduct objPC) {
        if (objPC.dnFlags > 0 && objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 81)) {
            return objPC.dnStateManager.getBooleanField(objPC, 81, objPC.taxesOnPenaltyEnabled);
        } else if (!objPC.dnIsDetached() || ((BitSet) objPC.dnDetachedState[2]).get(81)) {
            return objPC.taxesOnPenaltyEnabled;
        } else {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"taxesOnPenaltyEnabled\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        }
    }

    private static void dnSettaxesOnPenaltyEnabled(LoanProduct objPC, boolean val) {
        if (objPC.dnFlags == 0 || objPC.dnStateManager == null) {
            objPC.taxesOnPenaltyEnabled = val;
            if (objPC.dnIsDetached()) {
                ((BitSet) objPC.dnDetachedState[3]).set(81);
            }
        } else {
            objPC.dnStateManager.setBooleanField(objPC, 81, objPC.taxesOnPenaltyEnabled, val);
        }
    }

    // Field 82, templates. dnFlags is not consulted: any attached state manager is asked while the
    // field is not loaded. A detached copy may read the list when bit 82 is set in slot 2 or in
    // slot 3.
    private static List dnGettemplates(LoanProduct objPC) {
        if (objPC.dnStateManager != null && !objPC.dnStateManager.isLoaded(objPC, 82)) {
            return (List) objPC.dnStateManager.getObjectField(objPC, 82, objPC.templates);
        } else if (objPC.dnIsDetached() && !((BitSet) objPC.dnDetachedState[2]).get(82)
                && !((BitSet) objPC.dnDetachedState[3]).get(82)) {
            throw new JDODetachedFieldAccessException("You have just attempted to access field \"templates\" yet this field was not detached when you detached the object. Either dont access this field, or detach it when detaching the object.");
        } else {
            return objPC.templates;
        }
    }

    // Assigns directly only when no state manager exists, regardless of dnFlags. After either
    // branch, a detached copy gets bit 82 marked modified.
    private static void dnSettemplates(LoanProduct objPC, List val) {
        if (objPC.dnStateManager == null) {
            objPC.templates = val;
        } else {
            objPC.dnStateManager.setObjectField(objPC, 82, objPC.templates, val);
        }
        if (objPC.dnIsDetached()) {
            ((BitSet) objPC.dnDetachedState[3]).set(82);
        }
    }

}

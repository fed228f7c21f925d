package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
@FetchGroups(@FetchGroup(name = "templates", members = @Persistent(name = "templates")))
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

	/**
	 * persisted entity ID
	 */
	@PrimaryKey
	@Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
	@Column(jdbcType = "VARCHAR", length = 32)
	private String encodedKey;
	/**
	 * external unique identifier
	 */
	@CaptureChanges(field = FieldChangeName.ID)
	@Persistent
	@Column(jdbcType = "VARCHAR", length = 32)
	private String id;
	/**
	 * creation date of the product
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date creationDate;
	/**
	 * last modification date of the product
	 */
	@Persistent
	@Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
	private Date lastModifiedDate;
	/**
	 * product name
	 */
	@CaptureChanges(field = FieldChangeName.NAME)
	@Persistent
	private String productName;
	/**
	 * optional product description
	 */
	@CaptureChanges(field = FieldChangeName.DESCRIPTION)
	@Persistent(defaultFetchGroup = "true")
	@Column(jdbcType = "LONGVARCHAR")
	private String productDescription;
	/**
	 * type of product
	 */
	@CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
	@Persistent
	private LoanProductType loanProductType = LoanProduct.DEFAULT_LOAN_PRODUCT_TYPE;
	/**
	 * default loan amount
	 */
	@CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal defaultLoanAmount;
	/**
	 * minimum amount of loan that can be approved under the product
	 */
	@CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal minLoanAmount;
	/**
	 * maximum amount of a loan that can be approved under the product
	 */
	@CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
	@Persistent
	@Column(length = 50, scale = 10)
	private BigDecimal maxLoanAmount;
	/**
	 * Maximum number of tranches to permit within a custom disbursement schedule
	 */
	@CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
	@Persistent
	private Integer maxNumberOfDisbursementTranches = LoanProduct.DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;
	/**
	 * ID generation type to control the ID generator used
	 */
	@CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
	@Persistent
	private IdGeneratorType idGeneratorType = IdGeneratorType.RANDOM_PATTERN;
	/**
	 * pattern to be used by the loan ID generator
	 */
	@CaptureChanges(field = FieldChangeName.ID_PATTERN)
	@Persistent
	private String idPattern = "@@@@###";
	/**
	 * initial state of accounts built on this product
	 */
	@CaptureChanges(field = FieldChangeName.ACCOUNT_INITIAL_STATE)
	@Persistent
	private AccountState accountInitialState = AccountState.PENDING_APPROVAL;
	/**
	 * if this product is activated or not
	 */
	@CaptureChanges(field = FieldChangeName.ACTIVATED)
	@Persistent
	private Boolean activated = false;
	/**
	 * repayment calculation strategy to use
	 */
	@Persistent
	private RepaymentScheduleMethod repaymentScheduleMethod = RepaymentScheduleMethod.FIXED;
	/**
	 * method used to determine the schedule due dates
	 */
	@CaptureChanges(field = FieldChangeName.REPAYMENT_METHODOLOGY)
	@Persistent
	private ScheduleDueDatesMethod scheduleDueDatesMethod = ScheduleDueDatesMethod.INTERVAL;
	/**
	 * repayment number of periods - for example, number of months for monthly repayments
	 */
	@CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
	@Persistent
	private Integer defaultRepaymentPeriodCount;
	/**
	 * repayment period - day, month, year for example
	 */
	@CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
	@Persistent
	private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;
	/**
	 * The specific days in the month that repayments of a loan will be scheduled when ScheduleDueDatesMethod == FIXED_DAYS_OF_MONTH
	 */
	@CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
	@Persistent(defaultFetchGroup = "true")
	private ArrayList<Integer> fixedDaysOfMonth = null;
	/**
	 * How the 30th/31st day of month is handled in the FIXED_DAYS_OF_MONTH method
	 */
	@CaptureChanges(field = FieldChangeName.SHORT_MONTH_HANDLING_METHOD)
	@Persistent
	private ShortMonthHandlingMethod shortMonthHandlingMethod = null;
	/**
	 * default number of installments or repayments for accounts build on this product
	 */
	@CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
	@Persistent
	private Integer defaultNumInstallments;
	/**
	 * minimum number of installments or repayments for accounts build on this product
	 */
	@CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
	@Persistent
	private Integer minNumInstallments;
	/**
	 * maximum number of installments or repayments for accounts build on this product
	 */
	@CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
	@Persistent
	private Integer maxNumInstallments;
	/**
	 * default grace period for accounts built on this product
	 */
	@CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
	@Persistent
	private Integer defaultGracePeriod;
	/**
	 * minimum grace period for accounts based on this product
	 */
	@CaptureChanges(field = FieldChangeName.MIN_GRACE)
	@Persistent
	private Integer minGracePeriod;
	/**
	 * maximum grace period for accounts based on this product
	 */
	@CaptureChanges(field = FieldChangeName.MAX_GRACE)
	@Persistent
	private Integer maxGracePeriod;
	/**
	 * The grace period type that will be used by default when creating a loan account with this product
	 */
	@CaptureChanges(field = FieldChangeName.GRACE_PERIOD_TYPE)
	@Persistent
	private GracePeriodType gracePeriodType = GracePeriodType.NONE;
	/**
	 * Whether the schedule/account elements are recalculated upon repayments
	 */
	@Persistent
	private ElementsRecalculationMethod elementsRecalculationMethod = null;
	protected transient StateManager dnStateManager;

	@Override
    public void dnProvideField(int index) {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0 : dnStateManager.providedObjectField (this, index, accountInitialState);
            break;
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
            default : throw new IllegalArgumentException("out of field index :" + index);
        }
    }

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
            default : throw new IllegalArgumentException("out of field index :" + index);
        }
    }
}

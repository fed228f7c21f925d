package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.BitSet;
import java.util.Date;
import java.util.List;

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
import org.datanucleus.enhancer.EnhancementHelper;
import org.datanucleus.identity.StringId;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups({ @FetchGroup(name = "templates", members = {
                @Persistent(name = "templates") }
        ) })
public class LoanProduct implements Serializable, HasPredefinedFees,
        HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    /**
     * Product id
     */
    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent
    @Column(jdbcType = "VARCHAR", length = 32)
    @CaptureChanges(field = FieldChangeName.ID)
    private String id;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date     creationDate;

    @Persistent
    @Extension(vendorName = "datanucleus", key = "is-second-class", value = "false")
    private Date     lastModifiedDate;

    @Persistent
    @CaptureChanges(field = FieldChangeName.NAME)
    private String productName;

    @Persistent(defaultFetchGroup = "true")
    @Column(jdbcType = "LONGVARCHAR")
    @CaptureChanges(field = FieldChangeName.DESCRIPTION)
    private String productDescription;

    /**
     * The loan product type
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_TERMS_TYPE)
    private LoanProductType loanProductType = DEFAULT_LOAN_PRODUCT_TYPE;
    /**
     * Default loan amount for accounts created from this product
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.DEFAULT_AMOUNT)
    private BigDecimal         defaultLoanAmount;
    /**
     * Minimum loan amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MIN_AMOUNT)
    private BigDecimal         minLoanAmount;
    /**
     * Maximum loan amount
     */
    @Persistent
    @Column(length = 50, scale = 10)
    @CaptureChanges(field = FieldChangeName.MAX_AMOUNT)
    private BigDecimal         maxLoanAmount;

    /**
     * The maximum number of disbursement tranches for a loan account created from this product.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_NUMBER_OF_DISBURSEMENT_TRANCHES)
    private Integer            maxNumberOfDisbursementTranches = DEFAULT_MAX_NUMBER_OF_DISBURSEMENT_TRANCHES;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_GENERATOR_TYPE)
    private IdGeneratorType    idGeneratorType                 = IdGeneratorType.RANDOM_PATTERN;

    @Persistent
    @CaptureChanges(field = FieldChangeName.ID_PATTERN)
    private String idPattern = "@@@@###";

    /**
     * Initial state of newly created accounts from this product
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACCOUNT_INITIAL_STATE)
    private AccountState       accountInitialState             = AccountState.PENDING_APPROVAL;
    /**
     * Whether the product is activated
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.ACTIVATED)
    private Boolean            activated                       = false;

    /**
     * Loan repayment schedule method
     */
    @Persistent
    private RepaymentScheduleMethod repaymentScheduleMethod = RepaymentScheduleMethod.FIXED;

    /**
     * Specifies how due dates are scheduled<br/>
     * 
     * - ScheduleDueDatesMethod.INTERVAL specifies an interval (in days, months ...)
     * 
     * - FIXED_DAYS_OF_MONTH are specific days from the month
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_METHODOLOGY)
    private ScheduleDueDatesMethod scheduleDueDatesMethod   = ScheduleDueDatesMethod.INTERVAL;
    /**
     * Repayment period unit and count are used when due dates are scheduled by
     * {@link ScheduleDueDatesMethod#INTERVAL}
     * 
     * defined as: (repayment interval)(repayment period unit)
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_COUNT)
    private Integer            defaultRepaymentPeriodCount;

    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENT_UNIT)
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;

    /**
     * Days of the month used for due dates
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;

    /**
     * used when scheduling due dates to shift the desired fixed day of month before or after short
     * months.
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.SHORT_MONTH_HANDLING_METHOD)
    private ShortMonthHandlingMethod shortMonthHandlingMethod = null;

    /**
     * default number of installments
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_INSTALLMENTS)
    private Integer            defaultNumInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_INSTALLMENTS)
    private Integer            minNumInstallments;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_INSTALLMENTS)
    private Integer            maxNumInstallments;

    /**
     * default Grace period for loan repayment
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.DEFAULT_GRACE)
    private Integer defaultGracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MIN_GRACE)
    private Integer minGracePeriod;

    @Persistent
    @CaptureChanges(field = FieldChangeName.MAX_GRACE)
    private Integer maxGracePeriod;

    /**
     * Method to use for updating the amortization elements of the account (interest &
     * principal).
     */
    @Persistent
    private ElementsRecalculationMethod elementsRecalculationMethod = null;

    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    protected Object[] dnDetachedState;

    private static final String[] dnFieldNames = __dnFieldNamesInit();

    private static final int dnInheritedFieldCount;

    public final boolean dnIsDeleted() {
        return dnStateManager != null ? dnStateManager.isDeleted(this) : false;
    }

    public final boolean dnIsDirty() {
        if (dnStateManager != null) {
            return dnStateManager.isDirty(this);
        }
        if (!dnIsDetached()) {
            return false;
        }
        // detached: dirty when any field is marked as modified
        if (((BitSet) dnDetachedState[3]).length() <= 0) {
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

    public void dnMakeDirty(String fieldName) {
        if (dnStateManager != null) {
            dnStateManager.makeDirty(this, fieldName);
        }
        if (dnIsDetached() && fieldName != null) {
            String fldName = null;
            // strip any class qualifier before the last '.'
            if (fieldName.indexOf(46) >= 0) {
                fldName = fieldName.substring(fieldName.lastIndexOf(46) + 1);
            } else {
                fldName = fieldName;
            }
            for (int i = 0; i < dnFieldNames.length; i++) {
                if (dnFieldNames[i].equals(fldName)) {
                    if (((BitSet) dnDetachedState[2]).get(i + dnInheritedFieldCount)) {
                        ((BitSet) dnDetachedState[3]).set(i + dnInheritedFieldCount);
                        return;
                    }
                    throw new JDODetachedFieldAccessException("You have just attempted to access a field/property that hasn't been detached. Please detach it first before performing this operation");
                }
            }
            return;
        }
    }

    public Object dnNewObjectIdInstance() {
        return new StringId(((Object) this).getClass(), encodedKey);
    }

    public Object dnNewObjectIdInstance(Object key) {
        if (key == null) {
            throw new IllegalArgumentException("key is null");
        }
        if (!(key instanceof String)) {
            return new StringId(((Object) this).getClass(), (String) key);
        }
        return new StringId(((Object) this).getClass(), (String) key);
    }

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

    public final void dnReplaceFlags() {
        if (dnStateManager != null) {
            dnFlags = dnStateManager.replacingFlags(this);
        }
    }

    public final synchronized void dnReplaceStateManager(StateManager sm) {
        if (dnStateManager != null) {
            dnStateManager = dnStateManager.replacingStateManager(this, sm);
        } else {
            EnhancementHelper.checkAuthorizedStateManager(sm);
            dnStateManager = sm;
            dnFlags = 1;
        }
    }

    public final synchronized void dnReplaceDetachedState() {
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        dnDetachedState = dnStateManager.replacingDetachedState(this, dnDetachedState);
    }

    public boolean dnIsDetached() {
        if (dnStateManager == null && dnDetachedState != null) {
            return true;
        }
        return false;
    }

    public Persistable dnNewInstance(StateManager sm) {
        LoanProduct result = new LoanProduct();
        result.dnFlags = 1;
        result.dnStateManager = sm;
        return result;
    }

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
        if (dnStateManager == null) {
            throw new IllegalStateException("state manager is null");
        }
        switch (index) {
            case 0:
                accountInitialState = (AccountState) dnStateManager.replacingObjectField(this, index);
                break;
            case 1:
                accountLinkingEnabled = dnStateManager.replacingBooleanField(this, index);
                break;
            case 2:
                accountingMethod = (AccountingMethod) dnStateManager.replacingObjectField(this, index);
                break;
            case 3:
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
                encodedKey = dnStateManager.replacingStringField(this, index);
                break;
            case 24:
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
                throw new IllegalArgumentException(new StringBuffer("out of field index :").append(index).toString());
        }
    }
}

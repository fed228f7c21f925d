package com.valbetra.loans.shared.model;

import com.valbetra.accounting.shared.model.AccountingMethod;
import com.valbetra.accounting.shared.model.GLAccountingRule;
import com.valbetra.accounting.shared.model.GLFinancialResource;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounting.shared.util.ProductUtils;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestChargeFrequencySettings;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.accounts.shared.model.PredefinedFee;
import com.valbetra.activityfeed.server.helper.CaptureActivity;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.InterestProductSettingsUtils;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.DaysInYearMethod;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.LoanPenaltyCalculationMethod;
import com.valbetra.core.shared.model.Money;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.RoundingRepaymentScheduleMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.NotPersistent;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.enhancer.EnhancementHelper;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(@FetchGroup(name = "templates", members = @Persistent(name = "templates")))
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity,
        ChangeConfirmationEntity, CanBeTouched, Detachable, Persistable {

    /**
     * Default {@link RepaymentReschedulingMethod}
     */
    public static final RepaymentReschedulingMethod DEFAULT_REPAYMENT_RESCHEDULING_METHOD = RepaymentReschedulingMethod.NEXT_WORKING_DAY;

    /**
     * Order in which repayments are allocated
     */
    @Persistent(defaultFetchGroup = "true")
    @CaptureChanges(field = FieldChangeName.REPAYMENT_ALLOCATION_ORDER)
    private List<RepaymentAllocationElement> repaymentAllocationOrder = RepaymentAllocationElement.getDefaultList();

    /**
     * Holds the list of fees that apply to loans created using this product
     */
    @Persistent(defaultFetchGroup = "true")
    @Element(dependent = "true")
    @CaptureActivity(field = FieldChangeName.LOAN_FEES)
    private List<PredefinedFee> loanFees = null;

    /**
     * For all the possible {@link FinancialResource}s that apply to loans created using the loan product
     */
    @CaptureChanges(field = FieldChangeName.LOAN_PRODUCT_RULES, dynamicFieldName = true)
    @NotPersistent
    private List<GLAccountingRule> loanProductRules = new ArrayList<>();

    /**
     * Holds the default repayment rescheduling method
     */
    @Persistent
    @CaptureChanges(field = FieldChangeName.REPAYMENTS_RESCHEDULING_METHOD)
    private RepaymentReschedulingMethod repaymentReschedulingMethod = LoanProduct.DEFAULT_REPAYMENT_RESCHEDULING_METHOD;

    @Override
    public void touch(Date touchTime) {
        if (dnGetcreationDate(this) == null) {
            dnSetcreationDate(this, touchTime);
        }
        dnSetlastModifiedDate(this, touchTime);
    }

    @Override
    public String getEncodedKey() {
        return dnGetencodedKey(this);
    }

    public void setProductName(String productName) {
        dnSetproductName(this, productName);
    }

    @Override
    public String getName() {
        return dnGetproductName(this);
    }

    public String getDescription() {
        return dnGetproductDescription(this);
    }

    public void setDescription(String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    /**
     * Indicates whether this product is for groups, either pure or hybrid ones.
     */
    public Boolean isForGroups() {
        return dnGetforPureGroups(this) || dnGetforHybridGroups(this);
    }

    public Money getDefaultLoanAmount() {
        return Money.from(dnGetdefaultLoanAmount(this));
    }

    public void setDefaultLoanAmount(Money defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount != null ? defaultLoanAmount.getAmount() : null);
    }

    public Money getMinLoanAmount() {
        return Money.from(dnGetminLoanAmount(this));
    }

    public void setMinLoanAmount(BigDecimal minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount);
    }

    public void setMinLoanAmount(Money minLoanAmount) {
        dnSetminLoanAmount(this, minLoanAmount != null ? minLoanAmount.getAmount() : null);
    }

    public Money getMaxLoanAmount() {
        return Money.from(dnGetmaxLoanAmount(this));
    }

    public void setMaxLoanAmount(Money maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount != null ? maxLoanAmount.getAmount() : null);
    }

    public Integer getMaxNumberOfDisbursementTranches() {
        return dnGetmaxNumberOfDisbursementTranches(this);
    }

    public boolean hasMultipleDisbursementTranches() {
        return dnGetloanProductType(this).isTranchedLoan();
    }

    public void setMaxNumberOfDisbursementTranches(Integer maxNumberOfDisbursementTranches) {
        dnSetmaxNumberOfDisbursementTranches(this, maxNumberOfDisbursementTranches);
    }

    public Integer getDefaultNumInstallments() {
        return dnGetdefaultNumInstallments(this);
    }

    public void setDefaultNumInstallments(Integer defaultNumInstallments) {
        dnSetdefaultNumInstallments(this, defaultNumInstallments);
    }

    public Integer getMinNumInstallments() {
        return dnGetminNumInstallments(this);
    }

    public void setMinNumInstallments(Integer minNumInstallments) {
        dnSetminNumInstallments(this, minNumInstallments);
    }

    public Integer getMaxNumInstallments() {
        return dnGetmaxNumInstallments(this);
    }

    public void setMaxNumInstallments(Integer maxNumInstallments) {
        dnSetmaxNumInstallments(this, maxNumInstallments);
    }

    public Integer getDefaultGracePeriod() {
        return dnGetdefaultGracePeriod(this);
    }

    public void setDefaultGracePeriod(Integer defaultGracePeriod) {
        dnSetdefaultGracePeriod(this, defaultGracePeriod);
    }

    public Integer getMinGracePeriod() {
        return dnGetminGracePeriod(this);
    }

    public void setMinGracePeriod(Integer minGracePeriod) {
        dnSetminGracePeriod(this, minGracePeriod);
    }

    public Integer getMaxGracePeriod() {
        return dnGetmaxGracePeriod(this);
    }

    public void setMaxGracePeriod(Integer maxGracePeriod) {
        dnSetmaxGracePeriod(this, maxGracePeriod);
    }

    public GracePeriodType getGracePeriodType() {
        return dnGetgracePeriodType(this);
    }

    public boolean hasGracePeriod() {
        return getGracePeriodType() != null && getGracePeriodType() != GracePeriodType.NONE;
    }

    public void setGracePeriodType(GracePeriodType gracePeriodType) {
        dnSetgracePeriodType(this, gracePeriodType);
    }

    public Integer getDefaultRepaymentPeriodCount() {
        return dnGetdefaultRepaymentPeriodCount(this);
    }

    public void setDefaultRepaymentPeriodCount(Integer defaultRepaymentPeriodCount) {
        dnSetdefaultRepaymentPeriodCount(this, defaultRepaymentPeriodCount);
    }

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
        return InterestProductSettingsUtils.getInterestChargeFrequency(dnGetinterestRateSettings(this));
    }

    /**
     * Set the interest charge frequency.
     *
     * @param interestChargeFrequency the interest charge frequency.
     */
    public void setInterestChargeFrequency(InterestChargeFrequencyMethod interestChargeFrequency) {
        dnGetinterestRateSettings(this).setInterestChargeFrequency(interestChargeFrequency);
    }

    /**
     * Get the interest charge frequency settings for the interest rate. The frequency is a combination of the
     * {@link InterestChargeFrequencyMethod} and {@link InterestChargeFrequencySettings#frequencyNumberOf}
     *
     * @return {@link InterestChargeFrequencySettings}
     */
    public InterestChargeFrequencySettings getInterestChargeFrequencySettings() {
        return new InterestChargeFrequencySettings(this.getInterestChargeFrequency(), 1);
    }

    /**
     * Get the interest calculation method.
     *
     * @return {@link InterestCalculationMethod}
     */
    public InterestCalculationMethod getInterestCalculationMethod() {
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
        Money minLoanAmount = getMinLoanAmount();
        Money maxLoanAmount = getMaxLoanAmount();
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
        return BigDecimalUtils.amountIsFixed(getMinGracePeriod(), getMaxGracePeriod());
    }

    /**
     * Indicates if the interest rate is fixed. The only time that this may be true is when the min and max interest
     * rates are not null and are equal.
     *
     * @return true when the interest rate is fixed
     */
    public Boolean isInterestRateIsFixed() {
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
        return BigDecimalUtils.amountIsFixed(getMinNumInstallments(), getMaxNumInstallments());
    }

    public void setCreationDate(Date creationDate) {
        dnSetcreationDate(this, creationDate);
    }

    public Date getCreationDate() {
        return dnGetcreationDate(this);
    }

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
        return BigDecimalUtils.amountIsFixed(getMinPenaltyRate(), getMaxPenaltyRate());
    }

    public BigDecimal getDefaultPenaltyRate() {
        return dnGetdefaultPenaltyRate(this);
    }

    public void setDefaultPenaltyRate(BigDecimal defaultPenaltyRate) {
        dnSetdefaultPenaltyRate(this, defaultPenaltyRate);
    }

    public BigDecimal getMinPenaltyRate() {
        return dnGetminPenaltyRate(this);
    }

    public void setMinPenaltyRate(BigDecimal minPenaltyRate) {
        dnSetminPenaltyRate(this, minPenaltyRate);
    }

    public BigDecimal getMaxPenaltyRate() {
        return dnGetmaxPenaltyRate(this);
    }

    public void setMaxPenaltyRate(BigDecimal maxPenaltyRate) {
        dnSetmaxPenaltyRate(this, maxPenaltyRate);
    }

    public void setActivated(Boolean activated) {
        dnSetactivated(this, activated);
    }

    @Override
    public Boolean isActivated() {
        return dnGetactivated(this);
    }

    /**
     * @see LoanProduct#productDescription
     */

    public void setProductDescription(String productDescription) {
        dnSetproductDescription(this, productDescription);
    }

    /**
     * @see LoanProduct#defaultLoanAmount
     */

    public void setDefaultLoanAmount(BigDecimal defaultLoanAmount) {
        dnSetdefaultLoanAmount(this, defaultLoanAmount);
    }

    /**
     * @see LoanProduct#maxLoanAmount
     */

    public void setMaxLoanAmount(BigDecimal maxLoanAmount) {
        dnSetmaxLoanAmount(this, maxLoanAmount);
    }

    /**
     * Sets id of this product
     *
     * @param id the id of this product
     */
    public void setId(String id) {
        dnSetid(this, id);
    }

    /*
     * Returns id of this product
     */
    public String getId() {
        return dnGetid(this);
    }

    public void setPrepaymentAcceptance(PrepaymentAcceptance prepaymentAcceptance) {
        dnSetprepaymentAcceptance(this, prepaymentAcceptance);
    }

    public PrepaymentAcceptance getPrepaymentAcceptance() {
        return dnGetprepaymentAcceptance(this);
    }

    @Override
    public boolean getAllowArbitraryFees() {
        return dnGetallowArbitraryFees(this);
    }

    @Override
    public void setAllowArbitraryFees(boolean allowArbitraryFees) {
        dnSetallowArbitraryFees(this, allowArbitraryFees);
    }

    List<PredefinedFee> getLoanFees() {
        return dnGetloanFees(this);
    }

    void setLoanFees(List<PredefinedFee> loanFees) {
        dnSetloanFees(this, loanFees);
    }

    public boolean hasDisbursementFees() {
        return !getDisbursementFees().isEmpty();
    }

    public boolean hasCapitalizedDisbursementFees() {
        if (dnGetloanFees(this) != null && !dnGetloanFees(this).isEmpty()) {
            for (PredefinedFee fee : (List<PredefinedFee>) dnGetloanFees(this)) {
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
        List<PredefinedFee> disbursementFees = new ArrayList<>();
        if (dnGetloanFees(this) != null && !dnGetloanFees(this).isEmpty()) {
            for (PredefinedFee fee : (List<PredefinedFee>) dnGetloanFees(this)) {
                if (fee.getActive() && fee.isDisbursementFee()) {
                    disbursementFees.add(fee);
                }
            }
            return disbursementFees;
        } else {
            return dnGetloanFees(this);
        }
    }

    @Override
    public void setFees(List<PredefinedFee> allowedFees) {
        setLoanFees(allowedFees);
    }

    @Override
    public List<PredefinedFee> getFees() {
        return getLoanFees();
    }

    @Override
    public PredefinedFee getFee(String feeKey) {
        List<PredefinedFee> fees = getFees();

        for (PredefinedFee fee : fees) {
            String predefinedFeeKey = fee.getEncodedKey();
            if (predefinedFeeKey != null && predefinedFeeKey.equals(feeKey)) {
                return fee;
            }
        }

        return null;
    }

    /**
     * Set the default principal repayment interval.
     * 
     * @param defaultPrincipalRepaymentInterval the default principal repayment interval.
     */
    public void setDefaultPrincipalRepaymentInterval(Integer defaultPrincipalRepaymentInterval) {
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
        return dnGetdefaultFirstRepaymentDueDateOffset(this);
    }

    public void setDefaultFirstRepaymentDueDateOffset(Integer defaultFirstRepaymentDueDateOffset) {
        dnSetdefaultFirstRepaymentDueDateOffset(this, defaultFirstRepaymentDueDateOffset);
    }

    public Integer getMinFirstRepaymentDueDateOffset() {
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
        return dnGetroundingRepaymentScheduleMethod(this);
    }

    /**
     * Sets the {@link #repaymentCurrencyRounding}
     * 
     * @param repaymentCurrencyRounding the value to set
     */
    public void setRepaymentCurrencyRounding(RepaymentCurrencyRounding repaymentCurrencyRounding) {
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
        return dnGetamortizationMethod(this);
    }

    /**
     * @return if the loan product supports balloon payments. This is based on the fact, that the amortization method
     *         allow the calculation of balloon payments
     */
    public boolean hasBalloonPayments() {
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
        return dnGetpaymentMethod(this);
    }

    /**
     * @return the {@link #decliningBalancePrepaymentRecalculation}
     */
    public DecliningBalancePrepaymentRecalculation getDecliningBalancePrepaymentRecalculation() {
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
        return dnGetdecliningBalancePrepaymentRecalculation(this) != null
                && dnGetdecliningBalancePrepaymentRecalculation(this) == DecliningBalancePrepaymentRecalculation.REDUCE_NUMBER_OF_INSTALLMENTS;
    }

    /**
     * @return the arrears settings of the product
     */
    public ProductArrearsSettings getArrearsSettings() {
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
        dnSetrepaymentAllocationOrder(this, repaymentAllocationOrder);
    }

    /**
     * Get default repayment allocation ordering.
     * 
     * @return list of {@link RepaymentAllocationElement}.
     */
    public List<RepaymentAllocationElement> getRepaymentAllocationOrder() {
        return dnGetrepaymentAllocationOrder(this);
    }

    /**
     * Retrieves all the accounting rules for the product.
     *
     * @return all the accounting rules for the product
     */
    @Override
    public List<GLAccountingRule> getGlProductRules() {
        return this.loanProductRules;
    }

    /**
     * Retrieves the accounting rules for the product for a given key.
     *
     * @return the accounting rules for the given key
     */
    @Override
    public List<GLAccountingRule> getGlProductRules(String ruleEncodedKey) {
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
        return ProductUtils.getGLProductRule(this, resource, ruleEncodedKey);
    }

    /**
     * Sets the accounting rules for the product.
     */
    @Override
    public void setGlProductRules(List<GLAccountingRule> rules) {
        this.loanProductRules = rules;
    }

    /**
     * Get the {@link #accountingMethod}
     *
     * @return the {@link AccountingMethod}
     */
    @Override
    public AccountingMethod getAccountingMethod() {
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
        return dnGetinterestAccruedAccountingMethod(this);
    }

    protected transient StateManager dnStateManager;

    protected transient byte dnFlags;

    protected Object[] dnDetachedState;

    private static final byte[] dnFieldFlags;

    private static final Class dnPersistableSuperclass;

    private static final Class[] dnFieldTypes;

    private static final String[] dnFieldNames = __dnFieldNamesInit();

    private static final int dnInheritedFieldCount;

    // Registers the class metadata with the persistence enhancement runtime
    static {
        dnFieldTypes = __dnFieldTypesInit();
        dnFieldFlags = __dnFieldFlagsInit();
        dnInheritedFieldCount = __dnGetInheritedFieldCount();
        dnPersistableSuperclass = __dnPersistableSuperclassInit();
        EnhancementHelper.registerClass(___dn$loadClass("com.valbetra.loans.shared.model.LoanProduct"), dnFieldNames, dnFieldTypes, dnFieldFlags,
                dnPersistableSuperclass, new LoanProduct());
    }

}

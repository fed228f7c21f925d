package com.valbetra.loans.shared.model;
import com.valbetra.accounting.shared.model.InterestAccruedAccountingMethod;
import com.valbetra.accounts.shared.model.AccountState;
import com.valbetra.accounts.shared.model.DocumentTemplate;
import com.valbetra.accounts.shared.model.FunderInterestCommissionAllocationType;
import com.valbetra.accounts.shared.model.HasPredefinedFees;
import com.valbetra.accounts.shared.model.ProductCategory;
import com.valbetra.accounts.shared.model.ProductSecuritySettings;
import com.valbetra.accounts.shared.model.ProductType;
import com.valbetra.activityfeed.server.helper.CaptureChanges;
import com.valbetra.activityfeed.shared.model.FieldChangeName;
import com.valbetra.admin.shared.model.InterestProductSettings;
import com.valbetra.admin.shared.model.PrincipalPaymentProductSettings;
import com.valbetra.core.shared.model.CanBeTouched;
import com.valbetra.core.shared.model.ClonableEntity;
import com.valbetra.core.shared.model.HasIdGenerator;
import com.valbetra.core.shared.model.HasNewAccountSettings;
import com.valbetra.core.shared.model.IdGeneratorType;
import com.valbetra.core.shared.model.RepaymentAllocationElement;
import com.valbetra.core.shared.model.RepaymentCurrencyRounding;
import com.valbetra.core.shared.model.RepaymentElementsRoundingMethod;
import com.valbetra.core.shared.model.RepaymentReschedulingMethod;
import com.valbetra.core.shared.model.changeconfirmation.ChangeConfirmationEntity;
import com.valbetra.linesofcredit.shared.model.LineOfCreditRequirement;
import com.valbetra.loans.shared.model.filter.ApplyInterestOnPrepaymentMethod;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import javax.jdo.JDOFatalInternalException;
import javax.jdo.annotations.Column;
import javax.jdo.annotations.Element;
import javax.jdo.annotations.FetchGroup;
import javax.jdo.annotations.FetchGroups;
import javax.jdo.annotations.IdGeneratorStrategy;
import javax.jdo.annotations.Join;
import javax.jdo.annotations.Order;
import javax.jdo.annotations.PersistenceCapable;
import javax.jdo.annotations.Persistent;
import javax.jdo.annotations.PrimaryKey;

import org.datanucleus.enhancement.Detachable;
import org.datanucleus.enhancement.ExecutionContextReference;
import org.datanucleus.enhancement.Persistable;
import org.datanucleus.enhancement.StateManager;
import org.datanucleus.identity.StringId;

@PersistenceCapable(detachable = "true", cacheable = "true")
@FetchGroups(
	@FetchGroup(name="templates", members={@Persistent(name = "templates")})
	)
/**
 * Object that stores the settings for a loan product.
 */
public class LoanProduct implements Serializable, HasPredefinedFees, HasNewAccountSettings, Product, ClonableEntity, ChangeConfirmationEntity , CanBeTouched, Detachable, Persistable {

    @PrimaryKey
    @Persistent(valueStrategy = IdGeneratorStrategy.UUIDHEX)
    @Column(jdbcType = "VARCHAR", length = 32)
    private String encodedKey;

    @Persistent(defaultFetchGroup="true")
    @CaptureChanges(field = FieldChangeName.FIXED_DAYS_OF_MONTH)
    private ArrayList<Integer> fixedDaysOfMonth = null;
    
    @Persistent(table = "DOCUMENTTEMPLATEMAPPING")
    @Join(column = "PARENTKEY")
    @Element(dependent = "true", column = "TEMPLATEKEY")
    @Order(column="INDEX")
    private List<DocumentTemplate> templates = new ArrayList<DocumentTemplate>();

    protected transient StateManager dnStateManager;

    protected Object[] dnDetachedState;
    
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
		return getEncodedKey();
	}

	@Override
	public ProductType getTypeOfProduct() {
		return ProductType.LOAN;
	}

	@Override
    public IdGeneratorType getIdGeneratorType() {
        return dnGetidGeneratorType(this);
    }

    @Override
    public void setIdGeneratorType(IdGeneratorType idGeneratorType) {
        dnSetidGeneratorType(this, idGeneratorType);
    }
    
    @Override
    public String getIdPattern() {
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
        return dnGetaccountInitialState(this);
    }

	@Override
    public void setAccountInitialState(AccountState accountInitialState) {
        dnSetaccountInitialState(this, accountInitialState);
    }

    @Override
    public HasIdGenerator.EntityType getEntityType() {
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
        return dnGetaccountLinkingEnabled(this);
    }
    
    
    /**
     * Sets the encoded key of the linkable savings product
     * 
     * @param linkableSavingsProductKey the linkable savings product key
     */
    public void setLinkableSavingsProductKey(String linkableSavingsProductKey) {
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
        return dnGetautoCreateLinkedAccounts(this);
    }
    
    
    /**
     * Get the repayment schedule edit options of this product, creating an empty list when none is set
     * 
     * @return A {@link List} of {@link RepaymentScheduleEditOption} instances
     */
    public List<RepaymentScheduleEditOption> getRepaymentScheduleEditOptions() {
        if (dnGetrepaymentScheduleEditOptions(this) == null) {
            dnSetrepaymentScheduleEditOptions(this, new ArrayList<RepaymentScheduleEditOption>());
        }

        return dnGetrepaymentScheduleEditOptions(this);
    }

    
    /**
     * Set the new repayment schedule edit options for this product
     * 
     * @param repaymentScheduleEditOption
     *            A {@link List} of {@link RepaymentScheduleEditOption} instances
     */
    public void setRepaymentScheduleEditOptions(List<RepaymentScheduleEditOption> repaymentScheduleEditOption) {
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
        return dnGetrepaymentScheduleMethod(this);
    }
    
    
    /**
     * Returns the repayment schedule method for an account: FIXED when the product has a loan product type and no
     * repayment schedule method, otherwise the product's repayment schedule method.
     * 
     * @return the repaymentScheduleMethod for the account
     */
    public RepaymentScheduleMethod getRepaymentScheduleMethodForAccount() {

        if (dnGetloanProductType(this) != null && dnGetrepaymentScheduleMethod(this).isNone()) {
            return RepaymentScheduleMethod.FIXED;
        }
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
        return dnGetscheduleDueDatesMethod(this);
    }


    public void setFixedDaysOfMonth(ArrayList<Integer> fixedDaysOfMonth) {
        dnSetfixedDaysOfMonth(this, fixedDaysOfMonth);
    }


    public ArrayList<Integer> getFixedDaysOfMonth() {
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
        return dnGetshortMonthHandlingMethod(this);
    }
    
    
    /**
     * Get the repayment schedule parameters depending on the schedule due dates method.
     *
     * @return The instance of {@link RepaymentScheduleParameters} containing the parameters needed for schedule generation.
     */
    public RepaymentScheduleParameters getRepaymentScheduleParameters() {
        RepaymentScheduleParameters repaymentScheduleParameters = null;
        switch (dnGetscheduleDueDatesMethod(this)) {
            case FIXED_DAYS_OF_MONTH:
                repaymentScheduleParameters = new RepaymentScheduleParameters(dnGetfixedDaysOfMonth(this),
                        dnGetshortMonthHandlingMethod(this));
                break;
            case INTERVAL:
                repaymentScheduleParameters = new RepaymentScheduleParameters(dnGetdefaultRepaymentPeriodCount(this),
                        dnGetrepaymentPeriodUnit(this));
                break;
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
        return isTaxesOnInterestEnabled() || isTaxesOnFeesEnabled() || isTaxesOnPenaltyEnabled();
    }
    
    
    public void setTaxSourceKey(String taxSourceKey) {
        dnSettaxSourceKey(this, taxSourceKey);
    }


    
    public String getTaxSourceKey() {
        return dnGettaxSourceKey(this);
    }


    
    public void setTaxCalculationMethod(TaxCalculationMethod taxCalculationMethod) {
        dnSettaxCalculationMethod(this, taxCalculationMethod);
    }


    
    public TaxCalculationMethod getTaxCalculationMethod() {
        return dnGettaxCalculationMethod(this);
    }

    
    /**
     * Return the taxable status of the given repayment element
     * 
     * @param element
     * @return boolean whether the element type can be taxable or not
     */
    public boolean isTaxesOnElementEnabled(RepaymentAllocationElement element) {
        switch (element) {
            case INTEREST:
                return dnGettaxesOnInterestEnabled(this);
            case FEE:
                return dnGettaxesOnFeesEnabled(this);
            case PENALTY:
                return dnGettaxesOnPenaltyEnabled(this);
            default:
                return false;
        }
    }
    
    
    /**
     * @return the futurePaymentsAcceptance
     */
    public FuturePaymentsMethod getFuturePaymentsAcceptance() {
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
        return dnGettaxesOnPenaltyEnabled(this);
    }


    /**
     * @return true if rounding is enabled, false otherwise
     */
    public boolean isRoundingEnabled() {

        return dnGetrepaymentCurrencyRounding(this) != RepaymentCurrencyRounding.NO_ROUNDING;
    }
    
    
    /**
     * @return the applyInterestOnPrepaymentMethod
     */
    public ApplyInterestOnPrepaymentMethod getApplyInterestOnPrepaymentMethod() {
        return dnGetapplyInterestOnPrepaymentMethod(this);
    }


    /**
     * @param applyInterestOnPrepaymentMethod the applyInterestOnPrepaymentMethod to set
     */
    public void setApplyInterestOnPrepaymentMethod(ApplyInterestOnPrepaymentMethod applyInterestOnPrepaymentMethod) {
        dnSetapplyInterestOnPrepaymentMethod(this, applyInterestOnPrepaymentMethod);
    }

    
    public RepaymentElementsRoundingMethod getRepaymentElementsRoundingMethod() {
        return dnGetrepaymentElementsRoundingMethod(this);
    }

 
    public void setRepaymentElementsRoundingMethod(RepaymentElementsRoundingMethod repaymentElementsRoundingMethod) {
        dnSetrepaymentElementsRoundingMethod(this, repaymentElementsRoundingMethod);
    }

    
    public ElementsRecalculationMethod getElementsRecalculationMethod() {
        return dnGetelementsRecalculationMethod(this);
    }


    public void setElementsRecalculationMethod(ElementsRecalculationMethod elementsRecalculationMethod) {
        dnSetelementsRecalculationMethod(this, elementsRecalculationMethod);
    }

    
    /**
     * Checks if automatically closed dormant accounts.
     */
    public Boolean isAutomaticallyCloseDormantAccounts() {
        return getDormancyPeriodDays() != null;
    }


    /**
     * Checks if locked arrears accounts.
     */
    public Boolean isLockedArrearsAccounts() {
        return getLockPeriodDays() != null;
    }

    /**
     * Checks if capping balance constraint is enabled.
     */
    public Boolean isCappingBalanceConstraintEnabled() {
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
        return dnGetsettlementOptions(this);
    }

    public void setSettlementOptions(SettlementOptions settlementOptions) {
        dnSetsettlementOptions(this, settlementOptions);
    }
    
    public LatePaymentRecalculationMethod getLatePaymentsRecalculationMethod() {
        return dnGetlatePaymentsRecalculationMethod(this);
    }

    public void setLatePaymentsRecalculationMethod(LatePaymentRecalculationMethod latePaymentRecalculationMethod) {
        dnSetlatePaymentsRecalculationMethod(this, latePaymentRecalculationMethod);
    }
    
    
    /**
     * @return the interestRateSettings
     */
    public InterestProductSettings getInterestRateSettings() {
        return dnGetinterestRateSettings(this);
    }


    /**
     * Sets interest rate settings
     * 
     * @param interestRateSettings the interestRateSettings to set
     */
    public void setInterestRateSettings(InterestProductSettings interestRateSettings) {
        dnSetinterestRateSettings(this, interestRateSettings);
    }


    @Override
    public LineOfCreditRequirement getLineOfCreditRequirement() {
        return dnGetlineOfCreditRequirement(this);
    }


    @Override
    public void setLineOfCreditRequirement(LineOfCreditRequirement lineOfCreditRequirement) {
        dnSetlineOfCreditRequirement(this, lineOfCreditRequirement);
    }
    
    @Override
    public void setTemplates(List<DocumentTemplate> templates) {
		dnSettemplates(this, templates);
	}

    @Override
    public void addTemplate(DocumentTemplate documentTemplate) {
    	dnGettemplates(this).add(documentTemplate);        
    }
    
    @Override
    public void removeTemplate(DocumentTemplate documentTemplate) {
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
        return dnGetproductSecuritySettings(this) != null;
    }

    
    /**
     * Checks whether collateral or guarantors are enabled
     * @return
     */
    public boolean hasAnySecuritySettingsEnabled() {
        return isCollateralEnabled() || isGuarantorsEnabled();
    }
    
    /**
     * Checks whether this product has collateral enabled.
     */
    public boolean isCollateralEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }
        return dnGetproductSecuritySettings(this).isCollateralEnabled();
    }
    
    
    /**
     * Checks whether this product has guarantors enabled.
     */
    public boolean isGuarantorsEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }
        return dnGetproductSecuritySettings(this).isGuarantorsEnabled();
    }
    
    /**
     * Checks whether this product has investor funds enabled.
     */
    public boolean isFundingSourceEnabled() {
        if (!hasSecuritySettings()) {
            return false;
        }
        return dnGetproductSecuritySettings(this).isInvestorFundsEnabled();
    }
    
    /**
     * Checks whether the investor interest commission is fixed.
     */
    public boolean isFixedFunderInterestCommission() {
        if (!isFundingSourceEnabled()) {
            return false;
        }
        if (dnGetproductSecuritySettings(this) == null) {
            return false;
        }
        FunderInterestCommissionAllocationType funderInterestCommissionAllocationType = dnGetproductSecuritySettings(this)
                .getFunderInterestCommissionAllocationType();
        if (funderInterestCommissionAllocationType == null) {
            return false;
        }
        return funderInterestCommissionAllocationType.isFixed();
    }
    
 
    /**
     * Gets the required guaranties.
     */
    public BigDecimal getRequiredGuaranties() {
        if (!hasSecuritySettings()) {
            return null;
        }
        return dnGetproductSecuritySettings(this).getRequiredGuaranties();
    }
    
    /**
     * Gets the required investor funds.
     */
    public BigDecimal getRequiredInvestorFunds() {
        if (!hasSecuritySettings()) {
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
        return dnGetloanProductType(this).isRevolvingCredit();
    }


    /**
     * Checks if product supports optimized payments.
     * @return true if optimized payments are enabled, otherwise false.
     */
    public boolean isReducedPMTDeviation() {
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
        dnSetlockPeriodDays(this, lockPeriodDays);
    }

    /**
     * Sets the capping balance constraint.
     *
     * @param cappingBalanceConstraint the new capping balance constraint.
     */
    public void setCappingBalanceConstraint(BigDecimal cappingBalanceConstraint) {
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
        return getLoanProductType();
    }
    
    
    /**
     * Gets the principal payment settings.
     *
     * @return the principal payment settings.
     */
    public PrincipalPaymentProductSettings getPrincipalPaymentSettings() {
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
        return !getRepaymentScheduleMethod().equals(RepaymentScheduleMethod.NONE);
    }

    /**
     * @return the repaymentReschedulingMethod
     */
    public RepaymentReschedulingMethod getRepaymentReschedulingMethod() {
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
        return isTaxesOnFeesEnabled() && getTaxCalculationMethod().isExclusive();
    }

    public BigDecimal getDefaultOrganizationInterestCommission() {
        return dnGetproductSecuritySettings(this) != null ? dnGetproductSecuritySettings(this)
                .getDefaultOrganizationInterestCommission() : null;
    }

    /**
     * Returns whether this loan product has organization commission constraints
     *
     * @return has organization commission constraints
     */
    public boolean hasOrganizationInterestCommissionConstraints() {
        return hasSecuritySettings()
                && dnGetproductSecuritySettings(this).hasOrganizationInterestCommissionConstraints();
    }

    /**
     * Checks whether "Lock Funds at Loan Approval" option is enabled for current product.
     */
    public boolean isLockFundsAtApproval() {
        if (isFundingSourceEnabled()) {
            return dnGetproductSecuritySettings(this).isLockFundsAtApproval();
        } else {
            return false;
        }
    }

    public void dnCopyKeyFieldsFromObjectId(Persistable.ObjectIdFieldConsumer fc, Object oid) {
        if (fc == null) {
            throw new IllegalArgumentException("ObjectIdFieldConsumer is null");
        }
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("oid is not instanceof org.datanucleus.identity.StringId");
        }
        StringId o = (StringId) oid;
        // 23 is the absolute field number of encodedKey
        fc.storeStringField(23, o.getKey());
    }

    protected void dnCopyKeyFieldsFromObjectId(Object oid) {
        if (!(oid instanceof StringId)) {
            throw new ClassCastException("key class is not org.datanucleus.identity.StringId or null");
        }
        StringId o = (StringId) oid;
        encodedKey = o.getKey();
    }

    public void dnCopyKeyFieldsToObjectId(Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public void dnCopyKeyFieldsToObjectId(Persistable.ObjectIdFieldSupplier fs, Object oid) {
        throw new JDOFatalInternalException("It's illegal to call dnCopyKeyFieldsToObjectId for a class with single-field identity.");
    }

    public final Object dnGetObjectId() {
        if (dnStateManager != null) {
            return dnStateManager.getObjectId(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[0];
    }

    public final Object dnGetVersion() {
        if (dnStateManager != null) {
            return dnStateManager.getVersion(this);
        }
        if (!dnIsDetached()) {
            return null;
        }
        return dnDetachedState[1];
    }

    protected final void dnPreSerialize() {
        if (dnStateManager != null) {
            dnStateManager.preSerialize(this);
        }
    }

    public final ExecutionContextReference dnGetExecutionContext() {
        return dnStateManager != null ? dnStateManager.getExecutionContext(this) : null;
    }

    public final Object dnGetTransactionalObjectId() {
        return dnStateManager != null ? dnStateManager.getTransactionalObjectId(this) : null;
    }

}

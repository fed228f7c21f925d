package com.valbetra.loans.shared.model;

import com.valbetra.accounts.shared.model.InterestChargeFrequencyMethod;
import com.valbetra.accounts.shared.model.InterestRateSource;
import com.valbetra.core.shared.helper.BigDecimalUtils;
import com.valbetra.core.shared.helper.MoneyUtils;
import com.valbetra.core.shared.model.Money;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/** A class to hold the parameters for a loan that can change.
 */

public class LoanParameters implements Serializable {

    /**
     * Changing this value makes instances serialized with the current value fail to deserialize.
     */
    private static final long serialVersionUID = -8495998175574131266L;

    /** The amount of money to loan */
    private Money loanAmount;
    
    /** The interest rate */
    private BigDecimal interestRate;
    
    /** The number of installments for the loan */
    private int numInstallments;
    
    /** The type of grace period that is to be applied*/
    private GracePeriodType graceType;
    
    /** The number of grace installments */
    private int graceLength;

    /** The number of repayment periods */
    private Integer repaymentPeriodCount;
    
    /** The repayment period unit */
    private LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit;
    
    /** The interest charge frequency */
    private InterestChargeFrequencyMethod interestChargeFrequency;

    /** The interest calculation method */
    private InterestCalculationMethod interestCalculationMethod;
    
    /** The interest rate source */
    private InterestRateSource interestRateSource = InterestRateSource.FIXED_INTEREST_RATE;
    
    /** The spread to be added to the index rate */
    private BigDecimal interestSpread;
    
    /**  The methods of repayment schedule computation */
    private RepaymentScheduleMethod repaymentScheduleMethod;
    
    /** The interest application method */
    private InterestApplicationMethod interestApplicationMethod;
    
    /** The payment method */
    private PaymentMethod paymentMethod;

    /**
     * Constructor.
     */
    public LoanParameters() {
    }

    /**
     * Constructor.
     * 
     * @param loanAmount
     * @param interestRate
     * @param numInstallments
     * @param repaymentPeriodCount
     * @param repaymentPeriodUnit
     * @param interestChargeFrequency
     * @param interestCalculationMethod
     * @param repaymentScheduleMethod
     * @param interestApplicationMethod
     * @param paymentMethod
     */
    public LoanParameters(final Money loanAmount, final BigDecimal interestRate,
                          final int numInstallments, final Integer repaymentPeriodCount,
                          final LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit,
                          final InterestChargeFrequencyMethod interestChargeFrequency,
                          final InterestCalculationMethod interestCalculationMethod,
                          final RepaymentScheduleMethod repaymentScheduleMethod,
                          final InterestApplicationMethod interestApplicationMethod,
                          final PaymentMethod paymentMethod) {
        // This constructor never sets interestSpread or interestRateSource. They keep null and
        // FIXED_INTEREST_RATE until their setters are called.
        this.loanAmount = loanAmount;
        this.interestRate = interestRate;
        this.numInstallments = numInstallments;
        this.interestApplicationMethod = interestApplicationMethod;
        this.paymentMethod = paymentMethod;
        // Grace starts as null type and zero length. clearGrace instead sets NONE, and isEqual
        // treats null and NONE as different.
        this.graceType = null;
        this.graceLength = 0;
        
        this.repaymentPeriodCount = repaymentPeriodCount;
        this.repaymentPeriodUnit = repaymentPeriodUnit;
        this.interestChargeFrequency = interestChargeFrequency;
        this.interestCalculationMethod = interestCalculationMethod;
        this.repaymentScheduleMethod = repaymentScheduleMethod;
    }

    /**
     * @return {@link #loanAmount}
     */
    public Money getLoanAmount() {
        return loanAmount;
    }

    /**
     * @param theAmount {@link #loanAmount}
     */
    public void setLoanAmount(final Money theAmount) {
        this.loanAmount = theAmount;
    }

    /**
     * @return {@link #interestRate}
     */
    public BigDecimal getInterestRate() {
        return interestRate;
    }

    /**
     * @param theRate {@link #interestRate}
     */
    public void setInterestRate(final BigDecimal theRate) {
        this.interestRate = theRate;
    }

    /**
     * @return {@link #numInstallments}
     */
    public int getNumInstallments() {
        return numInstallments;
    }

    /**
     * @param numInstallments {@link #numInstallments}
     */
    public void setNumInstallments(final int numInstallments) {
        this.numInstallments = numInstallments;
    }

    /**
     * @return {@link #graceLength}
     */
    public int getGraceLength() {
        return graceLength;
    }

    /**
     * @param numGraceInstallments {@link #graceLength}
     */
    public void setNumGraceInstallments(final int numGraceInstallments) {
        // Writes graceLength; the getter for this value is getGraceLength.
        this.graceLength = numGraceInstallments;
    }

    /**
     * @return the {@link #repaymentPeriodCount}
     */
    public Integer getRepaymentPeriodCount() {
        return repaymentPeriodCount;
    }

    /**
     * @param repaymentPeriodCount the repayment period count
     */
    public void setRepaymentPeriodCount(final Integer repaymentPeriodCount) {
        this.repaymentPeriodCount = repaymentPeriodCount;
    }

    /**
     * @return the repayment period unit
     */
    public LoanAccount.RepaymentPeriodUnit getRepaymentPeriodUnit() {
        return repaymentPeriodUnit;
    }

    /**
     * @param repaymentPeriodUnit the repayment period unit
     */
    public void setRepaymentPeriodUnit(final LoanAccount.RepaymentPeriodUnit repaymentPeriodUnit) {
        this.repaymentPeriodUnit = repaymentPeriodUnit;
    }

    /**
     * @param interestChargeFrequency the interest charge frequency
     */
    public void setInterestChargeFrequency(final InterestChargeFrequencyMethod interestChargeFrequency) {
        this.interestChargeFrequency = interestChargeFrequency;
    }
    
    /**
     * @return {@link #interestChargeFrequency}
     */
    public InterestChargeFrequencyMethod getInterestChargeFrequency() {
        return interestChargeFrequency;
    }

    /**
     * @param graceType
     */
    public void setGraceType(final GracePeriodType graceType) {
        this.graceType = graceType;
    }
    
    /**
     * @return {@link #graceType}
     */
    public GracePeriodType getGraceType() {
        return graceType;
    }
    
    /**
     * Clear this object's grace information.
     */
    public void clearGrace() {
        // After this call getGraceType returns NONE, not null. An object cleared here is therefore
        // not isEqual to one built by the full constructor, whose grace type is null, even when
        // every other value matches.
        this.graceLength = 0;
        this.graceType = GracePeriodType.NONE;
    }

    /**
     * @param interestCalculationMethod the interest calculation method
     */
    public void setInterestCalculationMethod(final InterestCalculationMethod interestCalculationMethod) {
        this.interestCalculationMethod = interestCalculationMethod;
    }
    
    /**
     * @return {@link #interestCalculationMethod}
     */
    public InterestCalculationMethod getInterestCalculationMethod() {
        return interestCalculationMethod;
    }

    /**
     * check if input loanparameters is equal with this object
     * @param loanParameters
     * @return compare results
     */
    public boolean isEqual(final LoanParameters loanParameters) {
        // A null argument is never equal. This method does not override equals, so hash-based
        // collections still compare instances by identity.
        if (loanParameters == null) {
            return false;
        }
        
        // Enum values compare by identity, which also treats two nulls as equal. Decimal and money
        // values go through BigDecimalUtils and MoneyUtils instead of equals. Objects.equals is
        // used for the boxed period count because == on Integer compares references, not values.
        // graceLength and numInstallments are primitives, so == compares their values.
        return getGraceLength() == loanParameters.getGraceLength()
            && getGraceType() == loanParameters.getGraceType()
            && getInterestCalculationMethod() == loanParameters.getInterestCalculationMethod()
            && getInterestChargeFrequency() == loanParameters.getInterestChargeFrequency()
            && BigDecimalUtils.isEqual(getInterestRate(), loanParameters.getInterestRate())
            && MoneyUtils.isEqual(getLoanAmount(), loanParameters.getLoanAmount())
            && getNumInstallments() == loanParameters.getNumInstallments()
            && Objects.equals(getRepaymentPeriodCount(), loanParameters.getRepaymentPeriodCount())
            && getRepaymentPeriodUnit() == loanParameters.getRepaymentPeriodUnit()
            && BigDecimalUtils.isEqual(getInterestSpread(), loanParameters.getInterestSpread())
            && getInterestRateSource() == loanParameters.getInterestRateSource()
            && getRepaymentScheduleMethod() == loanParameters.getRepaymentScheduleMethod()
            && getInterestApplicationMethod() == loanParameters.getInterestApplicationMethod()
            && getPaymentMethod() == loanParameters.getPaymentMethod();
    }

    /**
     * Set the interest spread
     * @param interestSpread
     */
    public void setInterestSpread(final BigDecimal interestSpread) {
        this.interestSpread = interestSpread;
    }
    
    /**
     * Get the interest spread.
     * @return interestSpread
     */
    public BigDecimal getInterestSpread() {
        return interestSpread;
    }
    
    /**
     * Set the interest rate source
     * @param interestRateSource
     */
    public void setInterestRateSource(final InterestRateSource interestRateSource) {
        this.interestRateSource = interestRateSource;
    }
    
    /**
     * Get the interest rate source.
     * @return interestRateSource
     */
    public InterestRateSource getInterestRateSource() {
        return interestRateSource;
    }

    /**
     * @param scheduleMethod
     */
    public void setRepaymentScheduleMethod(final RepaymentScheduleMethod scheduleMethod) {
        this.repaymentScheduleMethod = scheduleMethod;
    }
    
    /**
    * @return {@link #repaymentScheduleMethod}
    */
    public RepaymentScheduleMethod getRepaymentScheduleMethod() {
        return repaymentScheduleMethod;
    }
    /**
     * @param interestApplicationMethod
     */
    public void setInterestApplicationMethod(final InterestApplicationMethod interestApplicationMethod) {
        this.interestApplicationMethod = interestApplicationMethod;
    }
    /**
     * @return {@link #interestApplicationMethod}
     */
    public InterestApplicationMethod getInterestApplicationMethod() {
        return interestApplicationMethod;
    }
    /**
     * @param paymentMethod
     */
    public void setPaymentMethod(final PaymentMethod paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
    /**
     * @return {@link #paymentMethod}
     */
    public PaymentMethod getPaymentMethod() {
        return paymentMethod;
    }

}

package com.valbetra.amortization.server.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

import java.math.BigDecimal;

/**
 * The parameters to be used by effective interest rate installment amortization calculators
 * 
 *
 */
public class EffectiveInterestRateAmortizationCalculatorParameters
        extends BaseAmortizationCalculatorParameters<EffectiveInterestRateAmortizationCalculatorParameters> {

    private Money loanAmount;
    private BigDecimal annualInterestRate;
    /**
     * Stored as given and not derived from annualInterestRate here; nothing checks that the two
     * rates agree.
     */
    private BigDecimal periodicRate;
    /**
     * Both split fields are null when no split applies. When set, splitIndex is zero-based and
     * runs from 0 to splitFactor - 1.
     */
    private Integer splitFactor;    // optional
    private Integer splitIndex;     // optional
    
    private EffectiveInterestRateAmortizationCalculatorParameters(final Money amortizationBase, final Money loanAmount,
            final BigDecimal interestRate, final BigDecimal periodicRate,
            final Integer currentStep, final Integer totalNumSteps, final Currency currency,
            final Integer splitStepFactor, final Integer splitIndex) {
        super(amortizationBase, currentStep, totalNumSteps, currency);
        this.loanAmount = loanAmount;
        this.annualInterestRate = interestRate;
        this.periodicRate = periodicRate;
        this.splitFactor = splitStepFactor; 
        this.splitIndex = splitIndex;
    }

    /**
     * Getter for the loan amount
     * 
     * @return the loan amount
     */
    public Money getLoanAmount() {
        return loanAmount;
    }

    /**
     * Getter for the annual interest rate
     * 
     * @return the annual interest rate
     */
    public BigDecimal getAnnualInterestRate() {
        return annualInterestRate;
    }

    /**
     * Getter for the periodic interest rate
     * 
     * @return the periodic rate
     */
    public BigDecimal getPeriodicRate() {
        return periodicRate;
    }
    
    /**
     * Getter for the split factor
     * 
     * @return the split factor, if any split factor is specified otherwise null
     */
    public Integer getSplitFactor() {
        return splitFactor; 
    }
    
    /**
     * Checks whether the split factor is defined or not
     * 
     * @return <code>true</code> if the split factor is defined, <code>false</code> otherwise
     */
    public Boolean hasSplitFactor() {
        // Returns a boxed Boolean that is never null, so it unboxes safely in conditions.
        return splitFactor != null;
    }

    /**
     * Getter for split index
     * 
     * @return the index of the current split or null if not defined
     */
    public Integer getSplitIndex() {
        return splitIndex;
    }

    @Override
    public boolean isLastStep() {
        // The overall last step requires both the last amortization step and the last split. With
        // totalNumSteps 12 and splitFactor 3, step 11 with splitIndex 2 is last, but step 11 with
        // splitIndex 1 is not.
        boolean isLastAmortizationStep = super.isLastStep();
        
        if (isLastAmortizationStep) { // we have split factor defined or not check first if the current split is not the last one
            return isLastSplitStep();
        } else { // if it's not the last step, we can check it right away
            return isLastAmortizationStep; 
        }
    }

    /**
     * Checks whether the current split is the last split or not
     * 
     * @return <code>true</code> if this is the last split, <code>false</code> otherwise
     */
    public boolean isLastSplitStep() {
        if (hasSplitFactor()) {
            // Throws NullPointerException if a split factor is set but splitIndex is null.
            return splitIndex.equals(splitFactor - 1);
        }
        
        // Without a split factor, each step counts as a single split, so isLastStep reduces to the
        // base check.
        return true; // split factor is not defined so it is always the last
    }

    /**
     * Creates a copy  the current effective interest rate parameters by changing only the current step.
     * Will not copy the split factor and split index.
     * 
     * @param currentStep the new amortization step
     * @return a new effective interest parameters object
     */
    public EffectiveInterestRateAmortizationCalculatorParameters createCopy(final Integer currentStep) {
        // Dropping the split fields means the copy's isLastStep depends only on its step.
        return new EffectiveInterestRateAmortizationCalculatorParameters(getAmortizationBase(),
                getLoanAmount(), getAnnualInterestRate(),
                getPeriodicRate(), currentStep, getTotalNumSteps(), getCurrency(), null, null);
    }
    
    /**
     * Creates a copy  the current effective interest rate parameters by changing only the current step, split factor and split index.
     * 
     * @param currentStep the new amortization step
     * @param splitFactor the split factor
     * @param splitIndex the split index
     * @return a new effective interest parameters object
     */
    public EffectiveInterestRateAmortizationCalculatorParameters createCopy(final Integer currentStep, 
            final Integer splitFactor, final Integer splitIndex) {
        // The split values come from the arguments, not from this object, so passing nulls behaves
        // like the single-argument copy.
        return new EffectiveInterestRateAmortizationCalculatorParameters(getAmortizationBase(),
                getLoanAmount(), getAnnualInterestRate(),
                getPeriodicRate(), currentStep, getTotalNumSteps(), getCurrency(), splitFactor, splitIndex);
    }

    /**
     * Builder for all the effective interest method amortization calculator parameters
     * 
     *
     */
    public static class Builder extends BaseAmortizationCalculatorParameters.BaseBuilder<EffectiveInterestRateAmortizationCalculatorParameters> {

        private Money loanAmount;
        private BigDecimal annualInterestRate;
        private BigDecimal periodicRate;
        private Integer splitFactor;
        private Integer splitIndex;

        /**
         * Configures the current loan amount
         * 
         * @param loanAmount the loan amount
         * @return this builder
         */
        public Builder withLoanAmount(final Money loanAmount) {
            // Returns this Builder type, so it can still be chained only before any base builder
            // method.
            this.loanAmount = loanAmount;
            return this;
        }

        /**
         * Configures the current annual interest rate
         * 
         * @param annualInterestRate the annual interest rate
         * @return this builder
         */
        public Builder withAnnualInterestRate(final BigDecimal annualInterestRate) {
            this.annualInterestRate = annualInterestRate;
            return this;
        }

        /**
         * Configures the current periodic interest rate
         * 
         * @param periodicRate the periodic interest rate
         * @return this builder
         */
        public Builder withPeriodicRate(final BigDecimal periodicRate) {
            this.periodicRate = periodicRate;
            return this;
        }

        /**
         * Configures the current split factor
         * 
         * @param splitFactor the split factor
         * @return this builder
         */
        public Builder withSplitFactor(final Integer splitFactor) {
            this.splitFactor = splitFactor;
            return this;
        }
        
        /**
         * Configures the current split index
         * 
         * @param splitIndex the split index
         * @return this builder
         */
        public Builder withSplitIndex(final Integer splitIndex) {
            this.splitIndex = splitIndex;
            return this;
        }
        
        @Override
        public EffectiveInterestRateAmortizationCalculatorParameters build() {
            // Nothing is validated. A splitIndex given without a splitFactor is ignored by
            // isLastSplitStep.
            return new EffectiveInterestRateAmortizationCalculatorParameters(amortizationBase, loanAmount,
                    annualInterestRate, periodicRate, currentStep, totalNumSteps, currency, splitFactor, splitIndex);
        }

    }

}

package com.valbetra.amortization.server.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

/**
 * BaseAmortizationCalculatorParameters represents the standard properties required by all amortization calculators.
 * 
 *
 *
 * @param <T> - BaseAmortizationCalculatorParameters or extended parameter type.
 */
public abstract class BaseAmortizationCalculatorParameters<T extends BaseAmortizationCalculatorParameters<?>> {

    /**
     * No setters exist, so these values are fixed once constructed; new values require a new
     * instance via a builder or a copy method.
     */
    private Money amortizationBase;
    private Integer currentStep;
    private Integer totalNumSteps;
    private Currency currency;

    /**
     * Accepts nulls without checks. isLastStep later unboxes currentStep and totalNumSteps, so
     * nulls there fail only at that call.
     */
    protected BaseAmortizationCalculatorParameters(final Money amortizationBase, final Integer currentStep, final Integer totalNumSteps, final Currency currency) {
        this.amortizationBase = amortizationBase;
        this.currentStep = currentStep;
        this.totalNumSteps = totalNumSteps;
        this.currency = currency;
    }

    /**
     * Returns the total amortization amount for the current installment
     * 
     * @return the amount to be amortized
     */
    public Money getAmortizationBase() {
        return amortizationBase;
    }

    /**
     * Returns the total number of installments on which the amortization will be spread.
     * 
     * @return the number of installments
     */
    public Integer getTotalNumSteps() {
        return totalNumSteps;
    }

    /**
     * Returns the step on which view calculation should be applied.
     * 
     * @return the step on which to calculate
     */
    public Integer getCurrentStep() {
        return currentStep;
    }

    /**
     * Returns the currency on which the amortization will be applied.
     * 
     * @return the currency on which the amortization is applied
     */
    public Currency getCurrency() {
        return currency;
    }

    /**
     * Point of truth for the calculator whether the current step is the last one or not.
     * 
     * @return <code>true</code> if currentStep is the last one, <code>false</code> otherwise.
     */
    public boolean isLastStep() {
        // Steps are zero-based: with totalNumSteps 12 the last step is 11. Throws
        // NullPointerException if either value is null. Integer.equals compares values, since
        // totalNumSteps - 1 is boxed again.
        return currentStep.equals(totalNumSteps - 1);
    }

    /**
     * Basic builder for some of the identical properties required for all amortization calculators.
     * 
     *
     * @param <T> type of builder
     */
    public abstract static class BaseBuilder<T> {

        /**
         * Every setter below returns BaseBuilder<T>, so after calling one, subclass-only builder
         * methods are no longer reachable without a cast. Call subclass methods first in a chain.
         */
        protected Money amortizationBase;
        protected Integer currentStep;
        protected Integer totalNumSteps;
        protected Currency currency;

        /**
         * Configures the current amortization base for the interested installment amortization calculator.
         * 
         * @param base The base
         * @return this builder
         */
        public BaseBuilder<T> withBase(final Money base) {
            this.amortizationBase = base;
            return this;
        }

        /**
         * Configures the current step for the interested installment amortization calculator.
         * 
         * @param currentStep the current amortization step
         * @return this builder
         */
        public BaseBuilder<T> currentStep(final Integer currentStep) {
            this.currentStep = currentStep;
            return this;
        }

        /**
         * Configures the total amortization steps for the interested installment amortization calculator.
         * 
         * @param numSteps the total amortization steps
         * @return this builder
         */
        public BaseBuilder<T> totalSteps(final Integer numSteps) {
            this.totalNumSteps = numSteps;
            return this;
        }

        /**
         * Configures the currency used for the amortized installments.
         * 
         * @param currency the currency on which to apply the amortization
         * @return this builder
         */
        public BaseBuilder<T> currency(final Currency currency) {
            this.currency = currency;
            return this;
        }

        /**
         * Builds the parameters according to current builder configuration.
         * 
         * @return the parameters according to current builder configuration
         */
        public abstract T build();

    }
}

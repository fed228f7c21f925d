package com.valbetra.amortization.server.calculator.model;

import com.valbetra.core.shared.model.Currency;
import com.valbetra.core.shared.model.Money;

/**
 * The parameters to be used by sum of digits and straight line installment amortization calculators
 *
 */
public class AmortizationCalculatorParameters
        extends BaseAmortizationCalculatorParameters<AmortizationCalculatorParameters> {

    /**
     * Private, so instances come only from Builder or createCopyWithCurrentStep. No argument is
     * validated, and nulls pass straight through.
     */
    private AmortizationCalculatorParameters(final Money amortizationBase, final Integer currentStep,
            final Integer totalNumSteps, final Currency currency) {
        super(amortizationBase, currentStep, totalNumSteps, currency);
    }

    /**
     * Basic builder for all the parameters needed by amortization calculators.
     * This builder is shared by the sum of digits and straight line install.
     *
     */
    public static class Builder extends BaseAmortizationCalculatorParameters.BaseBuilder<AmortizationCalculatorParameters> {

        /**
         * Builds from whatever the builder holds; any field never configured reaches the
         * parameters as null.
         */
        @Override
        public AmortizationCalculatorParameters build() {
            return new AmortizationCalculatorParameters(amortizationBase, currentStep, totalNumSteps, currency);
        }
    }

    /**
     * Creates a copy of the current object by only changing the amortization step.
     * 
     * @param currentStep the new amortization step
     * 
     * @return a new {@link AmortizationCalculatorParameters} with the new amortization step the same as the current parameters.
     */
    public AmortizationCalculatorParameters createCopyWithCurrentStep(final int currentStep) {
        // Only the step changes. The base, total steps and currency references are reused from
        // this object, and the int step is boxed to Integer.
        return new AmortizationCalculatorParameters(getAmortizationBase(), currentStep, getTotalNumSteps(), getCurrency());
    }
}

package com.valbetra.loans.shared.model;

/**
 * Defines the amortization plan for the loan account.
 */
public enum AmortizationMethod {

    /**
     * Defines the standard payments amortization plan.
     */
    STANDARD_PAYMENTS,
    /**
     * Defines the amortization plan as balloon.
     */
    BALLOON_PAYMENTS,
    /**
     * Defines the amortization plan as the optimized objective plan.
     */
    OPTIMIZED_PAYMENTS;

    /**
     * @return true, if the amortized balloon payment option is selected
     */
    public boolean isBalloonPayment() {
        // Enum constants are singletons, so == is an exact test. STANDARD_PAYMENTS answers false
        // to both checks.
        return this == BALLOON_PAYMENTS;
    }

    /**
     * @return true, if the constrained amortized optimized option is selected
     */
    public boolean isOptimizedPayments() {
        return this == OPTIMIZED_PAYMENTS;
    }

}

package com.valbetra.loans.shared.model;

import com.valbetra.core.shared.model.FieldUsage;

import java.util.ArrayList;
import java.util.List;

/**
 * Describes the type of calculation to be used
 * for the interest associated with an account.
 */
public enum InterestCalculationMethod {
    /**
     * The equal principal payments and interest calculated on the initial amount
     */
    FLAT,
    /**
     * On the next payments the interest equals the unpaid amount multiplied by the interest rate
     */
    DECLINING_BALANCE,
    
    /**
     * On the next payments the interest equals the unpaid amount decreased by the unpaid interest and multiplied by the interest rate
     */
    DECLINING_BALANCE_DISCOUNTED;
    
    /**
     * Every constant currently uses the no-argument constructor, so all three are ACTIVE.
     */
    private final FieldUsage methodUsage;
    
    private InterestCalculationMethod() {
        methodUsage = FieldUsage.ACTIVE;
    }
    
    /**
     * Passing a usage other than ACTIVE removes the constant from getActiveValues without removing
     * it from values().
     */
    private InterestCalculationMethod(final FieldUsage methodUsage) {
        this.methodUsage = methodUsage;
    }
    
    /**
     * Checks if this is a pure flat interest calculation.
     */
    public boolean isFlat() {
        return (this == InterestCalculationMethod.FLAT);
    }
    
    /**
     * Checks if this is a declining balance calculation.
     */
    public boolean isDecliningBalance() {
        // True for both declining variants. Use isPureDecliningBalance or
        // isDecliningBalanceDiscounted when the two must be told apart.
        return (this == InterestCalculationMethod.DECLINING_BALANCE || this == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED);
    }
    
    /**
     * Checks if this is a pure declining balance calculation.
     */
    public boolean isPureDecliningBalance() {
        return (this == InterestCalculationMethod.DECLINING_BALANCE);
    }
    
    /**
     * Checks if this is a declining balance discounted calculation.
     */
    public boolean isDecliningBalanceDiscounted() {
        return (this == InterestCalculationMethod.DECLINING_BALANCE_DISCOUNTED);
    }
    
    /**
     * Returns the active interest calculation methods.
     * 
     * @return a list containing the current active methods
     */
    public static List<InterestCalculationMethod> getActiveValues() {
        // Builds a new list on each call, in declaration order. With all methods active it returns
        // FLAT, DECLINING_BALANCE, DECLINING_BALANCE_DISCOUNTED.
        final List<InterestCalculationMethod> activeValues = new ArrayList<InterestCalculationMethod>();

        for (final InterestCalculationMethod value : InterestCalculationMethod.values()) {
            if (value.isActive()) {
                activeValues.add(value);
            }
        }

        return activeValues;
    }

    /**
     * Checks if this type is considered current, and has the usage of {@link FieldUsage#ACTIVE}.
     *
     * @return true if it's active, false in any other case.
     */
    public boolean isActive() {
        return (methodUsage == FieldUsage.ACTIVE);
    }
}
